/*
 * Binds TextOne's et_tx field to the GridPasswordView with id et_tx under a root view, which is
 * the decor view by default, and nulls the field again on unbind. unbind clears target first, so a
 * second call throws IllegalStateException.
 */
package com.velvanex.cloudclassroom.ui.activity.other;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jungly.gridpasswordview.GridPasswordView;
import com.velvanex.cloudclassroom.R;

public class TextOne_ViewBinding implements Unbinder {
  private TextOne target;

  @UiThread
  public TextOne_ViewBinding(TextOne target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TextOne_ViewBinding(TextOne target, View source) {
    this.target = target;

    target.et_tx = Utils.findRequiredViewAsType(source, R.id.et_tx, "field 'et_tx'", GridPasswordView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextOne target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_tx = null;
  }
}
