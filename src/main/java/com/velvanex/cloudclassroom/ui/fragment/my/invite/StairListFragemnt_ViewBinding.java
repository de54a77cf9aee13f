/*
 * Looks up the list and the refresh layout by id in the given root and assigns them to
 * StairListFragemnt's bound fields; findRequiredViewAsType throws if either is missing or has the
 * wrong type. unbind clears both fields and the target, so calling it twice throws
 * IllegalStateException.
 */
package com.velvanex.cloudclassroom.ui.fragment.my.invite;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvanex.cloudclassroom.R;

public class StairListFragemnt_ViewBinding implements Unbinder {
  private StairListFragemnt target;

  @UiThread
  public StairListFragemnt_ViewBinding(StairListFragemnt target, View source) {
    this.target = target;

    target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerView.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.mSrl, "field 'mSrl'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StairListFragemnt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcy = null;
    target.mSrl = null;
  }
}
