/*
 * Wires the three option views of WithdrawDialog to its single Onclick method, which tells them
 * apart by id. No dialog fields are filled here. unbind detaches all three listeners and may run
 * only once. Construction throws if any of the ids is missing from the layout.
 */
package com.velvanex.cloudclassroom.widget.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvanex.cloudclassroom.R;

public class WithdrawDialog_ViewBinding implements Unbinder {
  private WithdrawDialog target;

  /**
   * Held so that unbind can remove the tv_camera listener; view7f080395 and view7f080392 do the
   * same for tv_camera_photo and tv_camera_cancel.
   */
  private View view7f080390;

  private View view7f080395;

  private View view7f080392;

  @UiThread
  public WithdrawDialog_ViewBinding(WithdrawDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawDialog_ViewBinding(final WithdrawDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_camera, "method 'Onclick'");
    view7f080390 = view;
    // Each listener is debouncing, so rapid taps reach Onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_camera_photo, "method 'Onclick'");
    view7f080395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_camera_cancel, "method 'Onclick'");
    view7f080392 = view;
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
    // Checks the field directly; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // There are no dialog fields to clear, so only the three listeners are removed after this.
    target = null;

    view7f080390.setOnClickListener(null);
    view7f080390 = null;
    view7f080395.setOnClickListener(null);
    view7f080395 = null;
    view7f080392.setOnClickListener(null);
    view7f080392 = null;
  }
}
