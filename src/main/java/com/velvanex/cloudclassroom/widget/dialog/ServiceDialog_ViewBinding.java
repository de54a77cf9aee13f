/*
 * Connects a ServiceDialog to its layout. iv_service is stored in mIvService and gets a plain
 * long-click listener that returns the dialog's onLongClick result, while the two text views are
 * only assigned. ll_finish and ll_copy both get debouncing click listeners that call onClick. The
 * three views with listeners are kept so unbind can detach each one after nulling the dialog's
 * fields, and a second unbind throws.
 */
package com.velvanex.cloudclassroom.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvanex.cloudclassroom.R;

public class ServiceDialog_ViewBinding implements Unbinder {
  private ServiceDialog target;

  private View view7f09021f;

  private View view7f0902bc;

  private View view7f09029a;

  @UiThread
  public ServiceDialog_ViewBinding(ServiceDialog target) {
    // Searches from the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceDialog_ViewBinding(final ServiceDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_service, "field 'mIvService' and method 'onLongClick'");
    target.mIvService = Utils.castView(view, R.id.iv_service, "field 'mIvService'", ImageView.class);
    view7f09021f = view;
    // The long click is not debounced, and its boolean is passed straight back so the framework
    // knows whether the press was consumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongClick(p0);
      }
    });
    target.mTvWeChatNumber = Utils.findRequiredViewAsType(source, R.id.tv_weChat_number, "field 'mTvWeChatNumber'", TextView.class);
    target.mTvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'mTvDescribe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_finish, "method 'onClick'");
    view7f0902bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_copy, "method 'onClick'");
    view7f09029a = view;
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
    ServiceDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvService = null;
    target.mTvWeChatNumber = null;
    target.mTvDescribe = null;

    // Removed with setOnLongClickListener to match how it was attached.
    view7f09021f.setOnLongClickListener(null);
    view7f09021f = null;
    view7f0902bc.setOnClickListener(null);
    view7f0902bc = null;
    view7f09029a.setOnClickListener(null);
    view7f09029a = null;
  }
}
