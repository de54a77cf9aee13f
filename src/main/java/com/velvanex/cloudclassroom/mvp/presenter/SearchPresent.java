/*
 * Presenter for a global search screen that runs keyword searches and loads recommended terms
 * through MyModule, and keeps the search history under one fixed ACache key. getSearchHistory
 * reads the history via MyModule using that key and passes the raw list to loadHistorySucceed.
 * updateHistory writes a list back as JSON under the same key, so the two methods share stored
 * state through getCacheKey. Network errors in the two search calls go to getError and are
 * toasted.
 */
package com.velvanex.cloudclassroom.mvp.presenter;

import android.app.Activity;

import com.velvanex.cloudclassroom.mvp.interfaces.GlobalSearchView;
import com.velvanex.cloudclassroom.mvp.modle.home.GlobalSearchBean;
import com.velvanex.cloudclassroom.mvp.modle.search.RecommendBean;
import com.velvanex.cloudclassroom.mvp.modle.search.SearchHistoryBean;
import com.velvanex.cloudclassroom.mvp.module.MyModule;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.youyan.gear.base.mvp.MvpPresenter;
import com.youyan.gear.utils.ACache;
import com.youyan.gear.utils.GsonUtil;
import com.youyan.net.ProgressObserver;
import com.youyan.net.interfaces.OnExceptionListener;
import com.youyan.net.interfaces.OnSuccessListener;
import com.youyan.net.model.HttpResponse;

import java.util.ArrayList;
import java.util.List;

public class SearchPresent extends MvpPresenter<GlobalSearchView> {
    private MyModule myModule;

    public SearchPresent(Activity activity, GlobalSearchView view) {
        super(activity, view);
        myModule = new MyModule(activity);

    }

    /**
     * Searches by book_name and forwards the ArrayList result unchanged to getGlobalSearch, with
     * no status wrapper to check.
     */
    public void getGlobalSearch(String book_name) {
        LogUtil.i("getDataList我调用了");

        ProgressObserver<ArrayList<GlobalSearchBean>> observer = new ProgressObserver<>(getActivity());
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                getView().getError(e);
                toast(e);
            }
        });
        observer.addOnSucceedListener(new OnSuccessListener<ArrayList<GlobalSearchBean>>() {
            @Override
            public void onSuccess(ArrayList<GlobalSearchBean> bean) {
                getView().getGlobalSearch(bean);
                LogUtil.i("数据是" + bean.size());

            }
        });

        addSubscription(myModule.globalSearch(book_name), observer);
    }

    public void getSearchData() {
        LogUtil.i("getDataList我调用了");

        // Recommended terms come wrapped in HttpResponse, but the status is not checked; only the
        // presence of the payload is.
        ProgressObserver<HttpResponse<RecommendBean>> observer = new ProgressObserver<>(getActivity());
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                getView().getError(e);
                toast(e);
            }
        });
        observer.addOnSucceedListener(new OnSuccessListener<HttpResponse<RecommendBean>>() {
            @Override
            public void onSuccess(HttpResponse<RecommendBean> bean) {
                RecommendBean data = bean.getData();
                // When the payload is null the view is not called; otherwise its recommend list is
                // passed on as returned.
                if (data != null) {
                    List<String> recommend = data.getRecommend();
                    getView().getGetRecommend(recommend);
                }
            }
        });

        addSubscription(myModule.globalSearch(), observer);
    }

    public void getSearchHistory() {
        // Raw List type, so the element type is whatever MyModule.getSearchHistory builds from the
        // cache; no error listener is attached here.
        ProgressObserver<List> observer = new ProgressObserver<>(getContext());
        observer.addOnSucceedListener(list -> {
            getView().loadHistorySucceed(list);
        });
        addSubscription(myModule.getSearchHistory(getContext(), getCacheKey()), observer);
    }

    public void updateHistory(List<SearchHistoryBean> beans) {
        // Replaces the whole stored history with the given list serialised to JSON, which the next
        // getSearchHistory reads under the same key.
        ACache.get(getContext()).put(getCacheKey(), GsonUtil.toJson(beans));
    }

    /**
     * Single fixed key shared by the read and write paths; changing it would leave any history
     * already stored under the old key unread.
     */
    private String getCacheKey() {
        return "cache_search_history";
    }

}
