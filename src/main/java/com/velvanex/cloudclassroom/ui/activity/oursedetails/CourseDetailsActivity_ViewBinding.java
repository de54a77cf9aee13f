/*
 * Binds a CourseDetailsActivity to the views under a given root. The constructor finds each view
 * by id and assigns it to an activity field. Ten of the views also get a debounced listener, and
 * every one of them routes clicks to the activity's Onclick. The clickable views are also kept in
 * this object so unbind can detach those listeners. unbind is valid once after construction: it
 * clears all the activity fields and the kept views, and it throws on a repeated call.
 */
package com.velvanex.cloudclassroom.ui.activity.oursedetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.widget.MoveFrameLayout;

import pl.droidsonroids.gif.GifImageView;

public class CourseDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Its null state is what marks the bindings as
   * already released.
   */
  private CourseDetailsActivity target;

  /**
   * The clickable views, retained solely for listener removal in unbind. All ten are assigned in
   * the constructor, and unbind uses each one without a null check.
   */
  private View llShareNewView;

  private View tvRetractView;

  private View tvWechatView;

  private View rlWechatOutView;

  private View llFreeBuyView;

  private View goShoppingView;

  private View llDowloadNewView;

  private View llConsultView;

  private View llLeftView;

  private View llWechatView;

  @UiThread
  public CourseDetailsActivity_ViewBinding(CourseDetailsActivity target) {
    // Searches from the window's decor view. This form is usable only after the layout has been
    // attached, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDetailsActivity_ViewBinding(final CourseDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is missing under source or the found view
    // has another class. The quoted field name appears in the resulting message, which helps trace
    // layout mismatches.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.id_tab, "field 'mTabLayout'", SlidingTabLayout.class);
    target.midVp = Utils.findRequiredViewAsType(source, R.id.id_vp, "field 'midVp'", ViewPager.class);
    target.mLlBuy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'mLlBuy'", LinearLayout.class);
    target.mTvGoBuyApply = Utils.findRequiredViewAsType(source, R.id.tv_go_buy_apply, "field 'mTvGoBuyApply'", TextView.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.home_line, "field 'line'", LinearLayout.class);
    target.mRlNavigation = Utils.findRequiredViewAsType(source, R.id.rl_navigation, "field 'mRlNavigation'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The view is found once for both roles. It is cast to LinearLayout for the activity field,
    // and the uncast reference is kept so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.ll_share_new, "field 'mLlShareNew' and method 'Onclick'");
    target.mLlShareNew = Utils.castView(view, R.id.ll_share_new, "field 'mLlShareNew'", LinearLayout.class);
    llShareNewView = view;
    // The debouncing wrapper drops clicks that arrive before its posted re-enable has run, so a
    // quick double tap reaches Onclick once. All ten listeners share Onclick, which must branch on
    // the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.mLLWechatFrist = Utils.findRequiredViewAsType(source, R.id.ll_wechat_frist, "field 'mLLWechatFrist'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_retract, "field 'tvRetract' and method 'Onclick'");
    target.tvRetract = Utils.castView(view, R.id.tv_retract, "field 'tvRetract'", TextView.class);
    tvRetractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat, "field 'mTvWechat' and method 'Onclick'");
    target.mTvWechat = Utils.castView(view, R.id.tv_wechat, "field 'mTvWechat'", TextView.class);
    tvWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wechat_out, "field 'rlWechatOut' and method 'Onclick'");
    target.rlWechatOut = Utils.castView(view, R.id.rl_wechat_out, "field 'rlWechatOut'", RelativeLayout.class);
    rlWechatOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_free_buy, "field 'mLlFreeBuy' and method 'Onclick'");
    target.mLlFreeBuy = Utils.castView(view, R.id.ll_free_buy, "field 'mLlFreeBuy'", LinearLayout.class);
    llFreeBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // Unlike some other bindings of the same id, here go_shopping is also stored in an activity
    // field, as a LinearLayout. A layout that uses another view type under this id fails the cast.
    view = Utils.findRequiredView(source, R.id.go_shopping, "field 'mGoShopping' and method 'Onclick'");
    target.mGoShopping = Utils.castView(view, R.id.go_shopping, "field 'mGoShopping'", LinearLayout.class);
    goShoppingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.mTvMoneyNumber = Utils.findRequiredViewAsType(source, R.id.tv_money_number, "field 'mTvMoneyNumber'", TextView.class);
    target.mGif = Utils.findRequiredViewAsType(source, R.id.mGif, "field 'mGif'", GifImageView.class);
    target.mMoveFl = Utils.findRequiredViewAsType(source, R.id.move_fl, "field 'mMoveFl'", MoveFrameLayout.class);
    // The field is mLlDowLoadNew while the id is ll_dowload_new. Renaming either one means
    // updating both the lookup here and the clearing line in unbind.
    view = Utils.findRequiredView(source, R.id.ll_dowload_new, "field 'mLlDowLoadNew' and method 'Onclick'");
    target.mLlDowLoadNew = Utils.castView(view, R.id.ll_dowload_new, "field 'mLlDowLoadNew'", LinearLayout.class);
    llDowloadNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.mLlMealView = Utils.findRequiredViewAsType(source, R.id.ll_meal_view, "field 'mLlMealView'", LinearLayout.class);
    target.mTvTitleMeal = Utils.findRequiredViewAsType(source, R.id.tv_title_meal, "field 'mTvTitleMeal'", TextView.class);
    target.tvCurrenPrice = Utils.findRequiredViewAsType(source, R.id.tv_curren_price, "field 'tvCurrenPrice'", TextView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    // Bound as an untyped View, so only the id's presence is checked and any view class is
    // accepted.
    target.mLlSetMeal = Utils.findRequiredView(source, R.id.ll_set_meal, "field 'mLlSetMeal'");
    target.mTvClassHour = Utils.findRequiredViewAsType(source, R.id.tv_class_hour, "field 'mTvClassHour'", TextView.class);
    target.tvNumberMan = Utils.findRequiredViewAsType(source, R.id.tv_number_man, "field 'tvNumberMan'", TextView.class);
    // These three ids are click-only and have no activity field. The private references here are
    // the sole handles unbind has for detaching them.
    view = Utils.findRequiredView(source, R.id.ll_consult, "method 'Onclick'");
    llConsultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_left, "method 'Onclick'");
    llLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat, "method 'Onclick'");
    llWechatView = view;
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
    // The target is taken into a local and this.target is nulled before anything else. That way a
    // second call stops at the exception instead of dereferencing cleared views.
    CourseDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every activity field the constructor assigned is nulled here. Activity code that runs after
    // unbind must not assume these views are still present.
    target.mTabLayout = null;
    target.midVp = null;
    target.mLlBuy = null;
    target.mTvGoBuyApply = null;
    target.line = null;
    target.mRlNavigation = null;
    target.mTvTitle = null;
    target.mLlShareNew = null;
    target.mLLWechatFrist = null;
    target.tvRetract = null;
    target.mTvWechat = null;
    target.rlWechatOut = null;
    target.iv_head = null;
    target.mLlFreeBuy = null;
    target.mGoShopping = null;
    target.mTvMoneyNumber = null;
    target.mGif = null;
    target.mMoveFl = null;
    target.mLlDowLoadNew = null;
    target.mLlMealView = null;
    target.mTvTitleMeal = null;
    target.tvCurrenPrice = null;
    target.tvIntroduce = null;
    target.tvOriginalPrice = null;
    target.mLlSetMeal = null;
    target.mTvClassHour = null;
    target.tvNumberMan = null;

    // Each listener is removed before its view reference is dropped. The listeners hold the
    // activity, so a surviving view would otherwise keep it alive.
    llShareNewView.setOnClickListener(null);
    llShareNewView = null;
    tvRetractView.setOnClickListener(null);
    tvRetractView = null;
    tvWechatView.setOnClickListener(null);
    tvWechatView = null;
    rlWechatOutView.setOnClickListener(null);
    rlWechatOutView = null;
    llFreeBuyView.setOnClickListener(null);
    llFreeBuyView = null;
    goShoppingView.setOnClickListener(null);
    goShoppingView = null;
    llDowloadNewView.setOnClickListener(null);
    llDowloadNewView = null;
    llConsultView.setOnClickListener(null);
    llConsultView = null;
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    llWechatView.setOnClickListener(null);
    llWechatView = null;
  }
}
