/*
 * Extends MvpView with one callback that hands the implementer an OderCouponBean.
 */
package com.velvanex.cloudclassroom.mvp.interfaces;

import com.velvanex.cloudclassroom.mvp.modle.coupon.OderCouponBean;
import com.youyan.gear.base.mvp.MvpView;

public interface CouponFragmentView extends MvpView {

    void getData(OderCouponBean bean);
}
