/*
 * Binds the views of a CommEnglishSatUpdateFragment to its fields and undoes that binding later.
 * The constructor looks up each required view by id in the source view, casts it and stores it on
 * the target. It also attaches a debounced click listener to ll_move that forwards to
 * target.onClick. unbind() nulls every bound field and detaches that listener, and it may run only
 * once per binding.
 */
package com.velvanex.cloudclassroom.ui.fragment.question_bank.exercise;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daquexian.flexiblerichtextview.FlexibleRichTextView;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.widget.ChildViewPager;

public class CommEnglishSatUpdateFragment_ViewBinding implements Unbinder {
  private CommEnglishSatUpdateFragment target;

  /**
   * Kept only so unbind() can remove the click listener it set on ll_move.
   */
  private View llMoveView;

  @UiThread
  public CommEnglishSatUpdateFragment_ViewBinding(CommEnglishSatUpdateFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType report a missing id using the quoted
    // description, so a layout without one of these ids fails right here.
    view = Utils.findRequiredView(source, R.id.ll_move, "field 'mLlMove' and method 'onClick'");
    target.mLlMove = Utils.castView(view, R.id.ll_move, "field 'mLlMove'", LinearLayout.class);
    llMoveView = view;
    // DebouncingOnClickListener drops rapid repeat taps before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mRlTypeSelect = Utils.findRequiredViewAsType(source, R.id.rl_type_select, "field 'mRlTypeSelect'", RelativeLayout.class);
    target.scrollViewTypeOne = Utils.findRequiredViewAsType(source, R.id.ns, "field 'scrollViewTypeOne'", NestedScrollView.class);
    target.mChildViewPager = Utils.findRequiredViewAsType(source, R.id.id_vp, "field 'mChildViewPager'", ChildViewPager.class);
    target.mTvEnglishContent = Utils.findRequiredViewAsType(source, R.id.tv_english_content, "field 'mTvEnglishContent'", TextView.class);
    target.tvEnglishOtherNew = Utils.findRequiredViewAsType(source, R.id.tv_english_other_new, "field 'tvEnglishOtherNew'", FlexibleRichTextView.class);
    target.mTvQuestionStem = Utils.findRequiredViewAsType(source, R.id.tv_question_stem, "field 'mTvQuestionStem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommEnglishSatUpdateFragment target = this.target;
    // Clearing target first makes a second unbind() call throw instead of touching the fragment
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlMove = null;
    target.mRlTypeSelect = null;
    target.scrollViewTypeOne = null;
    target.mChildViewPager = null;
    target.mTvEnglishContent = null;
    target.tvEnglishOtherNew = null;
    target.mTvQuestionStem = null;

    // Removing the listener ensures a later tap cannot call into the released fragment.
    llMoveView.setOnClickListener(null);
    llMoveView = null;
  }
}
