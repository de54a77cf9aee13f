/*
 * Connects HomeFragmentNew to its inflated layout: it finds six views by id, stores them in the
 * fragment's fields, and sends clicks on the calendar and category rows to the fragment's onclick.
 * unbind reverses this once by clearing the fields and listeners, so the fragment keeps no views
 * after its layout is gone.
 */
package com.velvanex.cloudclassroom.ui.fragment.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvanex.cloudclassroom.R;

public class HomeFragmentNew_ViewBinding implements Unbinder {
  private HomeFragmentNew target;

  /**
   * The clickable views are kept here so unbind can remove their listeners; rl_category has no
   * field in the fragment.
   */
  private View llCalendarView;

  private View rlCategoryView;

  @UiThread
  public HomeFragmentNew_ViewBinding(final HomeFragmentNew target, View source) {
    this.target = target;

    View view;
    target.mFl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'mFl'", FrameLayout.class);
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
    target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
    target.mTvSelectName = Utils.findRequiredViewAsType(source, R.id.tv_select_name, "field 'mTvSelectName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    // The calendar view is found once and serves both as the mLlCalendar field and as a click
    // source.
    view = Utils.findRequiredView(source, R.id.ll_calendar, "field 'mLlCalendar' and method 'onclick'");
    target.mLlCalendar = Utils.castView(view, R.id.ll_calendar, "field 'mLlCalendar'", LinearLayout.class);
    llCalendarView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not start the
    // activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_category, "method 'onclick'");
    rlCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragmentNew target = this.target;
    // A second unbind call fails fast instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFl = null;
    target.mLlTop = null;
    target.mIvSelect = null;
    target.mTvSelectName = null;
    target.mTvTime = null;
    target.mLlCalendar = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // to the fragment.
    llCalendarView.setOnClickListener(null);
    llCalendarView = null;
    rlCategoryView.setOnClickListener(null);
    rlCategoryView = null;
  }
}
