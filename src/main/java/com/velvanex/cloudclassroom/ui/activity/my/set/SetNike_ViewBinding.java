/*
 * Looks up the SetNike screen's title bar and nickname EditText under a root view and stores them
 * in the target's fields; unbind clears those fields again and may run only once.
 */
package com.velvanex.cloudclassroom.ui.activity.my.set;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velvanex.cloudclassroom.R;

/**
 * 设置昵称
 */

public class SetNike_ViewBinding implements Unbinder {
  private SetNike target;

  /**
   * Uses the activity's window decor view as the root, so the content view must already be set or
   * the required lookups fail.
   */
  @UiThread public SetNike_ViewBinding(SetNike target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public SetNike_ViewBinding(SetNike target, View source) {
    this.target = target;

    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    target.mEtNike = Utils.findRequiredViewAsType(source, R.id.et_nike, "field 'mEtNike'", EditText.class);
  }

  @CallSuper @Override public void unbind() {
    SetNike target = this.target;
    // The target is cleared first, so any second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar = null;
    target.mEtNike = null;
  }
}
