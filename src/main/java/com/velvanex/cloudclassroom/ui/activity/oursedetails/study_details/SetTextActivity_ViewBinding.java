package com.velvanex.cloudclassroom.ui.activity.oursedetails.study_details;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velvanex.cloudclassroom.R;

/**
 * Binds the annotated fields of SetTextActivity to views under the window's decor view, so the
 * content view must be set first; unbind() undoes the bindings, and only once.
 */
public class SetTextActivity_ViewBinding implements Unbinder {
  private SetTextActivity target;

  @UiThread
  public SetTextActivity_ViewBinding(SetTextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetTextActivity_ViewBinding(SetTextActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetTextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mEtContent = null;
  }
}
