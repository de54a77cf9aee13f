/*
 * Looks up the refresh layout, the pinned-header list and the no-data text view by id in the given
 * root, and stores them in SharePayListFragemnt's bound fields. findRequiredViewAsType throws if a
 * view is missing or has the wrong type. unbind nulls those fields and the target, so a second
 * unbind throws IllegalStateException.
 */
package com.velvanex.cloudclassroom.ui.fragment.my.invite;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.widget.pinnedheader.PinnedHeaderRecyclerView;

public class SharePayListFragemnt_ViewBinding implements Unbinder {
  private SharePayListFragemnt target;

  @UiThread
  public SharePayListFragemnt_ViewBinding(SharePayListFragemnt target, View source) {
    this.target = target;

    target.mSrl = Utils.findRequiredViewAsType(source, R.id.mSrl, "field 'mSrl'", SwipeRefreshLayout.class);
    target.mPrRcy = Utils.findRequiredViewAsType(source, R.id.mRcyList, "field 'mPrRcy'", PinnedHeaderRecyclerView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SharePayListFragemnt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any later unbind call fail at the null check.
    this.target = null;

    target.mSrl = null;
    target.mPrRcy = null;
    target.mTvNoData = null;
  }
}
