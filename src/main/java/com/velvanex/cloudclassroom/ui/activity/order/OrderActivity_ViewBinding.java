/*
 * Binds the order screen's views into fields of an OrderActivity, wires the clickable ones to its
 * OnclickItem method, and undoes all of it in unbind. The constructor looks up each view under a
 * given root and stores it on the target. For each clickable view it also keeps the view in a
 * private field, so that view's listener can be removed later. Every click listener calls the same
 * target method, so the activity must tell the source apart by the view it receives. unbind may
 * run only once, and afterwards the target's bound fields are null.
 */
package com.velvanex.cloudclassroom.ui.activity.order;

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

import com.hjq.bar.TitleBar;
import com.velvanex.cloudclassroom.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements Unbinder so the caller can hold this object from binding time and release the views
 * at teardown.
 */
public class OrderActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is set in the constructor and cleared in unbind, and its null state
     * marks the binding as already released.
     */
    private OrderActivity target;

    /**
     * Each of these eight fields keeps one clickable view so unbind can detach its listener. Views
     * bound only as plain fields are not kept here.
     */
    private View view7f090309;
    private View view7f09030a;
    private View view7f090308;
    private View view7f090273;
    private View view7f090518;
    private View view7f090503;
    private View view7f090737;
    private View view7f09052f;

    @UiThread
    public OrderActivity_ViewBinding(OrderActivity target) {
        // Uses the window's decor view as the search root, so every id below must already exist in
        // the activity's view hierarchy when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderActivity_ViewBinding(final OrderActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent under source or the view is not of the
        // given class. The quoted text only names the field in that error message.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_teacher_name = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tv_teacher_name'", TextView.class);
        target.tv_title_content = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tv_title_content'", TextView.class);
        target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
        target.rl_kao_yan = Utils.findRequiredViewAsType(source, R.id.rl_kao_yan, "field 'rl_kao_yan'", RelativeLayout.class);
        target.tc_price = Utils.findRequiredViewAsType(source, R.id.tc_price, "field 'tc_price'", TextView.class);
        // A view that is both a field and a click target is looked up once, cast to the field's
        // type, kept for unbinding and given a listener. The same four steps repeat for each
        // clickable view below.
        view = Utils.findRequiredView(source, R.id.ll_order_alipay, "field 'alipayView' and method 'OnclickItem'");
        target.alipayView = Utils.castView(view, R.id.ll_order_alipay, "field 'alipayView'", LinearLayout.class);
        view7f090309 = view;
        // DebouncingOnClickListener drops further clicks that arrive before its reset runs on the
        // main thread, so a quick double tap on a payment option is handled once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The anonymous listener captures the final target, so while it stays attached the
                // view keeps the activity reachable; unbind removes it for that reason.
                target.OnclickItem(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_order_wx, "field 'wxPayView' and method 'OnclickItem'");
        target.wxPayView = Utils.castView(view, R.id.ll_order_wx, "field 'wxPayView'", LinearLayout.class);
        view7f09030a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnclickItem(p0);
            }
        });
        target.tv_addres = Utils.findRequiredViewAsType(source, R.id.tv_addres, "field 'tv_addres'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.tv_more_address = Utils.findRequiredViewAsType(source, R.id.tv_more_address, "field 'tv_more_address'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_address_select, "field 'mLlAddressSelect' and method 'OnclickItem'");
        target.mLlAddressSelect = Utils.castView(view, R.id.ll_address_select, "field 'mLlAddressSelect'", LinearLayout.class);
        view7f090273 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnclickItem(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_no_data, "field 'rlNoData' and method 'OnclickItem'");
        target.rlNoData = Utils.castView(view, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
        view7f090518 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnclickItem(p0);
            }
        });
        target.tvOrderFinaPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_final_price, "field 'tvOrderFinaPrice'", TextView.class);
        target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
        target.rlSquare = Utils.findRequiredViewAsType(source, R.id.rl_square, "field 'rlSquare'", RelativeLayout.class);
        target.civPersonalHead = Utils.findRequiredViewAsType(source, R.id.civ_personal_head, "field 'civPersonalHead'", CircleImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_coupon, "field 'rlCoupon' and method 'OnclickItem'");
        target.rlCoupon = Utils.castView(view, R.id.rl_coupon, "field 'rlCoupon'", RelativeLayout.class);
        view7f090503 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnclickItem(p0);
            }
        });
        // The coupon price field is filled from the view with id tv_price, not an id named after
        // the field, so any change to that layout id must be matched here.
        target.tvCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvCouponPrice'", TextView.class);
        target.mTvValidity = Utils.findRequiredViewAsType(source, R.id.tv_validity, "field 'mTvValidity'", TextView.class);
        target.mIvHeadMock = Utils.findRequiredViewAsType(source, R.id.iv_head_mock, "field 'mIvHeadMock'", ImageView.class);
        target.mLlMockView = Utils.findRequiredViewAsType(source, R.id.ll_mock_view, "field 'mLlMockView'", LinearLayout.class);
        target.mTvTitleMock = Utils.findRequiredViewAsType(source, R.id.tv_title_mock, "field 'mTvTitleMock'", TextView.class);
        target.mTvPriceMock = Utils.findRequiredViewAsType(source, R.id.tv_price_mock, "field 'mTvPriceMock'", TextView.class);
        target.mLlCourseView = Utils.findRequiredViewAsType(source, R.id.ll_course_view, "field 'mLlCourseView'", LinearLayout.class);
        target.mIvWorthInGold = Utils.findRequiredViewAsType(source, R.id.iv_worth_in_gold, "field 'mIvWorthInGold'", ImageView.class);
        target.mTvMoneySongGuo = Utils.findRequiredViewAsType(source, R.id.tv_money_song_guo, "field 'mTvMoneySongGuo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_worth_in_gold, "field 'mRlWorthInGold' and method 'OnclickItem'");
        target.mRlWorthInGold = Utils.castView(view, R.id.rl_worth_in_gold, "field 'mRlWorthInGold'", RelativeLayout.class);
        view7f09052f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnclickItem(p0);
            }
        });
        // These last two views get a click handler but no field on the activity. Only the private
        // reference kept here allows their listeners to be cleared.
        view = Utils.findRequiredView(source, R.id.ll_order, "method 'OnclickItem'");
        view7f090308 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnclickItem(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_test, "method 'OnclickItem'");
        view7f090737 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnclickItem(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        OrderActivity target = this.target;
        // A second call finds target already null and throws, so callers must unbind exactly once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before the fields, so the binding is marked as released even if
        // a later step throws.
        this.target = null;

        target.titleBar = null;
        target.tv_title = null;
        target.tv_teacher_name = null;
        target.tv_title_content = null;
        target.tv_number = null;
        target.rl_kao_yan = null;
        target.tc_price = null;
        target.alipayView = null;
        target.wxPayView = null;
        target.tv_addres = null;
        target.tv_name = null;
        target.tv_phone = null;
        target.tv_more_address = null;
        target.mLlAddressSelect = null;
        target.rlNoData = null;
        target.tvOrderFinaPrice = null;
        target.mIvHead = null;
        target.rlSquare = null;
        target.civPersonalHead = null;
        target.rlCoupon = null;
        target.tvCouponPrice = null;
        target.mTvValidity = null;
        target.mIvHeadMock = null;
        target.mLlMockView = null;
        target.mTvTitleMock = null;
        target.mTvPriceMock = null;
        target.mLlCourseView = null;
        target.mIvWorthInGold = null;
        target.mTvMoneySongGuo = null;
        target.mRlWorthInGold = null;

        // Each listener is removed before its kept reference is dropped. Dropping the field alone
        // would leave the listener, and the target it captures, attached to the view.
        view7f090309.setOnClickListener(null);
        view7f090309 = null;
        view7f09030a.setOnClickListener(null);
        view7f09030a = null;
        view7f090273.setOnClickListener(null);
        view7f090273 = null;
        view7f090518.setOnClickListener(null);
        view7f090518 = null;
        view7f090503.setOnClickListener(null);
        view7f090503 = null;
        view7f09052f.setOnClickListener(null);
        view7f09052f = null;
        view7f090308.setOnClickListener(null);
        view7f090308 = null;
        view7f090737.setOnClickListener(null);
        view7f090737 = null;
    }
}
