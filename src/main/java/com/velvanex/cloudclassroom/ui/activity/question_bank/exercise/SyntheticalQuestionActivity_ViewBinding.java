/*
 * Attaches SyntheticalQuestionActivity's sixteen view fields and nine click targets to views found
 * under a root view, the decor view by default. Each of the nine click targets gets its own
 * debouncing listener, and every one of them calls the same onClickItem, which has to tell them
 * apart by the clicked view. Five click targets are also stored in fields of the activity; share,
 * wrong-with, collect and finish are only clickable. The binding keeps its own reference to all
 * nine views so that unbind() can remove their listeners. After that it clears the activity's
 * fields, and a second unbind() throws.
 */
package com.velvanex.cloudclassroom.ui.activity.question_bank.exercise;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvanex.cloudclassroom.R;

/**
 * Binds the annotated fields and click handler of SyntheticalQuestionActivity to views under the
 * window's decor view, so the content view must be set first; unbind() undoes the bindings, and
 * only once.
 */
public class SyntheticalQuestionActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null value here is how a repeated unbind() is detected.
   */
  private SyntheticalQuestionActivity target;

  /**
   * These fields are needed because four of the clickable views have no field in the activity, so
   * without them unbind() could not reach those views to remove their listeners.
   */
  private View llAnswerSheetView;
  private View llPeekView;
  private View llPolykeysView;
  private View llShareView;
  private View llScratchPaperView;
  private View llWrongWithView;
  private View llCollectView;
  private View llFinishPagerView;
  private View llFinishView;

  @UiThread
  public SyntheticalQuestionActivity_ViewBinding(SyntheticalQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup throws if its id is missing under source or the view has the wrong class; the
   * description string names the field or method so the error points at it.
   */
  @UiThread
  public SyntheticalQuestionActivity_ViewBinding(final SyntheticalQuestionActivity target, View source) {
    this.target = target;

    // A scratch variable that is reused for each clickable view before that view is stored in its
    // own field.
    View view;
    target.mIvPolykeys = Utils.findRequiredViewAsType(source, R.id.iv_polykeys, "field 'mIvPolykeys'", ImageView.class);
    // The view is found as a plain View and cast afterwards, because the same view needs both the
    // typed field and a listener.
    view = Utils.findRequiredView(source, R.id.ll_polykeys, "field 'llPolykeys' and method 'onClickItem'");
    target.llPolykeys = Utils.castView(view, R.id.ll_polykeys, "field 'llPolykeys'", LinearLayout.class);
    llPolykeysView = view;
    // Butterknife's debouncing shares one enabled flag across all such listeners, so a second tap
    // that comes before the first click's reset is posted is dropped instead of calling
    // onClickItem twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; for every binding here it is the view found just above, whose id
        // onClickItem can switch on.
        target.onClickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_answer_sheet, "field 'llAnswerSheet' and method 'onClickItem'");
    target.llAnswerSheet = Utils.castView(view, R.id.ll_answer_sheet, "field 'llAnswerSheet'", LinearLayout.class);
    llAnswerSheetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    target.mVp = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mVp'", ViewPager.class);
    target.mTvPolykeys = Utils.findRequiredViewAsType(source, R.id.tv_polykeys, "field 'mTvPolykeys'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_finish_pager, "field 'llFinishPager' and method 'onClickItem'");
    target.llFinishPager = Utils.castView(view, R.id.ll_finish_pager, "field 'llFinishPager'", LinearLayout.class);
    llFinishPagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_peek, "field 'llPeek' and method 'onClickItem'");
    target.llPeek = Utils.castView(view, R.id.ll_peek, "field 'llPeek'", LinearLayout.class);
    llPeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    target.mIvCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'mIvCollect'", ImageView.class);
    target.mIvPeek = Utils.findRequiredViewAsType(source, R.id.iv_peek, "field 'mIvPeek'", ImageView.class);
    target.mTvPeek = Utils.findRequiredViewAsType(source, R.id.tv_peek, "field 'mTvPeek'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.mClHeadline = Utils.findRequiredViewAsType(source, R.id.cl_headline, "field 'mClHeadline'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_scratch_paper, "field 'mLlScratchPaper' and method 'onClickItem'");
    target.mLlScratchPaper = Utils.castView(view, R.id.ll_scratch_paper, "field 'mLlScratchPaper'", LinearLayout.class);
    llScratchPaperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
    // There is no field for this view, which is why the description string names only the method.
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onClickItem'");
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wrong_with, "method 'onClickItem'");
    llWrongWithView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collect, "method 'onClickItem'");
    llCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_finish, "method 'onClickItem'");
    llFinishView = view;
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
    SyntheticalQuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means that a second call fails at the null check above, before
    // it touches any view.
    this.target = null;

    // Nulling the fields keeps the activity from holding on to views after unbinding.
    target.mIvPolykeys = null;
    target.llPolykeys = null;
    target.llAnswerSheet = null;
    target.mVp = null;
    target.mTvPolykeys = null;
    target.llFinishPager = null;
    target.mTvContent = null;
    target.llPeek = null;
    target.mIvCollect = null;
    target.mIvPeek = null;
    target.mTvPeek = null;
    target.tvTime = null;
    target.llTime = null;
    target.mClHeadline = null;
    target.mLlScratchPaper = null;
    target.mLlTop = null;

    // Each anonymous listener holds the final target, so a view that outlived the binding would
    // still call into the activity unless its listener were removed.
    llAnswerSheetView.setOnClickListener(null);
    llAnswerSheetView = null;
    llPeekView.setOnClickListener(null);
    llPeekView = null;
    llPolykeysView.setOnClickListener(null);
    llPolykeysView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
    llScratchPaperView.setOnClickListener(null);
    llScratchPaperView = null;
    llWrongWithView.setOnClickListener(null);
    llWrongWithView = null;
    llCollectView.setOnClickListener(null);
    llCollectView = null;
    llFinishPagerView.setOnClickListener(null);
    llFinishPagerView = null;
    llFinishView.setOnClickListener(null);
    llFinishView = null;
  }
}
