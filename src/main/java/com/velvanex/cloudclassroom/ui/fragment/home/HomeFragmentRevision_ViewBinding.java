/*
 * Finds the tab indicator and the ViewPager in HomeFragmentRevision's layout and assigns them to
 * its fields; unbind clears both once and throws if called again.
 */
package com.velvanex.cloudclassroom.ui.fragment.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvanex.cloudclassroom.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeFragmentRevision_ViewBinding implements Unbinder {
  private HomeFragmentRevision target;

  @UiThread
  public HomeFragmentRevision_ViewBinding(HomeFragmentRevision target, View source) {
    this.target = target;

    // Both views are required, so a layout without either id fails here rather than later.
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.mi, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragmentRevision target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMagicIndicator = null;
    target.mVp = null;
  }
}
