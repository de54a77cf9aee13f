/*
 * Loads one column's course data for the OpenClassView: getColumnCourse sends columnId through
 * CourseDetailsModule, logs the returned status, and on status 1 hands the ColumnCourseBean to the
 * view, while other statuses go to LoginOutUtils and transport errors to a toast.
 */
package com.velvanex.cloudclassroom.mvp.presenter;

import android.app.Activity;

import com.velvanex.cloudclassroom.mvp.interfaces.OpenClassView;
import com.velvanex.cloudclassroom.mvp.modle.open.ColumnCourseBean;
import com.velvanex.cloudclassroom.mvp.module.CourseDetailsModule;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.utils.LoginOutUtils;
import com.youyan.gear.base.mvp.MvpPresenter;
import com.youyan.net.ProgressObserver;
import com.youyan.net.interfaces.OnExceptionListener;
import com.youyan.net.interfaces.OnSuccessListener;
import com.youyan.net.model.HttpResponse;

public class OpenClassPresent extends MvpPresenter<OpenClassView> {
    private CourseDetailsModule module;
    public OpenClassPresent(Activity activity, OpenClassView view) {
        super(activity, view);
        module = new CourseDetailsModule(activity);
    }
    public void getColumnCourse(final int columnId){
        ProgressObserver<HttpResponse<ColumnCourseBean>> observer=new ProgressObserver<>(getContext());
        observer.addOnSucceedListener(new OnSuccessListener<HttpResponse<ColumnCourseBean>>() {
            @Override
            public void onSuccess(HttpResponse<ColumnCourseBean> response) {
                LogUtil.i("我成功了"+response.getStatus());

                // Status 1 forwards getData() as is, even when it is null; for other statuses and
                // for errors the view gets no call at all.
                if (response.getStatus()==1){
                    //数据请求成功
                    ColumnCourseBean columnCourseBean = response.getData();
                        getView().getData(columnCourseBean);

                }else {
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(), response.getMsg(), response.getStatus());

                }
            }
        });
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
            }
        });
        // columnId is passed straight to the module rather than through a HttpRequestMap as the
        // other request methods do.
        addSubscription(module.getColumnCourse(columnId),observer);
    }
}
