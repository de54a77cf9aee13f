/*
 * Looks up each annotated view of SetPasswordAgainActivity from a root view and assigns it to the
 * matching field. It also routes clicks on ll_ok to onclick. A required view that is missing or
 * has the wrong type makes the lookup throw, naming the field. unbind reverses this by nulling the
 * fields and removing the click listener, and it may run only once.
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

public class SetPasswordAgainActivity_ViewBinding implements Unbinder {
  private SetPasswordAgainActivity target;

  /**
   * Keeps the ll_ok view itself so unbind can still remove its listener after the target's fields
   * are cleared.
   */
  private View view7f0902fe;

  @UiThread
  public SetPasswordAgainActivity_ViewBinding(SetPasswordAgainActivity target) {
    // Uses the window's decor view as the root, so it finds the views only after the activity's
    // content has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPasswordAgainActivity_ViewBinding(final SetPasswordAgainActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.mGpd = Utils.findRequiredViewAsType(source, R.id.gpv, "field 'mGpd'", GridPasswordView.class);
    target.mLlOut = Utils.findRequiredViewAsType(source, R.id.ll_out, "field 'mLlOut'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_ok, "field 'llGoCourse' and method 'onclick'");
    target.llGoCourse = Utils.castView(view, R.id.ll_ok, "field 'llGoCourse'", LinearLayout.class);
    view7f0902fe = view;
    // The debouncing listener drops a rapid repeat tap, so a quick double tap does not submit the
    // password twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.tvForgetPw = Utils.findRequiredViewAsType(source, R.id.tv_forget_pw, "field 'tvForgetPw'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetPasswordAgainActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.mGpd = null;
    target.mLlOut = null;
    target.llGoCourse = null;
    target.mTvContent = null;
    target.tvForgetPw = null;

    // Goes through the stored reference because target.llGoCourse was nulled just above.
    view7f0902fe.setOnClickListener(null);
    view7f0902fe = null;
  }
}
