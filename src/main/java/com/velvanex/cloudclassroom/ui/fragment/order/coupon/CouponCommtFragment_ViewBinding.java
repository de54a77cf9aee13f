/*
 * Butter Knife binding for CouponCommtFragment. The constructor finds the RecyclerView with id
 * mRcy under the source view and stores it in the fragment. unbind clears that field again.
 */
package com.velvanex.cloudclassroom.ui.fragment.order.coupon;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvanex.cloudclassroom.R;

public class CouponCommtFragment_ViewBinding implements Unbinder {
  private CouponCommtFragment target;

  @UiThread
  public CouponCommtFragment_ViewBinding(CouponCommtFragment target, View source) {
    this.target = target;

    target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponCommtFragment target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcy = null;
  }
}
