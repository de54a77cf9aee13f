/*
 * Looks up HomeFragment's list and refresh layout by ID in its inflated view. The constructor
 * fails loudly if either view is missing or of another type, and unbind() clears the two fields.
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

/**
 * Binds the annotated fields of HomeFragment to views in its inflated layout; unbind() undoes the
 * bindings, and only once.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * source is the fragment's inflated root, and both lookups search only under it.
   */
  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerView.class);
    target.mSr = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'mSr'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Clearing target first makes a second unbind() throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcy = null;
    target.mSr = null;
  }
}
