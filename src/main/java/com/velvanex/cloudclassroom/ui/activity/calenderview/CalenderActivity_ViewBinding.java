/*
 * Binds CalenderActivity's fields to views found by id under a root view, and routes clicks on
 * tv_title and iv_finish through debouncing listeners to the activity's Onclick. unbind reverses
 * this: it nulls the fields and removes both listeners, and it may run only once.
 */
package com.velvanex.cloudclassroom.ui.activity.calenderview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvanex.cloudclassroom.R;

public class CalenderActivity_ViewBinding implements Unbinder {
  private CalenderActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners.
   */
  private View view7f090740;

  private View view7f0901dc;

  @UiThread
  public CalenderActivity_ViewBinding(CalenderActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CalenderActivity_ViewBinding(final CalenderActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at bind time when the id is missing or has another type, naming the
    // field in the message.
    target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'Onclick'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view7f090740 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach Onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
    target.llTitlebar = Utils.findRequiredViewAsType(source, R.id.ll_titlebar, "field 'llTitlebar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'Onclick'");
    view7f0901dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.Onclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CalenderActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcy = null;
    target.llTop = null;
    target.tvTitle = null;
    target.llTitlebar = null;

    view7f090740.setOnClickListener(null);
    view7f090740 = null;
    view7f0901dc.setOnClickListener(null);
    view7f0901dc = null;
  }
}
