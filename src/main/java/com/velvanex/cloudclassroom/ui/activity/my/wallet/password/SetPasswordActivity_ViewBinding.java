/*
 * Wires SetPasswordActivity's seven @BindView fields and its @OnClick handler to the layout
 * through ButterKnife. The confirm row and the forgot-password link are each fetched once, cast
 * into their fields and given a debounced listener that forwards to onclick. The two listener
 * views are also kept so unbind can detach them. unbind may run only once and clears every field
 * it set.
 */
package com.velvanex.cloudclassroom.ui.activity.my.wallet.password;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.jungly.gridpasswordview.GridPasswordView;
import com.velvanex.cloudclassroom.R;

public class SetPasswordActivity_ViewBinding implements Unbinder {
  private SetPasswordActivity target;

  private View view7f0902fe;

  private View view7f09065d;

  @UiThread
  public SetPasswordActivity_ViewBinding(SetPasswordActivity target) {
    // Binds against the activity's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPasswordActivity_ViewBinding(final SetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.mGpd = Utils.findRequiredViewAsType(source, R.id.gpv, "field 'mGpd'", GridPasswordView.class);
    target.mLlOut = Utils.findRequiredViewAsType(source, R.id.ll_out, "field 'mLlOut'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_ok, "field 'llGoCourse' and method 'onclick'");
    target.llGoCourse = Utils.castView(view, R.id.ll_ok, "field 'llGoCourse'", LinearLayout.class);
    view7f0902fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    // Both clickable views share onclick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_forget_pw, "field 'mTvForgetPw' and method 'onclick'");
    target.mTvForgetPw = Utils.castView(view, R.id.tv_forget_pw, "field 'mTvForgetPw'", TextView.class);
    view7f09065d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // mTvPswContent is bound after the listeners; initView overwrites its text in the old-password
    // mode.
    target.mTvPswContent = Utils.findRequiredViewAsType(source, R.id.tv_psw_content, "field 'mTvPswContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mGpd = null;
    target.mLlOut = null;
    target.llGoCourse = null;
    target.mTvContent = null;
    target.mTvForgetPw = null;
    target.mTvPswContent = null;

    // Removing the listeners drops their references to the activity, whose field was nulled just
    // above.
    view7f0902fe.setOnClickListener(null);
    view7f0902fe = null;
    view7f09065d.setOnClickListener(null);
    view7f09065d = null;
  }
}
