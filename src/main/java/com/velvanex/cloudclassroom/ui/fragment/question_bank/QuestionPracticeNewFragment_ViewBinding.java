/*
 * Connects QuestionPracticeNewFragment's four view fields to views looked up by id, routes clicks
 * on five views to its OnClickItem method, and undoes both on unbind. ll_select, rl_sat and
 * rl_test are bound only for clicks, so the fragment holds no field for them. Each clicked view is
 * also kept here so unbind can detach its listener.
 */
package com.velvanex.cloudclassroom.ui.fragment.question_bank;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvanex.cloudclassroom.R;

public class QuestionPracticeNewFragment_ViewBinding implements Unbinder {
  private QuestionPracticeNewFragment target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View tvSelelctView;

  private View rlEveryDayView;

  private View llSelectView;

  private View rlSatView;

  private View rlTestView;

  @UiThread
  public QuestionPracticeNewFragment_ViewBinding(final QuestionPracticeNewFragment target,
      View source) {
    this.target = target;

    View view;
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.llTopItem = Utils.findRequiredViewAsType(source, R.id.ll_top_item, "field 'llTopItem'", RelativeLayout.class);
    // tv_selelct is bound twice, as the mTvSelelct field and as a click source, so one lookup
    // serves both and castView checks its type.
    view = Utils.findRequiredView(source, R.id.tv_selelct, "field 'mTvSelelct' and method 'OnClickItem'");
    target.mTvSelelct = Utils.castView(view, R.id.tv_selelct, "field 'mTvSelelct'", TextView.class);
    tvSelelctView = view;
    // DebouncingOnClickListener lets ButterKnife drop rapid repeat clicks before they reach
    // OnClickItem. OnClickItem receives the clicked view, so the fragment can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_every_day, "field 'mRlEveryDay' and method 'OnClickItem'");
    target.mRlEveryDay = Utils.castView(view, R.id.rl_every_day, "field 'mRlEveryDay'", RelativeLayout.class);
    rlEveryDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select, "method 'OnClickItem'");
    llSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sat, "method 'OnClickItem'");
    rlSatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_test, "method 'OnClickItem'");
    rlTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickItem(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionPracticeNewFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTop = null;
    target.llTopItem = null;
    target.mTvSelelct = null;
    target.mRlEveryDay = null;

    // Listeners are removed so these views no longer reference the fragment after unbind.
    tvSelelctView.setOnClickListener(null);
    tvSelelctView = null;
    rlEveryDayView.setOnClickListener(null);
    rlEveryDayView = null;
    llSelectView.setOnClickListener(null);
    llSelectView = null;
    rlSatView.setOnClickListener(null);
    rlSatView = null;
    rlTestView.setOnClickListener(null);
    rlTestView = null;
  }
}
