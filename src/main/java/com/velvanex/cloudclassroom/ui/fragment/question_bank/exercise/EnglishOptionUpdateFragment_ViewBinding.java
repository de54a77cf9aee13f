/*
 * Binds the English option fragment's views and click handlers to its fields, and clears them
 * again when unbinding. The constructor looks up every required view in source and writes it into
 * the target fragment. Three clickable containers each get a debounced listener that forwards to
 * the fragment's onclickItem. Those three views are also kept here so that unbind can detach their
 * listeners after nulling the fragment's view fields, which means unbind must follow construction
 * and may run only once.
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

public class EnglishOptionUpdateFragment_ViewBinding implements Unbinder {
  private EnglishOptionUpdateFragment target;

  /**
   * Holds the ll_query view so unbind can remove the listener set on it; the fragment's own
   * mLlQuery is nulled separately.
   */
  private View view7f09031a;

  /**
   * Holds the ll_wrong_with view, which has no field on the fragment, so this is the only
   * reference unbind can use to clear its listener.
   */
  private View view7f090381;

  /**
   * Holds the rl_video_play view, which also has no fragment field, for clearing its listener in
   * unbind.
   */
  private View view7f09052b;

  @UiThread
  public EnglishOptionUpdateFragment_ViewBinding(final EnglishOptionUpdateFragment target,
      View source) {
    this.target = target;

    View view;
    target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerView.class);
    target.mTvSource = Utils.findRequiredViewAsType(source, R.id.tv_source, "field 'mTvSource'", TextView.class);
    target.mMathTitle = Utils.findRequiredViewAsType(source, R.id.math_title, "field 'mMathTitle'", FlexibleRichTextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mLlAnalysis = Utils.findRequiredViewAsType(source, R.id.ll_analysis, "field 'mLlAnalysis'", LinearLayout.class);
    target.mIvQuery = Utils.findRequiredViewAsType(source, R.id.iv_query, "field 'mIvQuery'", ImageView.class);
    // ll_query serves two purposes: it is found once as a plain View, cast for the mLlQuery field,
    // and then reused for the click binding, so the layout must contain it.
    view = Utils.findRequiredView(source, R.id.ll_query, "field 'mLlQuery' and method 'onclickItem'");
    target.mLlQuery = Utils.castView(view, R.id.ll_query, "field 'mLlQuery'", LinearLayout.class);
    view7f09031a = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, so a double tap calls
    // onclickItem only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views share onclickItem, so the fragment must tell them apart by
        // p0's id.
        target.onclickItem(p0);
      }
    });
    target.mTvAnswerTime = Utils.findRequiredViewAsType(source, R.id.tv_answer_time, "field 'mTvAnswerTime'", TextView.class);
    target.mTvAccuracy = Utils.findRequiredViewAsType(source, R.id.tv_accuracy, "field 'mTvAccuracy'", TextView.class);
    target.mTvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'mTvError'", TextView.class);
    target.tv_testing = Utils.findRequiredViewAsType(source, R.id.tv_testing, "field 'tv_testing'", TextView.class);
    target.tv_question_type = Utils.findRequiredViewAsType(source, R.id.tv_question_type, "field 'tv_question_type'", TextView.class);
    target.tv_source_two = Utils.findRequiredViewAsType(source, R.id.tv_source_two, "field 'tv_source_two'", TextView.class);
    target.tv_analysis = Utils.findRequiredViewAsType(source, R.id.tv_analysis, "field 'tv_analysis'", FlexibleRichTextView.class);
    target.mLlVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'mLlVideo'", LinearLayout.class);
    // Only the click handler is wanted here, so the view is stored solely in view7f090381 rather
    // than in a fragment field.
    view = Utils.findRequiredView(source, R.id.ll_wrong_with, "method 'onclickItem'");
    view7f090381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_video_play, "method 'onclickItem'");
    view7f09052b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickItem(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EnglishOptionUpdateFragment target = this.target;
    // A second unbind, or an unbind after this one, finds target null and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that the guard above trips even if a later line
    // throws.
    this.target = null;

    target.mRcy = null;
    target.mTvSource = null;
    target.mMathTitle = null;
    target.mTvContent = null;
    target.mLlAnalysis = null;
    target.mIvQuery = null;
    target.mLlQuery = null;
    target.mTvAnswerTime = null;
    target.mTvAccuracy = null;
    target.mTvError = null;
    target.tv_testing = null;
    target.tv_question_type = null;
    target.tv_source_two = null;
    target.tv_analysis = null;
    target.mLlVideo = null;

    // Detaching listeners drops the anonymous classes' reference to the fragment held through
    // target.
    view7f09031a.setOnClickListener(null);
    view7f09031a = null;
    view7f090381.setOnClickListener(null);
    view7f090381 = null;
    view7f09052b.setOnClickListener(null);
    view7f09052b = null;
  }
}
