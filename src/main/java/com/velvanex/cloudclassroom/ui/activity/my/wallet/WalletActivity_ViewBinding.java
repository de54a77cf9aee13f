/*
 * Connects WalletActivity's six view fields to views under a root view and attaches click
 * listeners to four rows, all of which call onClickItem, where the view id decides what happens.
 * The four clicked views are kept in fields so that unbind can detach their listeners after
 * nulling the activity's fields; a second unbind throws.
 */
package com.velvanex.cloudclassroom.ui.activity.my.wallet;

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

/**
 *
 * @desc 我的钱包
 */

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  private View view7f09052e;

  private View view7f09050a;

  private View view7f09034c;

  private View view7f090521;

  /**
   * Uses the activity's decor view as the root, so this must run after the activity's layout has
   * been set; each required lookup fails if its id is missing.
   */
  @UiThread public WalletActivity_ViewBinding(WalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvBinding = Utils.findRequiredViewAsType(source, R.id.tv_binding, "field 'mTvBinding'", TextView.class);
    target.mIvNoSetPassword = Utils.findRequiredViewAsType(source, R.id.iv_no_setPassword, "field 'mIvNoSetPassword'", ImageView.class);
    target.mTvNoSetPassword = Utils.findRequiredViewAsType(source, R.id.tv_no_setPassword, "field 'mTvNoSetPassword'", TextView.class);
    // The withdraw row is both a field and a click source, so it is looked up once and then cast,
    // while the other three rows are only fetched for their listeners.
    view = Utils.findRequiredView(source, R.id.rl_withdraw, "field 'mRlWithdraw' and method 'onClickItem'");
    target.mRlWithdraw = Utils.castView(view, R.id.rl_withdraw, "field 'mRlWithdraw'", LinearLayout.class);
    view7f09052e = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, which prevents opening the same screen twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_every_day, "method 'onClickItem'");
    view7f09050a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_set_password, "method 'onClickItem'");
    view7f09034c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sat, "method 'onClickItem'");
    view7f090521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickItem(p0);
      }
    });
  }

  @CallSuper @Override public void unbind() {
    WalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the work makes unbind one-shot, matching the check above.
    this.target = null;

    target.titleBar = null;
    target.mTvMoney = null;
    target.mTvBinding = null;
    target.mIvNoSetPassword = null;
    target.mTvNoSetPassword = null;
    target.mRlWithdraw = null;

    // Each stored view loses its listener, so those views stop holding the activity through the
    // anonymous listener classes.
    view7f09052e.setOnClickListener(null);
    view7f09052e = null;
    view7f09050a.setOnClickListener(null);
    view7f09050a = null;
    view7f09034c.setOnClickListener(null);
    view7f09034c = null;
    view7f090521.setOnClickListener(null);
    view7f090521 = null;
  }
}
