/*
 * Connects DiscountCouponActivity's annotated fields to views found under a root view and sends
 * clicks on ll_import_data to OnclickItem. The one-argument constructor uses the activity window's
 * decor view as that root. unbind nulls each bound field and removes the click listener, and it
 * may run only once.
 */
package com.velvanex.cloudclassroom.ui.activity.my.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velvanex.cloudclassroom.R;

public class DiscountCouponActivity_ViewBinding implements Unbinder {
  private DiscountCouponActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View view7f0902ca;

  @UiThread
  public DiscountCouponActivity_ViewBinding(DiscountCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscountCouponActivity_ViewBinding(final DiscountCouponActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes this throw, and the quoted text names the
    // field in the message.
    target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_import_data, "field 'llImportData' and method 'OnclickItem'");
    target.llImportData = Utils.castView(view, R.id.ll_import_data, "field 'llImportData'", LinearLayout.class);
    view7f0902ca = view;
    // The debouncing listener ignores a click that lands while a previous one is still being
    // handled, so rapid taps open one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickItem(p0);
      }
    });
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mRcyHead = Utils.findRequiredViewAsType(source, R.id.mRcyHead, "field 'mRcyHead'", RecyclerView.class);
    target.mTvLimitedTime = Utils.findRequiredViewAsType(source, R.id.tv_limited_time, "field 'mTvLimitedTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountCouponActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcy = null;
    target.llImportData = null;
    target.mIvRight = null;
    target.mTitleBar = null;
    target.mRcyHead = null;
    target.mTvLimitedTime = null;

    // Removing the listener drops its reference to the activity, so the view no longer calls
    // OnclickItem.
    view7f0902ca.setOnClickListener(null);
    view7f0902ca = null;
  }
}
