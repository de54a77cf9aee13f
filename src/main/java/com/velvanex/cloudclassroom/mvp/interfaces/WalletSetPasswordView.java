/*
 * View callbacks that signal that a password was set or that the old password was checked.
 */
package com.velvanex.cloudclassroom.mvp.interfaces;

import com.youyan.gear.base.mvp.MvpView;

public interface WalletSetPasswordView extends MvpView {
    void getSucceedSet();
    void getOldPwdSucceed();
}
