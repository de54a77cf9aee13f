/*
 * Wires the views of MyFragment's profile screen by ID inside its inflated layout. Nineteen views
 * are stored in the fragment's fields, twenty-six send their taps to the single Onclick method,
 * and seven are both. Every tap goes through a debouncing listener. unbind() nulls the fields and
 * detaches every listener, and may run only once.
 */
package com.velvanex.cloudclassroom.ui.fragment.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvanex.cloudclassroom.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the annotated fields and click handler of MyFragment to views in its inflated layout;
 * unbind() undoes the bindings, and only once.
 */
public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  /**
   * Each clickable view is kept here, apart from the fragment's fields, because nineteen of them
   * have no field and unbind() still has to reach all twenty-six to detach their listeners.
   */
  private View flInformationView;
  private View ivSettingView;
  private View llModificationView;
  private View llMyWalletView;
  private View llLookMoreView;
  private View llCouponView;
  private View llSignInView;
  private View llRedeemCodeView;
  private View rlIntegralView;
  private View llLookMoneyView;
  private View llCourserDataView;
  private View tvPersonalLoginView;
  private View tvNameView;
  private View tvMyCourseView;
  private View llMyOrderView;
  private View llQuestiinHistoryView;
  private View llQuestionMoreView;
  private View llServiceView;
  private View llSetView;
  private View llShareReturnView;
  private View llMyDowloadView;
  private View rlCourseView;
  private View civPersonalHeadView;
  private View tvNumberView;
  private View llNoLoginView;
  private View llAcademyViewView;

  /**
   * target is final because all the anonymous listeners below capture it; source is the inflated
   * root that every lookup searches.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // Holds each clickable view through its lookup, the optional cast into a field, storage in its
    // own member and listener setup.
    View view;
    // The ID and the field name differ: mTvState is the tv_number view. The description string
    // only appears in the exception message if the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_number, "field 'mTvState' and method 'Onclick'");
    // castView throws an IllegalStateException if the view isn't a TextView, so the layout must
    // keep this type.
    target.mTvState = Utils.castView(view, R.id.tv_number, "field 'mTvState'", TextView.class);
    tvNumberView = view;
    // A second tap that arrives before the first one's re-enable runs on the main thread is
    // dropped, so a quick double tap calls Onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the tapped view, p0, so Onclick can tell the twenty-six sources
        // apart only by that view.
        target.Onclick(p0);
      }
    });
    // Plain field binding: there is no listener, so unbind() only has to clear the field.
    target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    // Both a field and a tap target, like tv_number; the same pattern repeats for ll_no_login,
    // rl_course, ll_courser_data, civ_personal_head and, without a cast, fl_information.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tv_name' and method 'Onclick'");
    target.tv_name = Utils.castView(view, R.id.tv_name, "field 'tv_name'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.lookTime = Utils.findRequiredViewAsType(source, R.id.look_time, "field 'lookTime'", TextView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    // Kept in a field and tappable, so it needs both the cast and a listener.
    view = Utils.findRequiredView(source, R.id.ll_no_login, "field 'll_no_login' and method 'Onclick'");
    target.ll_no_login = Utils.castView(view, R.id.ll_no_login, "field 'll_no_login'", LinearLayout.class);
    llNoLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.mTvMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_msg_count, "field 'mTvMsgCount'", TextView.class);
    target.mLlMsgCount = Utils.findRequiredViewAsType(source, R.id.ll_msg_count, "field 'mLlMsgCount'", LinearLayout.class);
    target.mTvMyMoney = Utils.findRequiredViewAsType(source, R.id.tv_my_money, "field 'mTvMyMoney'", TextView.class);
    // mTvSignState is bound to tv_sign_state_right, next to mIvSignStateRight; the field names
    // don't follow the IDs here either.
    target.mTvSignState = Utils.findRequiredViewAsType(source, R.id.tv_sign_state_right, "field 'mTvSignState'", TextView.class);
    target.mIvSignStateRight = Utils.findRequiredViewAsType(source, R.id.iv_sign_state_right, "field 'mIvSignStateRight'", ImageView.class);
    // A RelativeLayout here, not a LinearLayout; castView checks the declared type, so changing
    // the layout's container type means changing the field too.
    view = Utils.findRequiredView(source, R.id.rl_course, "field 'rlCourse' and method 'Onclick'");
    target.rlCourse = Utils.castView(view, R.id.rl_course, "field 'rlCourse'", RelativeLayout.class);
    rlCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // Same pattern: a lookup with a combined description, a cast into the field, the view kept for
    // unbind(), then the debounced listener attached.
    view = Utils.findRequiredView(source, R.id.ll_courser_data, "field 'llCourserData' and method 'Onclick'");
    target.llCourserData = Utils.castView(view, R.id.ll_courser_data, "field 'llCourserData'", LinearLayout.class);
    llCourserDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // Checked against CircleImageView, so swapping the layout's view class breaks binding at
    // runtime, not at compile time.
    view = Utils.findRequiredView(source, R.id.civ_personal_head, "field 'mHeadImgView' and method 'Onclick'");
    target.mHeadImgView = Utils.castView(view, R.id.civ_personal_head, "field 'mHeadImgView'", CircleImageView.class);
    civPersonalHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // Assigned without castView, so the field takes the view as a plain View and accepts any view
    // type in the layout.
    view = Utils.findRequiredView(source, R.id.fl_information, "field 'mFlInformation' and method 'Onclick'");
    target.mFlInformation = view;
    flInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.mTvMajorName = Utils.findRequiredViewAsType(source, R.id.tv_major_name, "field 'mTvMajorName'", TextView.class);
    target.mTvAcademyName = Utils.findRequiredViewAsType(source, R.id.tv_academy_name, "field 'mTvAcademyName'", TextView.class);
    // From here on the views are method-only: nineteen lookups whose views are kept only for
    // unbind() and not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'Onclick'");
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // Each method-only row repeats three steps: a required lookup, the view kept in its member,
    // and a listener that forwards to Onclick.
    view = Utils.findRequiredView(source, R.id.ll_modification, "method 'Onclick'");
    llModificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_wallet, "method 'Onclick'");
    llMyWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_look_more, "method 'Onclick'");
    llLookMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupon, "method 'Onclick'");
    llCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sign_in, "method 'Onclick'");
    llSignInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_redeem_code, "method 'Onclick'");
    llRedeemCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_integral, "method 'Onclick'");
    rlIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // As with every lookup here, a missing ID throws at bind time instead of leaving a null to
    // fail later in Onclick.
    view = Utils.findRequiredView(source, R.id.ll_look_money, "method 'Onclick'");
    llLookMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // Tapping tv_personal_login goes to the same Onclick as every other row; no separate login
    // handler is bound.
    view = Utils.findRequiredView(source, R.id.tv_personal_login, "method 'Onclick'");
    tvPersonalLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_course, "method 'Onclick'");
    tvMyCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_order, "method 'Onclick'");
    llMyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // IDs must match the layout exactly; renaming one there but not here makes this lookup throw
    // at bind time.
    view = Utils.findRequiredView(source, R.id.ll_questiin_history, "method 'Onclick'");
    llQuestiinHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_question_more, "method 'Onclick'");
    llQuestionMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service, "method 'Onclick'");
    llServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_set, "method 'Onclick'");
    llSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_return, "method 'Onclick'");
    llShareReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_dowload, "method 'Onclick'");
    llMyDowloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // The last binding; if any earlier lookup threw, the constructor stopped there and the views
    // after it got no listener.
    view = Utils.findRequiredView(source, R.id.ll_academy_view, "method 'Onclick'");
    llAcademyViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  /**
   * Undoes the bindings in two passes, fields first and then listeners; both passes must cover
   * every entry the constructor adds, or a view or the fragment stays referenced.
   */
  @Override
  @CallSuper
  public void unbind() {
    // A local copy, so the field can be cleared at once while the rest of the method still reaches
    // the fragment.
    MyFragment target = this.target;
    // A second call throws; clearing target before the rest keeps that check valid even if a later
    // line fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the old view tree be collected while the fragment
    // object may live on.
    target.mTvState = null;
    target.ll_head = null;
    target.tvTitle = null;
    target.tvTitleContent = null;
    target.tv_name = null;
    target.lookTime = null;
    target.iv_head = null;
    target.ll_no_login = null;
    target.mTvMsgCount = null;
    target.mLlMsgCount = null;
    target.mTvMyMoney = null;
    target.mTvSignState = null;
    target.mIvSignStateRight = null;
    target.rlCourse = null;
    target.llCourserData = null;
    target.mHeadImgView = null;
    target.mFlInformation = null;
    target.mTvMajorName = null;
    target.mTvAcademyName = null;

    // Detaching each listener drops the view's hold on the anonymous class, which holds target;
    // the order of these pairs doesn't matter.
    flInformationView.setOnClickListener(null);
    flInformationView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    llModificationView.setOnClickListener(null);
    llModificationView = null;
    llMyWalletView.setOnClickListener(null);
    llMyWalletView = null;
    llLookMoreView.setOnClickListener(null);
    llLookMoreView = null;
    llCouponView.setOnClickListener(null);
    llCouponView = null;
    llSignInView.setOnClickListener(null);
    llSignInView = null;
    llRedeemCodeView.setOnClickListener(null);
    llRedeemCodeView = null;
    rlIntegralView.setOnClickListener(null);
    rlIntegralView = null;
    llLookMoneyView.setOnClickListener(null);
    llLookMoneyView = null;
    llCourserDataView.setOnClickListener(null);
    llCourserDataView = null;
    tvPersonalLoginView.setOnClickListener(null);
    tvPersonalLoginView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    tvMyCourseView.setOnClickListener(null);
    tvMyCourseView = null;
    llMyOrderView.setOnClickListener(null);
    llMyOrderView = null;
    llQuestiinHistoryView.setOnClickListener(null);
    llQuestiinHistoryView = null;
    llQuestionMoreView.setOnClickListener(null);
    llQuestionMoreView = null;
    llServiceView.setOnClickListener(null);
    llServiceView = null;
    llSetView.setOnClickListener(null);
    llSetView = null;
    llShareReturnView.setOnClickListener(null);
    llShareReturnView = null;
    llMyDowloadView.setOnClickListener(null);
    llMyDowloadView = null;
    rlCourseView.setOnClickListener(null);
    rlCourseView = null;
    civPersonalHeadView.setOnClickListener(null);
    civPersonalHeadView = null;
    // The seven views that are both a field and a tap target appear in both passes: their field is
    // nulled above and their listener is removed here.
    tvNumberView.setOnClickListener(null);
    tvNumberView = null;
    llNoLoginView.setOnClickListener(null);
    llNoLoginView = null;
    llAcademyViewView.setOnClickListener(null);
    llAcademyViewView = null;
  }
}
