/*
 * Connects HomeSubjectEnglishCommFragment to its inflated layout with ButterKnife. The constructor
 * looks up each required view by id, stores it in the fragment's fields, and hooks two containers
 * to the fragment's onClickItem. unbind undoes all of this and nulls the fragment's view fields.
 * The binding needs a source view that already holds every listed id, and unbind may run only
 * once.
 */
package com.velvanex.cloudclassroom.ui.fragment.question_bank.revision;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public class HomeSubjectEnglishCommFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private HomeSubjectEnglishCommFragment target;

  /**
   * This is the same View as target.mLlMore. It is kept here because unbind nulls the fragment
   * field before it detaches the click listener.
   */
  private View viewLlMore;

  /**
   * ll_evaluating has no field on the fragment, so this reference is the only handle unbind has
   * for removing its listener.
   */
  private View viewLlEvaluating;

  @UiThread
  public HomeSubjectEnglishCommFragment_ViewBinding(final HomeSubjectEnglishCommFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the quoted field when the id is missing from
    // source or the view has another type. A layout that lacks one of these ids therefore fails
    // during binding, not later in use.
    target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerView.class);
    target.mCl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'mCl'", ConstraintLayout.class);
    target.mBottomRcy = Utils.findRequiredViewAsType(source, R.id.mBottomRcy, "field 'mBottomRcy'", RecyclerView.class);
    target.mLlQuestionSet = Utils.findRequiredViewAsType(source, R.id.ll_question_set, "field 'mLlQuestionSet'", LinearLayout.class);
    target.mSpecialRandom = Utils.findRequiredViewAsType(source, R.id.special_random, "field 'mSpecialRandom'", RelativeLayout.class);
    // mSpecialView is stored as a plain View, so no type check is done on it.
    target.mSpecialView = Utils.findRequiredView(source, R.id.special_view, "field 'mSpecialView'");
    target.tv_exercise_schedule = Utils.findRequiredViewAsType(source, R.id.tv_exercise_schedule, "field 'tv_exercise_schedule'", TextView.class);
    target.tv_accuracy = Utils.findRequiredViewAsType(source, R.id.tv_accuracy, "field 'tv_accuracy'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.tv_wrong = Utils.findRequiredViewAsType(source, R.id.tv_wrong, "field 'tv_wrong'", TextView.class);
    target.mTvTypeSecondTitle = Utils.findRequiredViewAsType(source, R.id.tv_type_second_title, "field 'mTvTypeSecondTitle'", TextView.class);
    target.mSr = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSr'", SmartRefreshLayout.class);
    target.mCircularScale = Utils.findRequiredViewAsType(source, R.id.cs, "field 'mCircularScale'", CircularScale.class);
    target.mTvTodayQuestion = Utils.findRequiredViewAsType(source, R.id.tv_today_question, "field 'mTvTodayQuestion'", TextView.class);
    target.mTvAllQuestion = Utils.findRequiredViewAsType(source, R.id.tv_all_question, "field 'mTvAllQuestion'", TextView.class);
    target.mTvTodayQuestionPrecision = Utils.findRequiredViewAsType(source, R.id.tv_today_question_precision, "field 'mTvTodayQuestionPrecision'", TextView.class);
    // ll_more is found once and serves both as a field and as a click target. The description
    // names both uses for the error message, and castView then checks that it is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_more, "field 'mLlMore' and method 'onClickItem'");
    target.mLlMore = Utils.castView(view, R.id.ll_more, "field 'mLlMore'", LinearLayout.class);
    viewLlMore = view;
    // The anonymous listener captures target, so the view keeps the fragment reachable until
    // unbind removes the listener. The debouncing base class drops rapid repeated taps before
    // doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    // Both containers call the same onClickItem, so that method has to tell them apart by the
    // clicked view's id.
    view = Utils.findRequiredView(source, R.id.ll_evaluating, "method 'onClickItem'");
    viewLlEvaluating = view;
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
    HomeSubjectEnglishCommFragment target = this.target;
    // Because this.target is cleared right after this check, a second unbind throws here instead
    // of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcy = null;
    target.mCl = null;
    target.mBottomRcy = null;
    target.mLlQuestionSet = null;
    target.mSpecialRandom = null;
    target.mSpecialView = null;
    target.tv_exercise_schedule = null;
    target.tv_accuracy = null;
    target.tv_right = null;
    target.tv_wrong = null;
    target.mTvTypeSecondTitle = null;
    target.mSr = null;
    target.mCircularScale = null;
    target.mTvTodayQuestion = null;
    target.mTvAllQuestion = null;
    target.mTvTodayQuestionPrecision = null;
    target.mLlMore = null;

    // Removing the listeners drops the reference to the fragment that each anonymous listener
    // holds.
    viewLlMore.setOnClickListener(null);
    viewLlMore = null;
    viewLlEvaluating.setOnClickListener(null);
    viewLlEvaluating = null;
  }
}
