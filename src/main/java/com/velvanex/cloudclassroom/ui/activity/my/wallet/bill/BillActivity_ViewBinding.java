/*
 * Connects BillActivity to its layout by finding each required view by id and assigning it, cast
 * to its type, into the activity's fields. Clicks on the year row are sent to onClickItem through
 * a debouncing listener. unbind undoes this by nulling the fields and removing the listener, and
 * it throws if called a second time.
 */
package com.velvanex.cloudclassroom.ui.activity.my.wallet.bill;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velvanex.cloudclassroom.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BillActivity_ViewBinding implements Unbinder {
  private BillActivity target;

  private View llBillYearView;

  @UiThread
  public BillActivity_ViewBinding(BillActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillActivity_ViewBinding(final BillActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the given description string if the id is missing or the
    // view has another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.mGi, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mTvIncrease = Utils.findRequiredViewAsType(source, R.id.tv_increase, "field 'mTvIncrease'", TextView.class);
    target.mTvReduce = Utils.findRequiredViewAsType(source, R.id.tv_reduce, "field 'mTvReduce'", TextView.class);
    target.mTvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mTvYear'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bill_year, "method 'onClickItem'");
    // Kept so unbind can detach the click listener later.
    llBillYearView = view;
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
    BillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind call fail the null check above.
    this.target = null;

    target.titleBar = null;
    target.mVp = null;
    target.mMagicIndicator = null;
    target.mTvIncrease = null;
    target.mTvReduce = null;
    target.mTvYear = null;

    llBillYearView.setOnClickListener(null);
    llBillYearView = null;
  }
}
