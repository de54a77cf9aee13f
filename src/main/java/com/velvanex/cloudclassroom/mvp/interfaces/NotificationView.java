/*
 * View callbacks for notifications: a list of notification beans, the detail bean of one message,
 * and a no-argument secondSucceed signal.
 */
package com.velvanex.cloudclassroom.mvp.interfaces;

import com.velvanex.cloudclassroom.mvp.modle.notification.MsgDetailBean;
import com.velvanex.cloudclassroom.mvp.modle.notification.NotificationBean;
import com.youyan.gear.base.mvp.MvpView;

import java.util.ArrayList;

public interface NotificationView extends MvpView {
    void getData(ArrayList<NotificationBean> bean);
    void getMsgDetails(MsgDetailBean bean);
    void secondSucceed();
}
