/*
 * Wires up TaskCenterActivity's layout. Twelve views are looked up in the given view tree and
 * written into the activity's fields, and four clickable views are hooked to OnclickItem. The
 * one-argument constructor searches the window's decor view. unbind reverses both steps and may be
 * called only once.
 */
package com.velvanex.cloudclassroom.ui.activity.my.integral;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvanex.cloudclassroom.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TaskCenterActivity_ViewBinding implements Unbinder {
  private TaskCenterActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the activity's
   * fields are cleared.
   */
  private View viewLlSignToday;

  private View viewIvFinish;

  private View viewLlDetail;

  private View viewLlRule;

  @UiThread
  public TaskCenterActivity_ViewBinding(TaskCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskCenterActivity_ViewBinding(final TaskCenterActivity target, View source) {
    this.target = target;

    View view;
    target.mLlTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'mLlTop'", LinearLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.id_vp, "field 'mVp'", ViewPager.class);
    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.mi, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLlMi = Utils.findRequiredViewAsType(source, R.id.ll_mi, "field 'mLlMi'", LinearLayout.class);
    target.rlMySongGuo = Utils.findRequiredViewAsType(source, R.id.rl_my_song_guo, "field 'rlMySongGuo'", RelativeLayout.class);
    target.mLlSignInSecond = Utils.findRequiredViewAsType(source, R.id.ll_sign_in_second, "field 'mLlSignInSecond'", LinearLayout.class);
    target.mRcy = Utils.findRequiredViewAsType(source, R.id.mRcy, "field 'mRcy'", RecyclerView.class);
    target.mTvMoneyAll = Utils.findRequiredViewAsType(source, R.id.tv_money_all, "field 'mTvMoneyAll'", TextView.class);
    target.mTsNotice = Utils.findRequiredViewAsType(source, R.id.ts_notice, "field 'mTsNotice'", TextSwitcher.class);
    // This view is both a field and a click target. It is found once, cast for the field, stored
    // for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_sign_today, "field 'mLlSignToday' and method 'OnclickItem'");
    target.mLlSignToday = Utils.castView(view, R.id.ll_sign_today, "field 'mLlSignToday'", LinearLayout.class);
    viewLlSignToday = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled this one,
    // so a quick double tap runs OnclickItem once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickItem(p0);
      }
    });
    target.mTvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'mTvSign'", TextView.class);
    // Click-only views have no field. Their description string names just the method, for the
    // error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_finish, "method 'OnclickItem'");
    viewIvFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_detail, "method 'OnclickItem'");
    viewLlDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnclickItem(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rule, "method 'OnclickItem'");
    viewLlRule = view;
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
    TaskCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a second unbind throw instead of clearing the
    // fields twice.
    this.target = null;

    target.mLlTop = null;
    target.mVp = null;
    target.mMagicIndicator = null;
    target.mTvTitle = null;
    target.mLlMi = null;
    target.rlMySongGuo = null;
    target.mLlSignInSecond = null;
    target.mRcy = null;
    target.mTvMoneyAll = null;
    target.mTsNotice = null;
    target.mLlSignToday = null;
    target.mTvSign = null;

    // Removing the listeners drops the anonymous listeners, which hold the activity through the
    // captured target.
    viewLlSignToday.setOnClickListener(null);
    viewLlSignToday = null;
    viewIvFinish.setOnClickListener(null);
    viewIvFinish = null;
    viewLlDetail.setOnClickListener(null);
    viewLlDetail = null;
    viewLlRule.setOnClickListener(null);
    viewLlRule = null;
  }
}
