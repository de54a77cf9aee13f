/*
 * Binds the live-course assessment screen's views into fields of a LiveCourseAssessActivity and
 * wires four clickable rows to its handlers, using ButterKnife. The constructor looks up every
 * view under a root view and assigns it to the activity. It keeps each clicked view in its own
 * field so that unbind() can later detach its listener. unbind() nulls the activity's fields and
 * removes the listeners. Create the binding after the layout is set, and call unbind() once,
 * because a second call throws.
 */
package com.velvanex.cloudclassroom.ui.activity.oursedetails.study_details;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.widget.RatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class LiveCourseAssessActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind() sets it to null, which is how a repeated unbind is
   * detected.
   */
  private LiveCourseAssessActivity target;

  /**
   * Held only so unbind() can remove the listener from the ll_one row; the three fields below do
   * the same for the recommend rows.
   */
  private View llOneView;

  private View llRecommendOneView;

  private View llRecommendTwoView;

  private View llRecommendThreeView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or every required lookup fails.
   */
  @UiThread
  public LiveCourseAssessActivity_ViewBinding(LiveCourseAssessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveCourseAssessActivity_ViewBinding(final LiveCourseAssessActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws IllegalStateException if the id is missing from
    // source or the view has another type; the quoted string names the field in that message.
    target.rbP1 = Utils.findRequiredViewAsType(source, R.id.rb_p1, "field 'rbP1'", RatingBar.class);
    target.rbP2 = Utils.findRequiredViewAsType(source, R.id.rb_p2, "field 'rbP2'", RatingBar.class);
    target.rbP3 = Utils.findRequiredViewAsType(source, R.id.rb_p3, "field 'rbP3'", RatingBar.class);
    target.rbP4 = Utils.findRequiredViewAsType(source, R.id.rb_p4, "field 'rbP4'", RatingBar.class);
    target.rbP5 = Utils.findRequiredViewAsType(source, R.id.rb_p5, "field 'rbP5'", RatingBar.class);
    target.mTvP1 = Utils.findRequiredViewAsType(source, R.id.tv_p1, "field 'mTvP1'", TextView.class);
    target.mTvP2 = Utils.findRequiredViewAsType(source, R.id.tv_p2, "field 'mTvP2'", TextView.class);
    target.mTvP3 = Utils.findRequiredViewAsType(source, R.id.tv_p3, "field 'mTvP3'", TextView.class);
    target.mTvP4 = Utils.findRequiredViewAsType(source, R.id.tv_p4, "field 'mTvP4'", TextView.class);
    target.mTvP5 = Utils.findRequiredViewAsType(source, R.id.tv_p5, "field 'mTvP5'", TextView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.civ_personal_head, "field 'mIvHead'", CircleImageView.class);
    target.mTvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'mTvTeacherName'", TextView.class);
    target.mTvTeacherPosition = Utils.findRequiredViewAsType(source, R.id.tv_teacher_position, "field 'mTvTeacherPosition'", TextView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    // The three recommend views are bound as plain View, so only View methods can be called on
    // them without a cast.
    target.mViewRecommendOne = Utils.findRequiredView(source, R.id.view_recommend_one, "field 'mViewRecommendOne'");
    target.mViewRecommendTwo = Utils.findRequiredView(source, R.id.view_recommend_two, "field 'mViewRecommendTwo'");
    target.mViewRecommendThree = Utils.findRequiredView(source, R.id.view_recommend_three, "field 'mViewRecommendThree'");
    target.mEtSuggest = Utils.findRequiredViewAsType(source, R.id.et_suggest, "field 'mEtSuggest'", EditText.class);
    target.mTvGrades = Utils.findRequiredViewAsType(source, R.id.tv_grades, "field 'mTvGrades'", TextView.class);
    // ll_one goes to onClickItem, while the three ll_recommend rows below share onClick, so
    // onClick must tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.ll_one, "method 'onClickItem'");
    llOneView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous
    // debounced click has been released on the next main-thread pass, which guards against double
    // taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recommend_one, "method 'onClick'");
    llRecommendOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recommend_two, "method 'onClick'");
    llRecommendTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_recommend_three, "method 'onClick'");
    llRecommendThreeView = view;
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
    LiveCourseAssessActivity target = this.target;
    // Clearing target first makes a second unbind() fail here rather than touch released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbP1 = null;
    target.rbP2 = null;
    target.rbP3 = null;
    target.rbP4 = null;
    target.rbP5 = null;
    target.mTvP1 = null;
    target.mTvP2 = null;
    target.mTvP3 = null;
    target.mTvP4 = null;
    target.mTvP5 = null;
    target.mIvHead = null;
    target.mTvTeacherName = null;
    target.mTvTeacherPosition = null;
    target.mTitleBar = null;
    target.mViewRecommendOne = null;
    target.mViewRecommendTwo = null;
    target.mViewRecommendThree = null;
    target.mEtSuggest = null;
    target.mTvGrades = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so the views
    // no longer keep it reachable.
    llOneView.setOnClickListener(null);
    llOneView = null;
    llRecommendOneView.setOnClickListener(null);
    llRecommendOneView = null;
    llRecommendTwoView.setOnClickListener(null);
    llRecommendTwoView = null;
    llRecommendThreeView.setOnClickListener(null);
    llRecommendThreeView = null;
  }
}
