/*
 * Looks up the six views SetFristPasswordActivity declares with @BindView and assigns them to its
 * fields. It uses ButterKnife's required lookups, which throw when an id is missing or has the
 * wrong type. No click listeners are registered, so unbind only nulls the fields, and it may run
 * once per binding.
 */
package com.velvanex.cloudclassroom.ui.activity.my.wallet.password;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.jungly.gridpasswordview.GridPasswordView;
import com.velvanex.cloudclassroom.R;

public class SetFristPasswordActivity_ViewBinding implements Unbinder {
  private SetFristPasswordActivity target;

  @UiThread
  public SetFristPasswordActivity_ViewBinding(SetFristPasswordActivity target) {
    // Searches the activity's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetFristPasswordActivity_ViewBinding(SetFristPasswordActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.mGpd = Utils.findRequiredViewAsType(source, R.id.gpv, "field 'mGpd'", GridPasswordView.class);
    target.mLlOut = Utils.findRequiredViewAsType(source, R.id.ll_out, "field 'mLlOut'", LinearLayout.class);
    // The ll_ok row is bound to llGoCourse here, and the activity hides it in initView.
    target.llGoCourse = Utils.findRequiredViewAsType(source, R.id.ll_ok, "field 'llGoCourse'", LinearLayout.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvForgetPw = Utils.findRequiredViewAsType(source, R.id.tv_forget_pw, "field 'mTvForgetPw'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetFristPasswordActivity target = this.target;
    // Clearing target first makes a repeated unbind fail fast with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mGpd = null;
    target.mLlOut = null;
    target.llGoCourse = null;
    target.mTvContent = null;
    target.mTvForgetPw = null;
  }
}
