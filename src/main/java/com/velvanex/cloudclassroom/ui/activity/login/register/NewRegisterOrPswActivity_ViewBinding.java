/*
 * Connects NewRegisterOrPswActivity to its layout. The constructor looks up each view by id under
 * a source view, casts it, stores it in the activity's field, and attaches a debounced click
 * listener that forwards to Onclick. unbind undoes this by nulling the fields and removing the
 * listeners, and a second call throws. It must be constructed after the activity's content view
 * exists.
 */
package com.velvanex.cloudclassroom.ui.activity.login.register;

import android.view.View;
import android.widget.ImageView;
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

public class NewRegisterOrPswActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which later serves as the sign that bindings are cleared.
   */
  private NewRegisterOrPswActivity target;

  /**
   * The click-target views are kept so that unbind can detach their listeners, including those
   * that have no activity field.
   */
  private View viewLicense;
  private View viewPrivacy;
  private View viewVerificationLogin;
  private View viewGoLog;
  private View viewLoginQq;
  private View viewLoginWx;
  private View viewCode;
  private View viewAgreement;

  @UiThread
  public NewRegisterOrPswActivity_ViewBinding(NewRegisterOrPswActivity target) {
    // The source defaults to the window's decor view, so the layout must already be set or the
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewRegisterOrPswActivity_ViewBinding(final NewRegisterOrPswActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has the wrong type, and the
    // quoted text names the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    View view;
    // A view that is both a field and a click target is found once, cast into the field, stored
    // for unbinding, and then given its listener.
    view = Utils.findRequiredView(source, R.id.tv_set_bottom_1, "field 'licenseTextView' and method 'Onclick'");
    target.licenseTextView = Utils.castView(view, R.id.tv_set_bottom_1, "field 'licenseTextView'", TextView.class);
    viewLicense = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still being
    // handled, so a quick double tap calls Onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.Onclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_bottom_2, "field 'privacyTextView' and method 'Onclick'");
    target.privacyTextView = Utils.castView(view, R.id.tv_set_bottom_2, "field 'privacyTextView'", TextView.class);
    viewPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.Onclick(clickedView);
      }
    });
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", ClearEditText.class);
    target.mEtSmsCode = Utils.findRequiredViewAsType(source, R.id.cet_code, "field 'mEtSmsCode'", ClearEditText.class);
    target.mCdGetSmsCode = Utils.findRequiredViewAsType(source, R.id.cv_get_sms_code, "field 'mCdGetSmsCode'", CountdownView.class);
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_verification_login, "field 'mTvVerificationLogin' and method 'Onclick'");
    target.mTvVerificationLogin = Utils.castView(view, R.id.tv_verification_login, "field 'mTvVerificationLogin'", TextView.class);
    viewVerificationLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.Onclick(clickedView);
      }
    });
    target.mLlSetPsw = Utils.findRequiredViewAsType(source, R.id.ll_set_psw, "field 'mLlSetPsw'", LinearLayout.class);
    target.mLlSetPswAgin = Utils.findRequiredViewAsType(source, R.id.ll_set_psw_agin, "field 'mLlSetPswAgin'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mTvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'mTvBottom'", TextView.class);
    target.mEtNewPsw = Utils.findRequiredViewAsType(source, R.id.et_new_psw, "field 'mEtNewPsw'", ClearEditText.class);
    target.mEtNewPswAgin = Utils.findRequiredViewAsType(source, R.id.et_new_psw_agin, "field 'mEtNewPswAgin'", ClearEditText.class);
    target.mTvPhoneContent = Utils.findRequiredViewAsType(source, R.id.tv_phone_content, "field 'mTvPhoneContent'", TextView.class);
    target.mLlPhoneNumber = Utils.findRequiredViewAsType(source, R.id.ll_phone_number, "field 'mLlPhoneNumber'", LinearLayout.class);
    target.mIvAgreement = Utils.findRequiredViewAsType(source, R.id.iv_agreement, "field 'mIvAgreement'", ImageView.class);
    // These ids have no field in the activity; they are bound only to route clicks to Onclick.
    view = Utils.findRequiredView(source, R.id.ll_go_log, "method 'Onclick'");
    viewGoLog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.Onclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_qq, "method 'Onclick'");
    viewLoginQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.Onclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_wx, "method 'Onclick'");
    viewLoginWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.Onclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_code, "method 'Onclick'");
    viewCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.Onclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_agreement, "method 'Onclick'");
    viewAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.Onclick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewRegisterOrPswActivity target = this.target;
    // Calling unbind a second time fails here, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the other work, so any later call is detected even if a later step
    // throws.
    this.target = null;

    // Releasing the fields stops the activity from holding the views; any use of them after unbind
    // throws a NullPointerException.
    target.mTitleBar = null;
    target.licenseTextView = null;
    target.privacyTextView = null;
    target.mEtPhone = null;
    target.mEtSmsCode = null;
    target.mCdGetSmsCode = null;
    target.mLlBottom = null;
    target.mTvVerificationLogin = null;
    target.mLlSetPsw = null;
    target.mLlSetPswAgin = null;
    target.tvTitle = null;
    target.mTvBottom = null;
    target.mEtNewPsw = null;
    target.mEtNewPswAgin = null;
    target.mTvPhoneContent = null;
    target.mLlPhoneNumber = null;
    target.mIvAgreement = null;

    // Each listener holds the activity, so removing it from its view ends that reference before
    // the stored view is released.
    viewLicense.setOnClickListener(null);
    viewLicense = null;
    viewPrivacy.setOnClickListener(null);
    viewPrivacy = null;
    viewVerificationLogin.setOnClickListener(null);
    viewVerificationLogin = null;
    viewGoLog.setOnClickListener(null);
    viewGoLog = null;
    viewLoginQq.setOnClickListener(null);
    viewLoginQq = null;
    viewLoginWx.setOnClickListener(null);
    viewLoginWx = null;
    viewCode.setOnClickListener(null);
    viewCode = null;
    viewAgreement.setOnClickListener(null);
    viewAgreement = null;
  }
}
