/*
 * Wires ApplyActivity's annotated fields and handlers to views found in a layout. The constructor
 * looks up each required view by id, assigns the field, and attaches listeners that forward to
 * onLongClick and Onclick. It keeps the two listener views so unbind can detach their listeners
 * later. unbind clears the fields and listeners once, and a second call throws.
 */
package com.velvanex.cloudclassroom.ui.activity.oursedetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velvanex.cloudclassroom.R;

public class ApplyActivity_ViewBinding implements Unbinder {
  private ApplyActivity target;

  private View view7f09020b;

  private View view7f09029a;

  @UiThread
  public ApplyActivity_ViewBinding(ApplyActivity target) {
    // The activity's decor view is used as the root to search for views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyActivity_ViewBinding(final ApplyActivity target, View source) {
    this.target = target;

    View view;
    target.mTb = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTb'", TitleBar.class);
    target.mTvApplySucceed = Utils.findRequiredViewAsType(source, R.id.tv_apply_succeed, "field 'mTvApplySucceed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_qr_code, "field 'mIvQrCode' and method 'onLongClick'");
    // A single lookup serves both the mIvQrCode field and the long-click listener.
    target.mIvQrCode = Utils.castView(view, R.id.iv_qr_code, "field 'mIvQrCode'", ImageView.class);
    view7f09020b = view;
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongClick(p0);
      }
    });
    target.mTvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'mTvWechat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_copy, "method 'Onclick'");
    view7f09029a = view;
    // The debouncing listener drops repeat clicks that arrive before the pending click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTb = null;
    target.mTvApplySucceed = null;
    target.mIvQrCode = null;
    target.mTvWechat = null;

    view7f09020b.setOnLongClickListener(null);
    view7f09020b = null;
    view7f09029a.setOnClickListener(null);
    view7f09029a = null;
  }
}
