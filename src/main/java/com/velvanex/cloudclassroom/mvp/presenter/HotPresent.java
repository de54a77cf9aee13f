/*
 * Loads the data for the home hot tab through HomeModule and delivers it to the HotView: a
 * filtered course list, the user's course list and banner adverts. Each request method follows the
 * same steps. It builds a ProgressObserver bound to the activity, adds an error listener that
 * tells the view and shows a toast, and adds a success listener that forwards the result. It then
 * fills an HttpRequestMap and passes the module's request and the observer to addSubscription. The
 * methods share only the HomeModule made in the constructor, so they can be called in any order
 * and more than once.
 */
package com.velvanex.cloudclassroom.mvp.presenter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.interfaces.HotView;
import com.velvanex.cloudclassroom.mvp.modle.home.HomeBanner;
import com.velvanex.cloudclassroom.mvp.modle.home.HomeDynamicItemListBean;
import com.velvanex.cloudclassroom.mvp.module.HomeModule;
import com.velvanex.cloudclassroom.support.net.HttpRequestMap;
import com.youyan.gear.base.mvp.MvpPresenter;
import com.youyan.net.ProgressObserver;
import com.youyan.net.interfaces.OnExceptionListener;
import com.youyan.net.interfaces.OnSuccessListener;

import java.util.ArrayList;

/**
 * 课程主界面热门
 */
public class HotPresent extends MvpPresenter<HotView> {
    /**
     * Created once per presenter from the activity and reused by all three requests.
     */
    private HomeModule homeModule;

    public HotPresent(Activity activity, HotView view) {
        super(activity, view);
        homeModule = new HomeModule(activity);
    }


    /**
     * 课程（非视频）
     *
     * @param oneId
     * @param twoId
     * @param page
     * @param pageNum
     * @param isFree
     */
    public void getLabelsLists(int oneId, int twoId
            , int page, int pageNum, int isFree) {
        // The loading flag is left at the observer's default here, while myCourseList sets it to
        // true and getAdvert sets it to false.
        ProgressObserver<ArrayList<HomeDynamicItemListBean>> observer = new ProgressObserver<>(getActivity());
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable throwable) {
                // On failure both the view and the user are told; myCourseList does the same two
                // steps in the opposite order.
                getView().getError(throwable);
                toast(throwable);
            }
        });
        observer.addOnSucceedListener(new OnSuccessListener<ArrayList<HomeDynamicItemListBean>>() {
            @Override
            public void onSuccess(ArrayList<HomeDynamicItemListBean> bean) {
                getView().getData(bean);
            }
        });

        // Keys are snake_case and carry the arguments unchanged; is_free is the one parameter this
        // request sends beyond those of myCourseList.
        HttpRequestMap map = new HttpRequestMap();
        map.put("one_id", oneId);
        map.put("two_id", twoId);
        map.put("page", page);
        map.put("page_num", pageNum);
        map.put("is_free", isFree);
        addSubscription(homeModule.getLabelsLists(map), observer);
    }

    /**
     * 听课记录
     */
    public void myCourseList(int oneId, int twoId, int page, int pageNum) {
        ProgressObserver<ArrayList<HomeDynamicItemListBean>> observer = new ProgressObserver<>(getActivity());
        observer.setShowLoading(true);
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable throwable) {
                toast(throwable);
                getView().getError(throwable);
            }
        });
        observer.addOnSucceedListener(new OnSuccessListener<ArrayList<HomeDynamicItemListBean>>() {
            @Override
            public void onSuccess(ArrayList<HomeDynamicItemListBean> bean) {
                getView().getData(bean);
            }
        });
        HttpRequestMap map = new HttpRequestMap();
        map.put("one_id", oneId);
        map.put("two_id", twoId);
        map.put("page", page);
        map.put("page_num", pageNum);
        addSubscription(homeModule.myCourseList(map, getContext()), observer);
    }

    /**
     * Inflates the list header with a throwaway FrameLayout as parent and attachToRoot false. The
     * root's layout attributes become layout params, but the view stays detached and can be added
     * as a header elsewhere.
     */
    public View headView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_labels_head, new FrameLayout(getContext()), false);
        return view;
    }

    public void getAdvert(int oneId, int twoId) {
        ProgressObserver<ArrayList<HomeBanner>> observer = new ProgressObserver<>(getActivity());
        observer.setShowLoading(false);
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable throwable) {
                getView().getError(throwable);
                toast(throwable);
            }
        });
        observer.addOnSucceedListener(new OnSuccessListener<ArrayList<HomeBanner>>() {
            @Override
            public void onSuccess(ArrayList<HomeBanner> bean) {
                // A null banner list is dropped, so getImage is only ever called with a non-null
                // list; an empty list is still passed on.
                if (bean != null) {
                    getView().getImage(bean);
                }

            }
        });
        HttpRequestMap map = new HttpRequestMap();
        map.put("one_id", oneId);
        map.put("two_id", twoId);

        addSubscription(homeModule.getAdvert(map), observer);
    }

}
