/*
 * Binds DialogCoupon's views. It finds the FrameLayout and the three clickable rows, sends each
 * row's clicks to DialogCoupon.Onclick, and keeps the rows so unbind can detach them. Every lookup
 * is required and throws if its id is absent, so the dialog's content must already be set. unbind
 * works once, and a second call throws.
 */
package com.velvanex.cloudclassroom.widget;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvanex.cloudclassroom.R;

public class DialogCoupon_ViewBinding implements Unbinder {
  private DialogCoupon target;

  private View llSelectOutView;
  private View llUnSelectOutView;
  private View llOkView;

  @UiThread
  public DialogCoupon_ViewBinding(DialogCoupon target) {
    // Uses the dialog window's decor view as the root, so ids are searched across the whole dialog
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogCoupon_ViewBinding(final DialogCoupon target, View source) {
    this.target = target;

    View view;
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_select_out, "method 'Onclick'");
    llSelectOutView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before they reach Onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_un_select_out, "method 'Onclick'");
    llUnSelectOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ok, "method 'Onclick'");
    llOkView = view;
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
    DialogCoupon target = this.target;
    // Nulling target marks the binding as released, which is what makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl = null;

    // Removing the listeners cuts the link from these views back to the dialog.
    llSelectOutView.setOnClickListener(null);
    llSelectOutView = null;
    llUnSelectOutView.setOnClickListener(null);
    llUnSelectOutView = null;
    llOkView.setOnClickListener(null);
    llOkView = null;
  }
}
