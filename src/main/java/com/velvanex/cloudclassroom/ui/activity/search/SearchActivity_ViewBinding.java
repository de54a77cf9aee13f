/*
 * Binds SearchActivity's eleven view fields by id and routes clicks on ll_delete_data, ll_finish
 * and ll_delete_history to onclickItem. ll_delete_data is both a field and a click target.
 * ll_finish and ll_delete_history are click targets only, so the binder keeps its own references
 * to them. unbind nulls every field, detaches the three listeners and may run only once per
 * binder. Every lookup is required: a missing id or wrong view type fails during binding instead
 * of leaving a null field.
 */
package com.velvanex.cloudclassroom.ui.activity.search;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvanex.cloudclassroom.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * These three references exist only so unbind can remove listeners that capture the activity.
   */
  private View llDeleteDataView;

  private View llFinishView;

  private View llDeleteHistoryView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Searches the activity window's decor view, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    // Looked up once with findRequiredView and then cast, because the same view serves as both
    // field and click target.
    view = Utils.findRequiredView(source, R.id.ll_delete_data, "field 'mLlDeleteData' and method 'onclickItem'");
    target.mLlDeleteData = Utils.castView(view, R.id.ll_delete_data, "field 'mLlDeleteData'", LinearLayout.class);
    llDeleteDataView = view;
    // ButterKnife's debouncing listener ignores a further click that arrives before the current
    // one has been handled, so quick double taps do not run onclickItem twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickItem(p0);
      }
    });
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
    target.mLlSearchSecond = Utils.findRequiredViewAsType(source, R.id.ll_search_second, "field 'mLlSearchSecond'", LinearLayout.class);
    target.mLlCourseSearch = Utils.findRequiredViewAsType(source, R.id.ll_course_search, "field 'mLlCourseSearch'", LinearLayout.class);
    target.mTflHistory = Utils.findRequiredViewAsType(source, R.id.tfl_history, "field 'mTflHistory'", TagFlowLayout.class);
    target.mTflRecommend = Utils.findRequiredViewAsType(source, R.id.tfl_recommend, "field 'mTflRecommend'", TagFlowLayout.class);
    target.mLlSearchHistory = Utils.findRequiredViewAsType(source, R.id.ll_search_history, "field 'mLlSearchHistory'", LinearLayout.class);
    target.mLlRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'mLlRecommend'", LinearLayout.class);
    // No field is bound for ll_finish; the view is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.ll_finish, "method 'onclickItem'");
    llFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_delete_history, "method 'onclickItem'");
    llDeleteHistoryView = view;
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
    SearchActivity target = this.target;
    // Guards against a second unbind; the binder drops its target first so a repeated call fails
    // fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding.
    target.ll_top = null;
    target.mRcy = null;
    target.mEtSearch = null;
    target.mLlDeleteData = null;
    target.mTvNoData = null;
    target.mLlSearchSecond = null;
    target.mLlCourseSearch = null;
    target.mTflHistory = null;
    target.mTflRecommend = null;
    target.mLlSearchHistory = null;
    target.mLlRecommend = null;

    // Removing the listeners breaks their reference to the activity; the views themselves may
    // outlive the binding.
    llDeleteDataView.setOnClickListener(null);
    llDeleteDataView = null;
    llFinishView.setOnClickListener(null);
    llFinishView = null;
    llDeleteHistoryView.setOnClickListener(null);
    llDeleteHistoryView = null;
  }
}
