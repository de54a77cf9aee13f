/*
 * Loads choice lists through MyModule, namely exam categories, provinces, college types and
 * college attributes, along with a college list, and saves a custom exam selection. Each method
 * attaches success and error listeners to a ProgressObserver and passes the module's request to
 * addSubscription. The four list calls arrive as bare ArrayLists that go straight to the view with
 * no status check, while saveExamCustom and getCollegeList receive an HttpResponse and check for
 * status 1. Every failure both toasts and calls getView().getError.
 */
package com.velvanex.cloudclassroom.mvp.presenter;

import android.app.Activity;

import com.hjq.toast.ToastUtils;
import com.velvanex.cloudclassroom.mvp.interfaces.VolunteerView;
import com.velvanex.cloudclassroom.mvp.modle.academy.CollegeAttrsBean;
import com.velvanex.cloudclassroom.mvp.modle.academy.CollegeListBean;
import com.velvanex.cloudclassroom.mvp.modle.academy.CollegeTypeBean;
import com.velvanex.cloudclassroom.mvp.modle.academy.CommSelectBean;
import com.velvanex.cloudclassroom.mvp.modle.academy.ProvinceBean;
import com.velvanex.cloudclassroom.mvp.module.MyModule;
import com.velvanex.cloudclassroom.support.net.HttpRequestMap;
import com.velvanex.cloudclassroom.utils.LoginOutUtils;
import com.youyan.gear.base.mvp.MvpPresenter;
import com.youyan.net.ProgressObserver;
import com.youyan.net.interfaces.OnExceptionListener;
import com.youyan.net.interfaces.OnSuccessListener;
import com.youyan.net.model.HttpResponse;

import java.util.ArrayList;

public class VolunteerPresent extends MvpPresenter<VolunteerView> {
    /**
     * Created in the constructor from the Activity; it is the only data source for the calls
     * below.
     */
    private MyModule myModule;

    public VolunteerPresent(Activity ac, VolunteerView view) {
        super(ac, view);
        this.myModule = new MyModule(ac);
    }

    /**
     * Only paramt is sent to getExamMajor; select and isDefault never reach the server and are
     * handed back unchanged with the result.
     */
    public void getExamCategory(int paramt,int select,boolean isDefault){
        ProgressObserver<ArrayList<CommSelectBean>> subscriber = new ProgressObserver<ArrayList<CommSelectBean>>(getContext());
        subscriber.addOnSucceedListener(new OnSuccessListener<ArrayList<CommSelectBean>>() {
            @Override
            public void onSuccess(ArrayList<CommSelectBean> data) {
                // The list is passed on as received, so an empty list reaches the view the same
                // way a full one does.
                getView().getData(data,select,isDefault);
            }
        });
        subscriber.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable ex) {
                toast(ex);
                // Called after the toast, so the view is told of every failure, not just shown a
                // message.
                getView().getError(ex);
            }
        });

        // Unlike most calls here, this module method takes the Context first and returns the list
        // without an HttpResponse wrapper.
        addSubscription(myModule.getExamMajor(getContext(),paramt), subscriber);
    }



    /**
     * The caller builds the whole request map and nothing is added here; status 1 calls getSucceed
     * with no toast.
     */
    public void saveExamCustom(HttpRequestMap requestMap){
        ProgressObserver<HttpResponse<Object>> subscriber = new ProgressObserver<>(getContext());
        subscriber.addOnSucceedListener(new OnSuccessListener<HttpResponse<Object>>() {
            @Override
            public void onSuccess(HttpResponse<Object> data) {
                if (data.getStatus() == 1) {
                    getView().getSucceed();

                } else {
                    // Unlike the three-way split in other presenters, every status other than 1,
                    // including 0, is both toasted and passed to getCodeMasg.
                    ToastUtils.show(data.getMsg());
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(),data.getMsg(),data.getStatus());
                }
            }
        });
        subscriber.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable ex) {
                toast(ex);
                getView().getError(ex);
            }
        });

        addSubscription(myModule.saveExamCustom(getContext(),requestMap), subscriber);
    }

    /**
     * Forwards the caller's map as its only input, and the module call takes no Context; status 1
     * passes the CollegeListBean to the view.
     */
    public void getCollegeList(HttpRequestMap requestMap){
        ProgressObserver<HttpResponse<CollegeListBean>> subscriber = new ProgressObserver<>(getContext());
        subscriber.addOnSucceedListener(new OnSuccessListener<HttpResponse<CollegeListBean>>() {
            @Override
            public void onSuccess(HttpResponse<CollegeListBean> data) {
                if (data.getStatus() == 1) {
                    CollegeListBean dataList = data.getData();
                    getView().getCollegeList(dataList);
                } else {
                    ToastUtils.show(data.getMsg());
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(),data.getMsg(),data.getStatus());
                }
            }
        });
        subscriber.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable ex) {
                toast(ex);
                getView().getError(ex);
            }
        });

        addSubscription(myModule.getCollegeList(requestMap), subscriber);
    }

    /**
     * This method, getCollegeType and getCollegeAttrs take no input and share one shape: the list
     * goes to the matching view method, and a failure toasts and calls getError.
     */
    public void getProvince(){
        ProgressObserver<ArrayList<ProvinceBean>> subscriber = new ProgressObserver<ArrayList<ProvinceBean>>(getContext());
        subscriber.addOnSucceedListener(new OnSuccessListener<ArrayList<ProvinceBean>>() {
            @Override
            public void onSuccess(ArrayList<ProvinceBean> data) {
                getView().getProvince(data);
            }
        });
        subscriber.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable ex) {
                toast(ex);
                getView().getError(ex);
            }
        });

        addSubscription(myModule.getProvince(), subscriber);
    }
    public void getCollegeType(){
        ProgressObserver<ArrayList<CollegeTypeBean>> subscriber = new ProgressObserver<ArrayList<CollegeTypeBean>>(getContext());
        subscriber.addOnSucceedListener(new OnSuccessListener<ArrayList<CollegeTypeBean>>() {
            @Override
            public void onSuccess(ArrayList<CollegeTypeBean> data) {
                getView().getCollegeType(data);
            }
        });
        subscriber.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable ex) {
                toast(ex);
                getView().getError(ex);
            }
        });

        addSubscription(myModule.getCollegeType(), subscriber);
    }

    public void getCollegeAttrs(){
        ProgressObserver<ArrayList<CollegeAttrsBean>> subscriber = new ProgressObserver<ArrayList<CollegeAttrsBean>>(getContext());
        subscriber.addOnSucceedListener(new OnSuccessListener<ArrayList<CollegeAttrsBean>>() {
            @Override
            public void onSuccess(ArrayList<CollegeAttrsBean> data) {
                getView().getCollegeAttrs(data);
            }
        });
        subscriber.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable ex) {
                toast(ex);
                getView().getError(ex);
            }
        });

        addSubscription(myModule.getCollegeAttrs(), subscriber);
    }
}
