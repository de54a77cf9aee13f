/*
 * Extends MvpView with one callback that hands the implementer an ArrayList of
 * InvitedToRecordBean.
 */
package com.velvanex.cloudclassroom.mvp.interfaces;

import com.velvanex.cloudclassroom.mvp.modle.share.InvitedToRecordBean;
import com.youyan.gear.base.mvp.MvpView;

import java.util.ArrayList;

public interface InviteRecordView extends MvpView {
    void getData(ArrayList<InvitedToRecordBean> data);
}
