/*
 * Extends MvpView with three callbacks that pass a CouponBean, a boolean outcome and a
 * CouponConversionBean to the implementer.
 */
package com.velvanex.cloudclassroom.mvp.interfaces;

import com.velvanex.cloudclassroom.mvp.modle.coupon.CouponBean;
import com.velvanex.cloudclassroom.mvp.modle.coupon.CouponConversionBean;
import com.youyan.gear.base.mvp.MvpView;

public interface DisccountCouponView extends MvpView {
    void getData(CouponBean bean);
    void getIsCouponSucced(boolean state);
    void getDataConversion(CouponConversionBean bean);
}
