/*
 * Connects a PrivacyDialog to its layout. It assigns the tv_content text view and routes clicks on
 * ll_no and ll_ok through debouncing listeners to the dialog's single onclick(View) method, which
 * tells the two apart by view id. Both row views are kept so that unbind can detach their
 * listeners. unbind also nulls tv_content and throws if it runs twice.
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

public class PrivacyDialog_ViewBinding implements Unbinder {
  private PrivacyDialog target;

  private View view7f0902f7;

  private View view7f0902fe;

  @UiThread
  public PrivacyDialog_ViewBinding(PrivacyDialog target) {
    // Uses the dialog window's decor view as the search root for every lookup below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrivacyDialog_ViewBinding(final PrivacyDialog target, View source) {
    this.target = target;

    View view;
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_no, "method 'onclick'");
    view7f0902f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ok, "method 'onclick'");
    view7f0902fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a repeated call hits the check above.
    this.target = null;

    target.tv_content = null;

    view7f0902f7.setOnClickListener(null);
    view7f0902f7 = null;
    view7f0902fe.setOnClickListener(null);
    view7f0902fe = null;
  }
}
