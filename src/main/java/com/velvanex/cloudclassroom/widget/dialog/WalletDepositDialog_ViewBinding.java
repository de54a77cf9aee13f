/*
 * Binds WalletDepositDialog to its layout: it fills mGpv from gpv and mTvContent from tv_content,
 * and sends ll_delete clicks to Onclick. unbind clears the fields and the listener and may run
 * only once. Each lookup throws if its id is absent.
 */
package com.velvanex.cloudclassroom.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jungly.gridpasswordview.GridPasswordView;
import com.velvanex.cloudclassroom.R;

public class WalletDepositDialog_ViewBinding implements Unbinder {
  private WalletDepositDialog target;

  private View view7f080160;

  @UiThread
  public WalletDepositDialog_ViewBinding(WalletDepositDialog target) {
    // Searches from the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletDepositDialog_ViewBinding(final WalletDepositDialog target, View source) {
    this.target = target;

    View view;
    target.mGpv = Utils.findRequiredViewAsType(source, R.id.gpv, "field 'mGpv'", GridPasswordView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_delete, "method 'Onclick'");
    view7f080160 = view;
    // Debounced, so a burst of quick taps reaches Onclick once.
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
    WalletDepositDialog target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the dialog's view fields so they stop holding the views.
    target.mGpv = null;
    target.mTvContent = null;

    view7f080160.setOnClickListener(null);
    view7f080160 = null;
  }
}
