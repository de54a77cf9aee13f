/*
 * Callbacks for the main screen's view in this MVP setup: it receives the common config, advert
 * data and unread count beans, and no-argument signals for success, video upload, saved base info
 * and upload state.
 */
package com.velvanex.cloudclassroom.mvp.interfaces;

import com.velvanex.cloudclassroom.mvp.modle.advert.AdvertBean;
import com.velvanex.cloudclassroom.mvp.modle.common.CommonConfigBean;
import com.velvanex.cloudclassroom.mvp.modle.notification.MsgUnreadCountBean;
import com.youyan.gear.base.mvp.MvpView;

public interface MainView extends MvpView {
    void getCommonConfig(CommonConfigBean bean);

    void getData(AdvertBean bean);

    void getSucceed();

    void upVideo();

    void onSucceedSaveBaseInfo();

    void isUpApp(boolean b);

    void upDbIsUpload();

    void unreadCount(MsgUnreadCountBean bean);

}
