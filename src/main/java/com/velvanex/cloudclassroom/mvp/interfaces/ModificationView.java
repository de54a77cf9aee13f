/*
 * View callback for account changes, reporting which operation succeeded by type code.
 */
package com.velvanex.cloudclassroom.mvp.interfaces;

import com.youyan.gear.base.mvp.MvpView;

public interface ModificationView extends MvpView{
    void onSucceed(int type);//0,检察密码；1，修改密码；2，换绑手机；3，换绑微信

}
