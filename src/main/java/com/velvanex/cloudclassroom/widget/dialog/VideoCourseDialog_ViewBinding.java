/*
 * Connects VideoCourseDialog to its layout. It finds the RecyclerView for mRcy, routes clicks on
 * ll_delete to the dialog's Onclick, and unbind undoes both. Each lookup throws if the layout
 * lacks its id.
 */
package com.velvanex.cloudclassroom.widget.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvanex.cloudclassroom.R;

public class VideoCourseDialog_ViewBinding implements Unbinder {
  private VideoCourseDialog target;

  /**
   * Kept so that unbind can detach the click listener from ll_delete.
   */
  private View view7f080160;

  @UiThread
  public VideoCourseDialog_ViewBinding(VideoCourseDialog target) {
    // Uses the dialog window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoCourseDialog_ViewBinding(final VideoCourseDialog target, View source) {
    this.target = target;

    View view;
    target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_delete, "method 'Onclick'");
    view7f080160 = view;
    // The debouncing listener drops rapid repeat taps before forwarding to Onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCourseDialog target = this.target;
    // A second unbind throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcy = null;

    view7f080160.setOnClickListener(null);
    view7f080160 = null;
  }
}
