/*
 * Connects HomePracticeFragment's two view fields to the views with ids mRcy and smart_refresh
 * inside the given root, and clears them again on unbind.
 */
package com.velvanex.cloudclassroom.ui.fragment.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.velvanex.cloudclassroom.R;

public class HomePracticeFragment_ViewBinding implements Unbinder {
  private HomePracticeFragment target;

  @UiThread
  public HomePracticeFragment_ViewBinding(HomePracticeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message.
    target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePracticeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first, so a second unbind throws instead of silently running
    // again.
    this.target = null;

    target.mRcy = null;
    target.refreshLayout = null;
  }
}
