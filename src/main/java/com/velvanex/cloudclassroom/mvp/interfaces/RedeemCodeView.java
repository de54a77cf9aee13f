/*
 * View callbacks for redeem codes: succeed carries one RedeemCodeBean result, and succeedList
 * carries a list of RedeemCodeListBean records.
 */
package com.velvanex.cloudclassroom.mvp.interfaces;

import com.velvanex.cloudclassroom.mvp.modle.redeem_code.RedeemCodeBean;
import com.velvanex.cloudclassroom.mvp.modle.redeem_code.RedeemCodeListBean;
import com.youyan.gear.base.mvp.MvpView;

import java.util.ArrayList;

public interface RedeemCodeView  extends MvpView{
    void succeed(RedeemCodeBean bean);
    void succeedList(ArrayList<RedeemCodeListBean> bean);
}
