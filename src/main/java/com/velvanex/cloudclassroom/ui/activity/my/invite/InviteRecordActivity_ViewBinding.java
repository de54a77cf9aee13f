/*
 * Links InviteRecordActivity's annotated view fields and its OnclickItem handler to views in a
 * layout, and undoes that link in unbind. The constructor looks up each id under the given root,
 * casts it and stores it into the activity's fields. Four clickable views get a
 * DebouncingOnClickListener that forwards to OnclickItem. Those clickable views are also kept in
 * this object's own fields, so that unbind can detach their listeners after clearing the
 * activity's references.
 */
package com.velvanex.cloudclassroom.ui.activity.my.invite;

import android.view.View;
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

import net.lucode.hackware.magicindicator.MagicIndicator;

public class InviteRecordActivity_ViewBinding implements Unbinder {
  private InviteRecordActivity target;

  private View view7f0906f1;

  private View view7f09052e;

  private View view7f090299;

  private View view7f090283;

  @UiThread
  public InviteRecordActivity_ViewBinding(InviteRecordActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteRecordActivity_ViewBinding(final InviteRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or has another type; the description
    // string names the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.mGi, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mTvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'mTvYear'", TextView.class);
    // tv_rule is both a field and a click target, so it is looked up once, cast and also
    // remembered for unbind.
    view = Utils.findRequiredView(source, R.id.tv_rule, "field 'mTvRule' and method 'OnclickItem'");
    target.mTvRule = Utils.castView(view, R.id.tv_rule, "field 'mTvRule'", TextView.class);
    view7f0906f1 = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // rapid double tap triggers OnclickItem once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_withdraw, "field 'mRlWithdraw' and method 'OnclickItem'");
    target.mRlWithdraw = Utils.castView(view, R.id.rl_withdraw, "field 'mRlWithdraw'", RelativeLayout.class);
    view7f09052e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickItem(p0);
      }
    });
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvIncrease = Utils.findRequiredViewAsType(source, R.id.tv_increase, "field 'mTvIncrease'", TextView.class);
    // These two ids only need click handling, so no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.ll_continue_to_invite, "method 'OnclickItem'");
    view7f090299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bill_year, "method 'OnclickItem'");
    view7f090283 = view;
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
    InviteRecordActivity target = this.target;
    // target is nulled right below, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mVp = null;
    target.mMagicIndicator = null;
    target.mTvYear = null;
    target.mTvRule = null;
    target.mRlWithdraw = null;
    target.mTvMoney = null;
    target.mTvIncrease = null;

    // The stored views are needed because the activity's fields were just cleared.
    view7f0906f1.setOnClickListener(null);
    view7f0906f1 = null;
    view7f09052e.setOnClickListener(null);
    view7f09052e = null;
    view7f090299.setOnClickListener(null);
    view7f090299 = null;
    view7f090283.setOnClickListener(null);
    view7f090283 = null;
  }
}
