/*
 * A guide-overlay component for one highlighted element. It inflates a given layout as the overlay
 * view and returns fixed anchor and fit-position values, along with the offsets supplied by the
 * caller.
 */
package com.velvanex.cloudclassroom.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.binioter.guideview.Component;

/**
 * Description 引导图
 **/

public class GuidanceView implements Component {
    private int mLayout;
    private int mXOffset;
    private int mYOffset;

    public GuidanceView(int layout, int XOffset, int YOffset) {
        mLayout = layout;
        mXOffset = XOffset;
        mYOffset = YOffset;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        // The layout's root must be a LinearLayout, or this cast throws ClassCastException; with
        // no parent passed, the root's layout params are not resolved against a container.
        LinearLayout ll = (LinearLayout) inflater.inflate(mLayout, null);
        return ll;
    }

    @Override
    public int getAnchor() {
        return 4;
    }

    @Override
    public int getFitPosition() {
        return 48;
    }

    @Override
    public int getXOffset() {
        return mXOffset;
    }

    @Override
    public int getYOffset() {
        return mYOffset;
    }
}
