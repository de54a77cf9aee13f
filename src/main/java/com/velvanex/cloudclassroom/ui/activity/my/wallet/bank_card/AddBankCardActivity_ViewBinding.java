/*
 * Attaches AddBankCardActivity's annotated fields to views found in a root view and routes clicks
 * on the opening-bank text, the SMS countdown and the ll_ok view to onClickItem. The one-argument
 * constructor uses the window's decor view as that root. unbind clears the target's fields and
 * detaches the three listeners; it can run only once, and a second call throws
 * IllegalStateException.
 */
package com.velvanex.cloudclassroom.ui.activity.my.wallet.bank_card;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvanex.cloudclassroom.R;
import com.youyan.gear.widget.CountdownView;
import com.youyan.widget.ClearEditText;

public class AddBankCardActivity_ViewBinding implements Unbinder {
  private AddBankCardActivity target;

  /**
   * These three fields keep the clickable views so unbind can detach their listeners; ll_ok has no
   * field on the activity, so its reference here is the only handle to it.
   */
  private View view7f0906b5;

  private View view7f0900e4;

  private View view7f0902fe;

  @UiThread
  public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankCardActivity_ViewBinding(final AddBankCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has another type;
    // the quoted text names the field in that error.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // One lookup serves both the field cast and the click listener, which is why the description
    // names both the field and the method.
    view = Utils.findRequiredView(source, R.id.tv_opening_bank, "field 'mTvOpeningBank' and method 'onClickItem'");
    target.mTvOpeningBank = Utils.castView(view, R.id.tv_opening_bank, "field 'mTvOpeningBank'", TextView.class);
    view7f0906b5 = view;
    // DebouncingOnClickListener ignores a click that comes before the previous click's re-enable
    // has run on the main thread, so a fast double tap reaches onClickItem once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    target.mEtBankNumbers = Utils.findRequiredViewAsType(source, R.id.et_bank_numbers, "field 'mEtBankNumbers'", ClearEditText.class);
    target.mEtBankNameetBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_nameet_bank_name, "field 'mEtBankNameetBankName'", ClearEditText.class);
    target.mEtIdentityCard = Utils.findRequiredViewAsType(source, R.id.et_identity_card, "field 'mEtIdentityCard'", ClearEditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", ClearEditText.class);
    target.mCetCode = Utils.findRequiredViewAsType(source, R.id.cet_code, "field 'mCetCode'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.cv_get_sms_code, "field 'cvGetSmsCode' and method 'onClickItem'");
    target.cvGetSmsCode = Utils.castView(view, R.id.cv_get_sms_code, "field 'cvGetSmsCode'", CountdownView.class);
    view7f0900e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ok, "method 'onClickItem'");
    view7f0902fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddBankCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the check above instead of nulling the
    // fields a second time.
    this.target = null;

    target.tvContent = null;
    target.mTvOpeningBank = null;
    target.mEtBankNumbers = null;
    target.mEtBankNameetBankName = null;
    target.mEtIdentityCard = null;
    target.mEtPhone = null;
    target.mCetCode = null;
    target.cvGetSmsCode = null;

    // Listeners are removed before the references are dropped, so these views stop calling into
    // the activity after unbinding.
    view7f0906b5.setOnClickListener(null);
    view7f0906b5 = null;
    view7f0900e4.setOnClickListener(null);
    view7f0900e4 = null;
    view7f0902fe.setOnClickListener(null);
    view7f0902fe = null;
  }
}
