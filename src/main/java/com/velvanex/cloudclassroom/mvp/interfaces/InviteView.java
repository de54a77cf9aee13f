/*
 * Extends MvpView with three callbacks, each carrying one bean: ShareBean, InviteOutBean and
 * EarningsBean.
 */
package com.velvanex.cloudclassroom.mvp.interfaces;

import com.velvanex.cloudclassroom.mvp.modle.share.EarningsBean;
import com.velvanex.cloudclassroom.mvp.modle.share.InviteOutBean;
import com.velvanex.cloudclassroom.mvp.modle.share.ShareBean;
import com.youyan.gear.base.mvp.MvpView;

public interface InviteView extends MvpView {
    void getData(ShareBean bean);
    void getInviteData(InviteOutBean bean);
    void getEarningsData(EarningsBean bean);
}
