/*
 * Serves the invite record screen. getInviteList fetches one page of invite records through
 * MyModule and hands the bare record list to the view. getDataList reshapes such a list into
 * expandable groups for a two-level list. Each group is keyed by an invitee's username and holds
 * that invitee's own sub-invites as PatrolItem rows.
 */
package com.velvanex.cloudclassroom.mvp.presenter;

import android.app.Activity;

import com.velvanex.cloudclassroom.mvp.interfaces.InviteRecordView;
import com.velvanex.cloudclassroom.mvp.modle.share.InviteOutBean;
import com.velvanex.cloudclassroom.mvp.modle.share.InvitedToRecordBean;
import com.velvanex.cloudclassroom.mvp.modle.share.PatrolItem;
import com.velvanex.cloudclassroom.mvp.module.MyModule;
import com.velvanex.cloudclassroom.support.net.HttpRequestMap;
import com.velvanex.cloudclassroom.utils.expand.ExpandGroupItemEntity;
import com.youyan.gear.base.mvp.MvpPresenter;
import com.youyan.net.ProgressObserver;
import com.youyan.net.interfaces.OnExceptionListener;
import com.youyan.net.interfaces.OnSuccessListener;
import com.youyan.net.model.HttpResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请记录
 */
public class InviteRecordPrensent extends MvpPresenter<InviteRecordView> {
    /**
     * Package-private and created in the constructor; it is the only state the presenter keeps.
     */
    MyModule myModule;

    public InviteRecordPrensent(Activity activity, InviteRecordView view) {
        super(activity, view);
        myModule = new MyModule(activity);
    }

    /**
     * 获取邀请列表
     */
    public void getInviteList(String month, int screenType, int page, int pageNum, int child_level) {
        ProgressObserver<HttpResponse<InviteOutBean>> observer = new ProgressObserver<>(getContext());
        observer.setShowLoading(false);
        observer.addOnSucceedListener(new OnSuccessListener<HttpResponse<InviteOutBean>>() {
            @Override
            public void onSuccess(HttpResponse<InviteOutBean> bean) {
                // The status is not checked, and getData must be non-null or this line throws
                // before the view is called.
                ArrayList<InvitedToRecordBean> list = bean.getData().getList();
                getView().getData(list);
            }
        });
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable throwable) {
                getView().getError(throwable);
                toast(throwable);
            }
        });
        HttpRequestMap map = new HttpRequestMap();
        map.put("month", month);
        map.put("screen_type", screenType);
        map.put("child_level", child_level);
        map.put("page", page);
        map.put("page_num", pageNum);

        addSubscription(myModule.getInviteList(getContext(), map), observer);
    }

    /**
     * Precondition: list must not be null, since size() is called on it. Every group is created
     * expanded. A record whose child list is null is left out, while a non-null empty child list
     * still gives a group with no rows. Example: record A with three children and record B with a
     * null child list give one group, A, with three rows.
     */
    public List<ExpandGroupItemEntity<String, PatrolItem>> getDataList(ArrayList<InvitedToRecordBean> list) {
        List<ExpandGroupItemEntity<String, PatrolItem>> dataList = new ArrayList<>();
        dataList.clear();
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                ExpandGroupItemEntity<String, PatrolItem> ex = new ExpandGroupItemEntity<String, PatrolItem>();
                ex.setExpand(true);
                ex.setParent(list.get(i).getUsername());
                List<PatrolItem> lists = new ArrayList<PatrolItem>();
                if (list.get(i).getChildList() != null) {
                    for (int j = 0; j < list.get(i).getChildList().size(); j++) {
                        List<InvitedToRecordBean.childListData> childList = list.get(i).getChildList();
                        PatrolItem patrolItem = new PatrolItem();
                        // Each row takes a child's creation time, username, profit money and pay
                        // money.
                        patrolItem.setTime(childList.get(j).getCreateTime());
                        patrolItem.setmName(childList.get(j).getUsername());
                        patrolItem.setProfitMoney(childList.get(j).getProfitMoney());
                        patrolItem.setPayMoney(childList.get(j).getPayMoney());
                        lists.add(patrolItem);
                    }
                    ex.setChildList(lists);
                    dataList.add(ex);
                }
            }
        }
        return dataList;
    }
}
