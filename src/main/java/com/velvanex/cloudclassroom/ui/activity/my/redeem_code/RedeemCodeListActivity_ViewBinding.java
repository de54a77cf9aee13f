package com.velvanex.cloudclassroom.ui.activity.my.redeem_code;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velvanex.cloudclassroom.R;

/**
 * Binds the annotated fields of RedeemCodeListActivity to views under the window's decor view, so
 * the content view must be set first; unbind() undoes the bindings, and only once.
 */
public class RedeemCodeListActivity_ViewBinding implements Unbinder {
  private RedeemCodeListActivity target;

  @UiThread
  public RedeemCodeListActivity_ViewBinding(RedeemCodeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedeemCodeListActivity_ViewBinding(RedeemCodeListActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedeemCodeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mRcy = null;
  }
}
