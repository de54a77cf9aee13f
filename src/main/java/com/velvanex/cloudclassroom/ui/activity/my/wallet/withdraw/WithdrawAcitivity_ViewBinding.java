/*
 * Fills each annotated view field of WithdrawAcitivity from a root view and attaches debouncing
 * click listeners. Both ll_ok and ll_go_bank forward their clicks to onClickItem, which chooses
 * the action by view id. Lookups throw, naming the field or method, when a required view is
 * missing or has the wrong type. unbind clears every field and both listeners, and it may run only
 * once, since a second call throws.
 */
package com.velvanex.cloudclassroom.ui.activity.my.wallet.withdraw;

import android.view.View;
import android.widget.EditText;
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

public class WithdrawAcitivity_ViewBinding implements Unbinder {
  private WithdrawAcitivity target;

  /**
   * Holds ll_ok so its listener can be removed in unbind.
   */
  private View view7f0902fe;

  /**
   * Holds ll_go_bank, which has no field in the activity, so this reference is the only way unbind
   * can reach it.
   */
  private View view7f0902c0;

  @UiThread
  public WithdrawAcitivity_ViewBinding(WithdrawAcitivity target) {
    // Searches the window's decor view, so it finds views only after the activity's content has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawAcitivity_ViewBinding(final WithdrawAcitivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.mEtMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'mEtMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_ok, "field 'llOk' and method 'onClickItem'");
    target.llOk = Utils.castView(view, R.id.ll_ok, "field 'llOk'", LinearLayout.class);
    view7f0902fe = view;
    // Debouncing drops a rapid repeat tap, so a double tap does not open two password dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mIvBank = Utils.findRequiredViewAsType(source, R.id.iv_bank, "field 'mIvBank'", ImageView.class);
    target.mTvBankContent = Utils.findRequiredViewAsType(source, R.id.tv_bank_content, "field 'mTvBankContent'", TextView.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
    // This view is bound for its click only; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.ll_go_bank, "method 'onClickItem'");
    view7f0902c0 = view;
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
    WithdrawAcitivity target = this.target;
    // Reaching this line twice means a second unbind, which throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mEtMoney = null;
    target.llOk = null;
    target.mTvContent = null;
    target.mIvBank = null;
    target.mTvBankContent = null;
    target.mTvBalance = null;

    // Listeners are removed through the stored references because the activity fields are already
    // null.
    view7f0902fe.setOnClickListener(null);
    view7f0902fe = null;
    view7f0902c0.setOnClickListener(null);
    view7f0902c0 = null;
  }
}
