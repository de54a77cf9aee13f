/*
 * Connects HomeSubjectCommFragment's view fields and click handling to an inflated layout, using
 * ButterKnife helpers. The constructor looks up thirteen views by id and assigns them straight
 * into the fragment's fields. It then finds four clickable containers and gives each a debouncing
 * listener that passes the clicked view to the fragment's onClickItem. Each clickable view is also
 * kept in a field of this binding so unbind can detach its listener later. unbind is meant to run
 * once, after the constructor: it nulls the fragment's fields, removes the listeners and drops the
 * reference to the fragment.
 */
package com.velvanex.cloudclassroom.ui.fragment.question_bank.revision;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.widget.CircularScale;

public class HomeSubjectCommFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private HomeSubjectCommFragment target;

  /**
   * Holds the ll_evaluating container so unbind can remove its listener; the next three fields do
   * the same for ll_question_set, ll_random and ll_more.
   */
  private View view7f0902b7;

  private View view7f09031e;

  private View view7f090321;

  private View view7f0902ec;

  @UiThread
  public HomeSubjectCommFragment_ViewBinding(final HomeSubjectCommFragment target, View source) {
    this.target = target;

    View view;
    // The description string is passed to the lookup helper so that, if the view cannot be bound,
    // its error message names the field.
    target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerView.class);
    target.mCl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'mCl'", ConstraintLayout.class);
    target.mBottomRcy = Utils.findRequiredViewAsType(source, R.id.mBottomRcy, "field 'mBottomRcy'", RecyclerView.class);
    target.mCircularScale = Utils.findRequiredViewAsType(source, R.id.cs, "field 'mCircularScale'", CircularScale.class);
    target.tv_exercise_schedule = Utils.findRequiredViewAsType(source, R.id.tv_exercise_schedule, "field 'tv_exercise_schedule'", TextView.class);
    target.tv_accuracy = Utils.findRequiredViewAsType(source, R.id.tv_accuracy, "field 'tv_accuracy'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.tv_wrong = Utils.findRequiredViewAsType(source, R.id.tv_wrong, "field 'tv_wrong'", TextView.class);
    target.mTvTypeSecondTitle = Utils.findRequiredViewAsType(source, R.id.tv_type_second_title, "field 'mTvTypeSecondTitle'", TextView.class);
    target.mSr = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSr'", SmartRefreshLayout.class);
    target.mTvTodayQuestion = Utils.findRequiredViewAsType(source, R.id.tv_today_question, "field 'mTvTodayQuestion'", TextView.class);
    target.mTvAllQuestion = Utils.findRequiredViewAsType(source, R.id.tv_all_question, "field 'mTvAllQuestion'", TextView.class);
    target.mTvTodayQuestionPrecision = Utils.findRequiredViewAsType(source, R.id.tv_today_question_precision, "field 'mTvTodayQuestionPrecision'", TextView.class);
    // One local variable is reused for every clickable view, so the field assignment right after
    // each lookup is what keeps that view reachable for unbind.
    view = Utils.findRequiredView(source, R.id.ll_evaluating, "method 'onClickItem'");
    view7f0902b7 = view;
    // The debouncing listener drops rapid repeat taps before calling doClick; all four containers
    // share one fragment handler, which tells them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_question_set, "method 'onClickItem'");
    view7f09031e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_random, "method 'onClickItem'");
    view7f090321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more, "method 'onClickItem'");
    view7f0902ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSubjectCommFragment target = this.target;
    // Clearing target first makes a repeated call fail here instead of working on fields that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcy = null;
    target.mCl = null;
    target.mBottomRcy = null;
    target.mCircularScale = null;
    target.tv_exercise_schedule = null;
    target.tv_accuracy = null;
    target.tv_right = null;
    target.tv_wrong = null;
    target.mTvTypeSecondTitle = null;
    target.mSr = null;
    target.mTvTodayQuestion = null;
    target.mTvAllQuestion = null;
    target.mTvTodayQuestionPrecision = null;

    // Removing each listener breaks the link from the view to its anonymous listener, which holds
    // the fragment.
    view7f0902b7.setOnClickListener(null);
    view7f0902b7 = null;
    view7f09031e.setOnClickListener(null);
    view7f09031e = null;
    view7f090321.setOnClickListener(null);
    view7f090321 = null;
    view7f0902ec.setOnClickListener(null);
    view7f0902ec = null;
  }
}
