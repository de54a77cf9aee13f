/*
 * Binds a CombinationDetailsActivity to the views under a given root. The constructor looks up
 * each view by id, stores it in a field of the activity, and gives twelve of the views a debounced
 * click listener that forwards to the activity's single Onclick method. This object also keeps its
 * own reference to each clickable view so that unbind can remove the listeners later. unbind must
 * run once, after construction. It nulls the activity's fields and these references, and a second
 * call throws.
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

public class CombinationDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind checks it for null to detect a repeated call.
   */
  private CombinationDetailsActivity target;

  /**
   * The raw clickable views are kept here only so unbind can detach their listeners. The
   * constructor sets every one of them, and unbind dereferences each one directly.
   */
  private View ivFinishPortraitView;

  private View ivShareView;

  private View llDowloadNewView;

  private View rlWechatOutView;

  private View tvRetractView;

  private View tvWechatView;

  private View llFreeBuyView;

  private View goShoppingView;

  private View llConsultView;

  private View llLeftView;

  private View llShareNewView;

  private View llWechatView;

  @UiThread
  public CombinationDetailsActivity_ViewBinding(CombinationDetailsActivity target) {
    // The window's decor view is the search root, so this form needs the activity's content view
    // to be in place first. Otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CombinationDetailsActivity_ViewBinding(final CombinationDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent under source or
    // the view is not of the given class. The quoted text names the field in that error message.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.id_tab, "field 'mTabLayout'", SlidingTabLayout.class);
    target.midVp = Utils.findRequiredViewAsType(source, R.id.id_vp, "field 'midVp'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    target.tvNumberMan = Utils.findRequiredViewAsType(source, R.id.tv_number_man, "field 'tvNumberMan'", TextView.class);
    target.mLlBuy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'mLlBuy'", LinearLayout.class);
    target.mTvGoBuyApply = Utils.findRequiredViewAsType(source, R.id.tv_go_buy_apply, "field 'mTvGoBuyApply'", TextView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    // When a view is both a field and a click target, it is looked up once. It is then cast for
    // the activity field, and the uncast View is kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_finish_portrait, "field 'ivFinishPortrait' and method 'Onclick'");
    target.ivFinishPortrait = Utils.castView(view, R.id.iv_finish_portrait, "field 'ivFinishPortrait'", ImageView.class);
    ivFinishPortraitView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable has run, so
    // a rapid double tap reaches Onclick once. Every listener calls the same Onclick with the
    // clicked view, so Onclick has to tell the sources apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.tvCurrenPrice = Utils.findRequiredViewAsType(source, R.id.tv_curren_price, "field 'tvCurrenPrice'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'Onclick'");
    target.mIvShare = Utils.castView(view, R.id.iv_share, "field 'mIvShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.mTvTitleNew = Utils.findRequiredViewAsType(source, R.id.tv_title_new, "field 'mTvTitleNew'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_dowload_new, "field 'mLlDowloadNew' and method 'Onclick'");
    target.mLlDowloadNew = Utils.castView(view, R.id.ll_dowload_new, "field 'mLlDowloadNew'", LinearLayout.class);
    llDowloadNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.line = Utils.findRequiredViewAsType(source, R.id.home_line, "field 'line'", LinearLayout.class);
    target.mTvClassHour = Utils.findRequiredViewAsType(source, R.id.tv_class_hour, "field 'mTvClassHour'", TextView.class);
    // Bound as a plain View, so the only check is that the id exists; there is no class check.
    target.mLlSetMeal = Utils.findRequiredView(source, R.id.ll_set_meal, "field 'mLlSetMeal'");
    target.mLLWechatFrist = Utils.findRequiredViewAsType(source, R.id.ll_wechat_frist, "field 'mLLWechatFrist'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_wechat_out, "field 'rlWechatOut' and method 'Onclick'");
    target.rlWechatOut = Utils.castView(view, R.id.rl_wechat_out, "field 'rlWechatOut'", RelativeLayout.class);
    rlWechatOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.ll_free_buy, "field 'mLlFreeBuy' and method 'Onclick'");
    target.mLlFreeBuy = Utils.castView(view, R.id.ll_free_buy, "field 'mLlFreeBuy'", LinearLayout.class);
    llFreeBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.mTvMoneyNumber = Utils.findRequiredViewAsType(source, R.id.tv_money_number, "field 'mTvMoneyNumber'", TextView.class);
    // Requires the layout to hold a GifImageView under this id, so the GIF library's view class
    // must be on the classpath.
    target.mGif = Utils.findRequiredViewAsType(source, R.id.mGif, "field 'mGif'", GifImageView.class);
    target.mMoveFl = Utils.findRequiredViewAsType(source, R.id.move_fl, "field 'mMoveFl'", MoveFrameLayout.class);
    // These ids are only click targets and have no activity field. The private fields below are
    // therefore the only references unbind can use to remove their listeners.
    view = Utils.findRequiredView(source, R.id.go_shopping, "method 'Onclick'");
    goShoppingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.ll_share_new, "method 'Onclick'");
    llShareNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // This is the last of the twelve listeners. Adding a click target here also requires a
    // matching field and the matching cleanup lines in unbind.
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
    // Reading the target into a local and clearing the field before any other work makes a second
    // unbind fail fast with the exception below. It fails before touching views that are already
    // null.
    CombinationDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any activity code that runs after unbind and uses these fields gets
    // a NullPointerException. Such code has to check for null or run before unbind.
    target.mTabLayout = null;
    target.midVp = null;
    target.tvTitle = null;
    target.tvIntroduce = null;
    target.tvNumberMan = null;
    target.mLlBuy = null;
    target.mTvGoBuyApply = null;
    target.iv_head = null;
    target.ivFinishPortrait = null;
    target.tvCurrenPrice = null;
    target.tvOriginalPrice = null;
    target.mIvShare = null;
    target.mTvTitleNew = null;
    target.mLlDowloadNew = null;
    target.line = null;
    target.mTvClassHour = null;
    target.mLlSetMeal = null;
    target.mLLWechatFrist = null;
    target.rlWechatOut = null;
    target.tvRetract = null;
    target.mTvWechat = null;
    target.mLlFreeBuy = null;
    target.mTvMoneyNumber = null;
    target.mGif = null;
    target.mMoveFl = null;

    // The anonymous listeners capture the activity. Detaching them stops a view that outlives the
    // binding from keeping the activity reachable. Each view reference is nulled only after its
    // listener is removed.
    ivFinishPortraitView.setOnClickListener(null);
    ivFinishPortraitView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    llDowloadNewView.setOnClickListener(null);
    llDowloadNewView = null;
    rlWechatOutView.setOnClickListener(null);
    rlWechatOutView = null;
    tvRetractView.setOnClickListener(null);
    tvRetractView = null;
    tvWechatView.setOnClickListener(null);
    tvWechatView = null;
    llFreeBuyView.setOnClickListener(null);
    llFreeBuyView = null;
    goShoppingView.setOnClickListener(null);
    goShoppingView = null;
    llConsultView.setOnClickListener(null);
    llConsultView = null;
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    llShareNewView.setOnClickListener(null);
    llShareNewView = null;
    llWechatView.setOnClickListener(null);
    llWechatView = null;
  }
}
