/*
 * ViewPager transformer that scales each page by its distance from the centre slot. It uses 1.0 at
 * position 0 and 0.8 at ±1, and keeps pages further right at 0.8. Positions below -1 still take
 * the formula, so position -2 gives 0.6.
 */
package com.velvanex.cloudclassroom.utils;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScaleAlphaPageTransformer implements ViewPager.PageTransformer {
    //需要缩小到的比例
    private static final float MIN_SCALE = 0.8f;

    //刚好完全显示时的比例
    private static final float MAX_SCALE = 1f;

    private static final float SCALE_RATIO = MAX_SCALE - MIN_SCALE;

    @Override
    public void transformPage(View page, float position) {

        if (position <= 1) {
            // Example: position 0.5 gives 0.8 + 0.5 × 0.2 = 0.9.
            float scale = MIN_SCALE + (1 - Math.abs(position)) * SCALE_RATIO;
            page.setScaleX(scale);
            if (position > 0) {
                // Shifts the page only about 2 px toward the centre; a page at position 0 is not
                // shifted.
                page.setTranslationX(-scale * 2);
            } else if (position < 0) {
                page.setTranslationX(scale * 2);
            }
            page.setScaleY(scale);
        } else {
            page.setScaleX(MIN_SCALE);
            page.setScaleY(MIN_SCALE);
        }

    }
}
