/*
 * Binds the list and the swipe-refresh layout of BillFragemnt from a root view, and sets them back
 * to null on unbind. A missing id or the wrong view type throws at bind time.
 */
package com.velvanex.cloudclassroom.ui.fragment.my.wallet.bill;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvanex.cloudclassroom.R;

public class BillFragemnt_ViewBinding implements Unbinder {
  private BillFragemnt target;

  @UiThread
  public BillFragemnt_ViewBinding(BillFragemnt target, View source) {
    this.target = target;

    target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerView.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.mSrl, "field 'mSrl'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillFragemnt target = this.target;
    // unbind may run only once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcy = null;
    target.mSrl = null;
  }
}
