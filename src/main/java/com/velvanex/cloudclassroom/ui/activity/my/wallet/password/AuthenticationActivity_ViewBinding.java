/*
 * Connects AuthenticationActivity's @BindView fields and @OnClick handler to its layout through
 * ButterKnife. The constructor looks up each view by id in the given source and throws if one is
 * missing or of the wrong type. It routes clicks on the confirm and code rows to onclick. unbind
 * reverses this once: it clears the activity's fields and detaches both click listeners.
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
import com.velvanex.cloudclassroom.R;
import com.youyan.gear.widget.CountdownView;
import com.youyan.widget.ClearEditText;

public class AuthenticationActivity_ViewBinding implements Unbinder {
  private AuthenticationActivity target;

  private View view7f0902fe;

  private View view7f090290;

  @UiThread
  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    // Without an explicit source, the activity's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.mEtSmsCode = Utils.findRequiredViewAsType(source, R.id.cet_code, "field 'mEtSmsCode'", ClearEditText.class);
    target.mTvPhoneContent = Utils.findRequiredViewAsType(source, R.id.tv_phone_content, "field 'mTvPhoneContent'", TextView.class);
    // The confirm row is both a bound field and a click target, so it is fetched once as a View
    // and then cast.
    view = Utils.findRequiredView(source, R.id.ll_ok, "field 'llOk' and method 'onclick'");
    target.llOk = Utils.castView(view, R.id.ll_ok, "field 'llOk'", LinearLayout.class);
    view7f0902fe = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one burst of taps does not reach
    // onclick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mCvGetSmsCode = Utils.findRequiredViewAsType(source, R.id.cv_get_sms_code, "field 'mCvGetSmsCode'", CountdownView.class);
    view = Utils.findRequiredView(source, R.id.ll_code, "method 'onclick'");
    // Kept only so unbind can remove the listener; the code row has no field on the activity.
    view7f090290 = view;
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
    AuthenticationActivity target = this.target;
    // A second unbind call fails here, before it reaches the listener views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mEtSmsCode = null;
    target.mTvPhoneContent = null;
    target.llOk = null;
    target.mTvContent = null;
    target.mCvGetSmsCode = null;

    view7f0902fe.setOnClickListener(null);
    view7f0902fe = null;
    view7f090290.setOnClickListener(null);
    view7f090290 = null;
  }
}
