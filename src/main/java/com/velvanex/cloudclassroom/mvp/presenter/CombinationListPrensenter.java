/*
 * Fetches one page of bundle items through `HomeModule` and passes it to the view's `getHomeData`.
 * Failures go to `getError` and a toast. Only the page index and page size are sent, and no status
 * is checked before the list reaches the view.
 */
package com.velvanex.cloudclassroom.mvp.presenter;

import android.app.Activity;

import com.velvanex.cloudclassroom.mvp.interfaces.CombinationListView;
import com.velvanex.cloudclassroom.mvp.modle.home.HomeDynamicItemBean;
import com.velvanex.cloudclassroom.mvp.module.HomeModule;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.youyan.gear.base.mvp.MvpPresenter;
import com.youyan.net.ProgressObserver;
import com.youyan.net.interfaces.OnExceptionListener;
import com.youyan.net.interfaces.OnSuccessListener;

import java.util.ArrayList;

public class CombinationListPrensenter  extends MvpPresenter<CombinationListView> {
    private HomeModule homeModule;

    public CombinationListPrensenter(Activity activity, CombinationListView view) {
        super(activity, view);
        homeModule = new HomeModule(getContext());
    }


    public void getFromLists(int page_index, int page_size) {
        LogUtil.i("getDataList我调用了");
        ProgressObserver<ArrayList<HomeDynamicItemBean>> arrayListProgressObserver = new ProgressObserver<>(getActivity());
        arrayListProgressObserver.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                getView().getError(e);
                toast(e);
            }
        });

        arrayListProgressObserver.addOnSucceedListener(new OnSuccessListener<ArrayList<HomeDynamicItemBean>>() {
            @Override
            public void onSuccess(ArrayList<HomeDynamicItemBean> homeDynamicItemBeans) {
                getView().getHomeData(homeDynamicItemBeans);
                LogUtil.i("数据是"+homeDynamicItemBeans.size());
            }
        });

        // Unlike the other module calls in these presenters, this one takes no context, only the
        // two paging values.
        addSubscription(homeModule.getFromLists(page_index, page_size), arrayListProgressObserver);
    }
}
