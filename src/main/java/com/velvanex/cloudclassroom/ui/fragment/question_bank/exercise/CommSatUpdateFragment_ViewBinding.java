/*
 * Connects the views of a fragment layout to the fields of CommSatUpdateFragment, and routes
 * clicks on three of those views to its onClickItem method. The constructor looks up each required
 * view by id and casts it to the field's type. It keeps the three clickable views in its own
 * fields so that unbind can later detach their listeners. unbind reverses the work: it clears
 * every bound field and listener, and it can succeed only once per binding.
 */
package com.velvanex.cloudclassroom.ui.fragment.question_bank.exercise;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.velvanex.cloudclassroom.R;

public class CommSatUpdateFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind runs; a null value marks the bindings as already cleared.
   */
  private CommSatUpdateFragment target;

  /**
   * Held only so that unbind can remove the click listener; the same holds for the other two view
   * fields.
   */
  private View llQueryView;

  private View tvEditorView;

  private View rlVideoPlayView;

  @UiThread
  public CommSatUpdateFragment_ViewBinding(CommSatUpdateFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or if the view is not of the
    // given class. The quoted text names the field in that error.
    target.mOptionRcy = Utils.findRequiredViewAsType(source, R.id.mOptionRcy, "field 'mOptionRcy'", RecyclerView.class);
    target.mathTitle = Utils.findRequiredViewAsType(source, R.id.math_title, "field 'mathTitle'", FlexibleRichTextView.class);
    target.mLlEditor = Utils.findRequiredViewAsType(source, R.id.ll_editor, "field 'mLlEditor'", LinearLayout.class);
    target.mLlAnalysis = Utils.findRequiredViewAsType(source, R.id.ll_analysis, "field 'mLlAnalysis'", LinearLayout.class);
    target.mTvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'mTvSource'", TextView.class);
    target.mTvQuestionStem = Utils.findRequiredViewAsType(source, R.id.tv_question_stem, "field 'mTvQuestionStem'", TextView.class);
    target.mIvQuery = Utils.findRequiredViewAsType(source, R.id.iv_query, "field 'mIvQuery'", ImageView.class);
    // The description names both the field and the handler method, so an error for a missing
    // ll_query view reports both uses.
    view = Utils.findRequiredView(source, R.id.ll_query, "field 'mLlQuery' and method 'onClickItem'");
    target.mLlQuery = Utils.castView(view, R.id.ll_query, "field 'mLlQuery'", LinearLayout.class);
    llQueryView = view;
    // DebouncingOnClickListener ignores a click that follows another one too closely, so a quick
    // double tap reaches onClickItem once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_editor, "field 'mTvEditor' and method 'onClickItem'");
    target.mTvEditor = Utils.castView(view, R.id.tv_editor, "field 'mTvEditor'", TextView.class);
    tvEditorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    target.mTvAnswerTime = Utils.findRequiredViewAsType(source, R.id.tv_answer_time, "field 'mTvAnswerTime'", TextView.class);
    target.mTvAccuracy = Utils.findRequiredViewAsType(source, R.id.tv_accuracy, "field 'mTvAccuracy'", TextView.class);
    target.mTvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'mTvError'", TextView.class);
    target.tv_testing = Utils.findRequiredViewAsType(source, R.id.tv_testing, "field 'tv_testing'", TextView.class);
    target.tv_question_type = Utils.findRequiredViewAsType(source, R.id.tv_question_type, "field 'tv_question_type'", TextView.class);
    target.tv_source_two = Utils.findRequiredViewAsType(source, R.id.tv_source_two, "field 'tv_source_two'", TextView.class);
    target.tv_analysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'tv_analysis'", FlexibleRichTextView.class);
    target.mRcyPolykey = Utils.findRequiredViewAsType(source, R.id.rcy_polykey, "field 'mRcyPolykey'", RecyclerView.class);
    target.mLlPolykey = Utils.findRequiredViewAsType(source, R.id.ll_polykey, "field 'mLlPolykey'", LinearLayout.class);
    target.mLlVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'mLlVideo'", LinearLayout.class);
    // rl_video_play has no field on the fragment, so this binding class holds the only reference
    // to it.
    view = Utils.findRequiredView(source, R.id.rl_video_play, "method 'onClickItem'");
    rlVideoPlayView = view;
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
    // Copies target to a local before nulling the field, so the fragment's view fields can still
    // be cleared below.
    CommSatUpdateFragment target = this.target;
    // A second call to unbind throws here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOptionRcy = null;
    target.mathTitle = null;
    target.mLlEditor = null;
    target.mLlAnalysis = null;
    target.mTvSource = null;
    target.mTvQuestionStem = null;
    target.mIvQuery = null;
    target.mLlQuery = null;
    target.mTvEditor = null;
    target.mTvAnswerTime = null;
    target.mTvAccuracy = null;
    target.mTvError = null;
    target.tv_testing = null;
    target.tv_question_type = null;
    target.tv_source_two = null;
    target.tv_analysis = null;
    target.mRcyPolykey = null;
    target.mLlPolykey = null;
    target.mLlVideo = null;

    // Removing the listeners stops these views from keeping the fragment reachable through the
    // anonymous listeners that capture target.
    llQueryView.setOnClickListener(null);
    llQueryView = null;
    tvEditorView.setOnClickListener(null);
    tvEditorView = null;
    rlVideoPlayView.setOnClickListener(null);
    rlVideoPlayView = null;
  }
}
