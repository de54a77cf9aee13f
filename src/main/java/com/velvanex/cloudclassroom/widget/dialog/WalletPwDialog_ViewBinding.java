/*
 * Attaches WalletPwDialog to its layout: three text views go into tvContent, tvNo and tvGoSet.
 * ll_left and ll_right both forward clicks to the same Onclick, which tells them apart by id.
 * unbind drops the fields and both listeners and can be called only once. A missing id makes
 * construction throw.
 */
package com.velvanex.cloudclassroom.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvanex.cloudclassroom.R;

public class WalletPwDialog_ViewBinding implements Unbinder {
  private WalletPwDialog target;

  /**
   * Remembered so that unbind can remove the ll_left listener.
   */
  private View view7f080055;

  /**
   * Remembered so that unbind can remove the ll_right listener.
   */
  private View view7f080059;

  @UiThread
  public WalletPwDialog_ViewBinding(WalletPwDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletPwDialog_ViewBinding(final WalletPwDialog target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tvNo'", TextView.class);
    target.tvGoSet = Utils.findRequiredViewAsType(source, R.id.tv_go_set, "field 'tvGoSet'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_left, "method 'Onclick'");
    view7f080055 = view;
    // Debouncing drops quick repeat taps, so one press does not report the same choice twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // Reuses the local variable for the second control.
    view = Utils.findRequiredView(source, R.id.ll_right, "method 'Onclick'");
    view7f080059 = view;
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
    WalletPwDialog target = this.target;
    // Throws on a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvNo = null;
    target.tvGoSet = null;

    // Both listeners are removed so the views no longer call into the dialog.
    view7f080055.setOnClickListener(null);
    view7f080055 = null;
    view7f080059.setOnClickListener(null);
    view7f080059 = null;
  }
}
