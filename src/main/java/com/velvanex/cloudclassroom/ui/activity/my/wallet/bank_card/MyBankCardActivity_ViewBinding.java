/*
 * Binds MyBankCardActivity's seven view fields from a root view, defaulting to the window's decor
 * view, and sets them back to null in unbind. No click listeners are attached here; unbinding the
 * card goes through the activity's onRightClick. unbind runs once per binding, and a second call
 * finds target cleared and throws IllegalStateException.
 */
package com.velvanex.cloudclassroom.ui.activity.my.wallet.bank_card;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velvanex.cloudclassroom.R;

public class MyBankCardActivity_ViewBinding implements Unbinder {
  private MyBankCardActivity target;

  @UiThread
  public MyBankCardActivity_ViewBinding(MyBankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBankCardActivity_ViewBinding(MyBankCardActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the root or the view is not of the expected
    // class, so a layout lacking any of these ids fails at bind time.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'mTvBankName'", TextView.class);
    target.mTvBankNumber = Utils.findRequiredViewAsType(source, R.id.tv_bank_number, "field 'mTvBankNumber'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvOpeningBank = Utils.findRequiredViewAsType(source, R.id.tv_opening_bank, "field 'mTvOpeningBank'", TextView.class);
    target.mIvBgBank = Utils.findRequiredViewAsType(source, R.id.iv_bg_bank, "field 'mIvBgBank'", ImageView.class);
    target.mRlBankBg = Utils.findRequiredViewAsType(source, R.id.rl_bank_bg, "field 'mRlBankBg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local before clearing the field lets the nulling below go ahead while
    // any later unbind sees null.
    MyBankCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mTvBankName = null;
    target.mTvBankNumber = null;
    target.mTvName = null;
    target.mTvOpeningBank = null;
    target.mIvBgBank = null;
    target.mRlBankBg = null;
  }
}
