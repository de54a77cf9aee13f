/*
 * Connects SimulationActivity's annotated fields to views looked up by id under a root view, and
 * sends clicks on rl_past to the activity's onClick. The one-argument constructor uses the
 * window's decor view as that root. Each required lookup throws if the id is missing or the view
 * has the wrong type. unbind clears every bound field, the click listener and the target, so a
 * second call throws IllegalStateException.
 */
package com.velvanex.cloudclassroom.ui.activity.question_bank.simulation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.widget.WrapContentHeightViewPager;

public class SimulationActivity_ViewBinding implements Unbinder {
  private SimulationActivity target;

  /**
   * The rl_past view is kept so unbind can detach its listener.
   */
  private View rlPastView;

  @UiThread
  public SimulationActivity_ViewBinding(SimulationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimulationActivity_ViewBinding(final SimulationActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", WrapContentHeightViewPager.class);
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    target.mClLeft = Utils.findRequiredViewAsType(source, R.id.cl_left, "field 'mClLeft'", ConstraintLayout.class);
    target.mClRight = Utils.findRequiredViewAsType(source, R.id.cl_right, "field 'mClRight'", ConstraintLayout.class);
    target.mLlTimeOther = Utils.findRequiredViewAsType(source, R.id.ll_time_other, "field 'mLlTimeOther'", LinearLayout.class);
    target.mLlMockAward = Utils.findRequiredViewAsType(source, R.id.ll_mock_award, "field 'mLlMockAward'", LinearLayout.class);
    target.mBottomRcy = Utils.findRequiredViewAsType(source, R.id.mBottom_Rcy, "field 'mBottomRcy'", RecyclerView.class);
    // The string names the bound method and appears only in the exception thrown when the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.rl_past, "method 'onClick'");
    rlPastView = view;
    // The debouncing listener ignores repeat clicks until it re-enables itself on the main thread,
    // so a fast double tap opens PastActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SimulationActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mVp = null;
    target.mLlContainer = null;
    target.mTvContent = null;
    target.mTvNoData = null;
    target.mClLeft = null;
    target.mClRight = null;
    target.mLlTimeOther = null;
    target.mLlMockAward = null;
    target.mBottomRcy = null;

    // Removing the listener stops the view from holding the activity through the anonymous class.
    rlPastView.setOnClickListener(null);
    rlPastView = null;
  }
}
