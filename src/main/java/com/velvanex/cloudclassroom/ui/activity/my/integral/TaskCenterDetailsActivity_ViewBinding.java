/*
 * Binds the activity's views by id into its fields and sends clicks on three views to onClickItem
 * through debouncing listeners. Every lookup is required, so the binding must be built after the
 * layout is in place, or a missing id throws. unbind nulls every field and detaches every
 * listener, and it may run only once per binding.
 */
package com.velvanex.cloudclassroom.ui.activity.my.integral;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velvanex.cloudclassroom.R;

public class TaskCenterDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null marks the binding as already cleared.
   */
  private TaskCenterDetailsActivity target;

  /**
   * Kept so that unbind can detach the click listener; the two view fields below serve the same
   * purpose for their views.
   */
  private View view7f090270;

  private View view7f090295;

  private View view7f0902a0;

  @UiThread
  public TaskCenterDetailsActivity_ViewBinding(TaskCenterDetailsActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskCenterDetailsActivity_ViewBinding(final TaskCenterDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    target.mRlMySongGuo = Utils.findRequiredViewAsType(source, R.id.rl_my_song_guo, "field 'mRlMySongGuo'", RelativeLayout.class);
    target.mTvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'mTvData'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    // Looked up as a plain View first, so the same reference can be cast into the field and also
    // kept for later listener removal.
    view = Utils.findRequiredView(source, R.id.ll_acquisition, "field 'mLlAcquisition' and method 'onClickItem'");
    target.mLlAcquisition = Utils.castView(view, R.id.ll_acquisition, "field 'mLlAcquisition'", LinearLayout.class);
    view7f090270 = view;
    // The debouncing listener drops rapid repeat clicks before they reach onClickItem.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_consume, "field 'mLlConsume' and method 'onClickItem'");
    target.mLlConsume = Utils.castView(view, R.id.ll_consume, "field 'mLlConsume'", LinearLayout.class);
    view7f090295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    target.mTvConsume = Utils.findRequiredViewAsType(source, R.id.tv_consume, "field 'mTvConsume'", TextView.class);
    target.mTvAcquisition = Utils.findRequiredViewAsType(source, R.id.tv_acquisition, "field 'mTvAcquisition'", TextView.class);
    target.mTvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'mTvRecord'", TextView.class);
    // ll_data has no field in the activity; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.ll_data, "method 'onClickItem'");
    view7f0902a0 = view;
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
    TaskCenterDetailsActivity target = this.target;
    // A second call throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcy = null;
    target.mTitleBar = null;
    target.mLlContent = null;
    target.mRlMySongGuo = null;
    target.mTvData = null;
    target.mTvMoney = null;
    target.mLlAcquisition = null;
    target.mLlConsume = null;
    target.mTvConsume = null;
    target.mTvAcquisition = null;
    target.mTvRecord = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners, which capture target.
    view7f090270.setOnClickListener(null);
    view7f090270 = null;
    view7f090295.setOnClickListener(null);
    view7f090295 = null;
    view7f0902a0.setOnClickListener(null);
    view7f0902a0 = null;
  }
}
