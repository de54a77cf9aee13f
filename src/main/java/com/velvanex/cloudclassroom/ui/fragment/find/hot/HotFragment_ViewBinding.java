/*
 * Connects HotFragment to its inflated layout: the constructor looks up mRcy and iv_issue in
 * source, stores them in the fragment's fields and forwards iv_issue clicks to setOnclick, and
 * unbind undoes all of it.
 */
package com.velvanex.cloudclassroom.ui.fragment.find.hot;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvanex.cloudclassroom.R;

public class HotFragment_ViewBinding implements Unbinder {
  private HotFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View view7f0901ea;

  @UiThread
  public HotFragment_ViewBinding(final HotFragment target, View source) {
    this.target = target;

    View view;
    target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_issue, "field 'mIvIssue' and method 'setOnclick'");
    target.mIvIssue = Utils.castView(view, R.id.iv_issue, "field 'mIvIssue'", ImageView.class);
    view7f0901ea = view;
    // The debouncing listener drops rapid repeat taps, so a quick burst of taps opens one popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setOnclick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HotFragment target = this.target;
    // A second unbind call fails here, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcy = null;
    target.mIvIssue = null;

    view7f0901ea.setOnClickListener(null);
    view7f0901ea = null;
  }
}
