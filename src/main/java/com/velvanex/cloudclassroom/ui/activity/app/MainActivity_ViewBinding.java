/*
 * Connects MainActivity's three @BindView fields to views in its layout and clears them again on
 * unbind. The one-argument constructor searches the window's decor view. Each lookup throws if the
 * id is missing or the view has another type, so a layout change shows up as soon as the screen is
 * bound.
 */
package com.velvanex.cloudclassroom.ui.activity.app;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.velvanex.cloudclassroom.R;
import com.youyan.widget.ScrollNoOverturnViewPager;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_home_pager, "field 'mViewPager'", ScrollNoOverturnViewPager.class);
        target.mHomeNavigation = Utils.findRequiredViewAsType(source, R.id.bv_home_navigation, "field 'mHomeNavigation'", BottomNavigationView.class);
        target.mLlHome = Utils.findRequiredViewAsType(source, R.id.ll_home, "field 'mLlHome'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mHomeNavigation = null;
        target.mLlHome = null;
    }
}
