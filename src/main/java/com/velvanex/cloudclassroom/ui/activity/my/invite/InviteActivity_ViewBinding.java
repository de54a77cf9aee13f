/*
 * Connects InviteActivity's annotated fields and click handler to views in its layout. The
 * constructor looks up each view by id and assigns it to its field. It also attaches debounced
 * click listeners to the three clickable ids, all of which call OnclickItem. unbind reverses this
 * by clearing the fields and detaching the listeners.
 */
package com.velvanex.cloudclassroom.ui.activity.my.invite;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.velvanex.cloudclassroom.R;

public class InviteActivity_ViewBinding implements Unbinder {
  private InviteActivity target;

  private View rlSelectView;

  private View tvRecordView;

  private View tvSubmitView;

  @UiThread
  public InviteActivity_ViewBinding(InviteActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteActivity_ViewBinding(final InviteActivity target, View source) {
    this.target = target;

    View view;
    // The required-view helpers fail with an error quoting the given text if the id is missing or
    // the view has another type.
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
    // rl_select is both a field and a click target. It is found once as a View, cast for the
    // field, and kept so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.rl_select, "field 'mRlSelect' and method 'OnclickItem'");
    target.mRlSelect = Utils.castView(view, R.id.rl_select, "field 'mRlSelect'", RelativeLayout.class);
    rlSelectView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a double tap
    // does not open the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickItem(p0);
      }
    });
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mRl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'mRl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_record, "field 'mTvRecord' and method 'OnclickItem'");
    target.mTvRecord = Utils.castView(view, R.id.tv_record, "field 'mTvRecord'", TextView.class);
    tvRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickItem(p0);
      }
    });
    // tv_submit has a click handler but no field, so it is only found and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'OnclickItem'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickItem(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteActivity target = this.target;
    // target is nulled before anything is cleared, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVp = null;
    target.mRlSelect = null;
    target.mTitleBar = null;
    target.mRl = null;
    target.mTvRecord = null;

    // Detaching the listeners stops these views from holding the anonymous listeners that
    // reference the activity.
    rlSelectView.setOnClickListener(null);
    rlSelectView = null;
    tvRecordView.setOnClickListener(null);
    tvRecordView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
