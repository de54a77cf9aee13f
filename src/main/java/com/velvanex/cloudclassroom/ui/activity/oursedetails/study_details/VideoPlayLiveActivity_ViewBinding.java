/*
 * Binds the video-play screen's player, header and info views into a VideoPlayLiveActivity and
 * wires five rows to its onClickItem handler, using ButterKnife. The constructor fills the
 * activity's fields from a root view and keeps each clickable view so that unbind() can detach its
 * listener. unbind() then nulls every field. Bind after the layout is set and unbind once, because
 * a second call throws.
 */
package com.velvanex.cloudclassroom.ui.activity.oursedetails.study_details;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jiancaimao.play.PlayView;
import com.velvanex.cloudclassroom.R;

public class VideoPlayLiveActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), which is how a repeated call is detected.
   */
  private VideoPlayLiveActivity target;

  /**
   * These five fields exist only so unbind() can clear the listeners the constructor set.
   */
  private View llLeftView;

  private View rlClassEvaluateView;

  private View rlPdfView;

  private View rlClassNotesView;

  private View rlClassPracticeView;

  @UiThread
  public VideoPlayLiveActivity_ViewBinding(VideoPlayLiveActivity target) {
    // The decor view is the root, so any required id missing from the activity's layout fails
    // here.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayLiveActivity_ViewBinding(final VideoPlayLiveActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException when the id is absent or the view has another type,
    // naming the field in the message.
    target.mRlPlay = Utils.findRequiredViewAsType(source, R.id.rl_play, "field 'mRlPlay'", RelativeLayout.class);
    // The PlayView is assigned like any other view, with no setup here.
    target.mPlay = Utils.findRequiredViewAsType(source, R.id.play, "field 'mPlay'", PlayView.class);
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
    target.mRlNavigation = Utils.findRequiredViewAsType(source, R.id.rl_navigation, "field 'mRlNavigation'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'mTvIntroduce'", TextView.class);
    target.mLlLive = Utils.findRequiredViewAsType(source, R.id.ll_live, "field 'mLlLive'", LinearLayout.class);
    target.mTvVideoName = Utils.findRequiredViewAsType(source, R.id.tv_video_name, "field 'mTvVideoName'", TextView.class);
    target.mTvLiveState = Utils.findRequiredViewAsType(source, R.id.tv_live_state, "field 'mTvLiveState'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_look_time, "field 'mTvTime'", TextView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
    target.mTvPdf = Utils.findRequiredViewAsType(source, R.id.tv_pdf, "field 'mTvPdf'", TextView.class);
    target.mTvExerciseResult = Utils.findRequiredViewAsType(source, R.id.tv_exercise_result, "field 'mTvExerciseResult'", TextView.class);
    target.mTvClassPracticeRight = Utils.findRequiredViewAsType(source, R.id.tv_class_practice_right, "field 'mTvClassPracticeRight'", TextView.class);
    // All five rows call the same onClickItem, so the activity must branch on the clicked view's
    // id.
    view = Utils.findRequiredView(source, R.id.ll_left, "method 'onClickItem'");
    llLeftView = view;
    // The debouncing listener ignores a second click that comes before the earlier one has been
    // released on the next main-thread pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_class_evaluate, "method 'onClickItem'");
    rlClassEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pdf, "method 'onClickItem'");
    rlPdfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_class_notes, "method 'onClickItem'");
    rlClassNotesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_class_practice, "method 'onClickItem'");
    rlClassPracticeView = view;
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
    VideoPlayLiveActivity target = this.target;
    // Nulling target before clearing the fields makes a second unbind() throw instead of reaching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlPlay = null;
    target.mPlay = null;
    target.mLlTop = null;
    target.mRlNavigation = null;
    target.mTvTitle = null;
    target.mTvIntroduce = null;
    target.mLlLive = null;
    target.mTvVideoName = null;
    target.mTvLiveState = null;
    target.mTvTime = null;
    target.mTvScore = null;
    target.mTvPdf = null;
    target.mTvExerciseResult = null;
    target.mTvClassPracticeRight = null;

    // Detaching the listeners drops their references to the activity, so the rows do not keep it
    // alive.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    rlClassEvaluateView.setOnClickListener(null);
    rlClassEvaluateView = null;
    rlPdfView.setOnClickListener(null);
    rlPdfView = null;
    rlClassNotesView.setOnClickListener(null);
    rlClassNotesView = null;
    rlClassPracticeView.setOnClickListener(null);
    rlClassPracticeView = null;
  }
}
