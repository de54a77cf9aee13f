/*
 * Binds RedeemCodeActivity's views to its fields and routes clicks on the history link and the
 * exchange button to its Onclick method. A lookup fails with an exception naming the field if a
 * required id is missing from the layout. The two clickable views are kept in fields so that
 * unbind can detach their listeners. unbind clears every bound field and both listeners, and a
 * second call throws IllegalStateException.
 */
package com.velvanex.cloudclassroom.ui.activity.my.redeem_code;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velvanex.cloudclassroom.R;

public class RedeemCodeActivity_ViewBinding implements Unbinder {
  private RedeemCodeActivity target;

  private View view7f0904dd;

  private View view7f0902b9;

  @UiThread
  public RedeemCodeActivity_ViewBinding(RedeemCodeActivity target) {
    // Binds against the activity window's decor view, so the whole content hierarchy is searched
    // for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedeemCodeActivity_ViewBinding(final RedeemCodeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.redeem_code_list, "field 'mRedeemCodeList' and method 'Onclick'");
    target.mRedeemCodeList = Utils.castView(view, R.id.redeem_code_list, "field 'mRedeemCodeList'", TextView.class);
    view7f0904dd = view;
    // Wrapping the click in a DebouncingOnClickListener keeps quick repeated taps from reaching
    // Onclick more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mEtConversion = Utils.findRequiredViewAsType(source, R.id.conversion, "field 'mEtConversion'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_exchange, "field 'mLlExchange' and method 'Onclick'");
    target.mLlExchange = Utils.castView(view, R.id.ll_exchange, "field 'mLlExchange'", LinearLayout.class);
    view7f0902b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.mTvExchange = Utils.findRequiredViewAsType(source, R.id.tv_exchange, "field 'mTvExchange'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedeemCodeActivity target = this.target;
    // Clearing target first makes unbind one-shot; the null check turns a repeated call into an
    // explicit error instead of a null dereference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRedeemCodeList = null;
    target.mTitleBar = null;
    target.mEtConversion = null;
    target.mLlExchange = null;
    target.mTvExchange = null;

    view7f0904dd.setOnClickListener(null);
    view7f0904dd = null;
    view7f0902b9.setOnClickListener(null);
    view7f0902b9 = null;
  }
}
