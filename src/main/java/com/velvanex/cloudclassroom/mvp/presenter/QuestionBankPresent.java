/*
 * Loads knowledge-point lists, the latest automatic-diagnosis score and a subject report from
 * SatModule for one subject, and passes each to a HomeSubjectCommView. Each method builds its own
 * ProgressObserver, attaches success and error listeners, then subscribes it to the module call
 * with a subject_id request. The two status-wrapped calls forward data only when status is 1 and
 * the data is non-null, and send any other status to LoginOutUtils.getCodeMasg.
 */
package com.velvanex.cloudclassroom.mvp.presenter;

import android.app.Activity;

import com.velvanex.cloudclassroom.mvp.interfaces.HomeSubjectCommView;
import com.velvanex.cloudclassroom.mvp.modle.mycollect.KnowledgeBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.LastAssessBean;
import com.velvanex.cloudclassroom.mvp.modle.sat.SubjectReportBean;
import com.velvanex.cloudclassroom.mvp.module.SatModule;
import com.velvanex.cloudclassroom.support.net.HttpRequestMap;
import com.velvanex.cloudclassroom.utils.LoginOutUtils;
import com.youyan.gear.base.mvp.MvpPresenter;
import com.youyan.net.ProgressObserver;
import com.youyan.net.interfaces.OnExceptionListener;
import com.youyan.net.interfaces.OnSuccessListener;
import com.youyan.net.model.HttpResponse;

import java.util.ArrayList;

/**
 * @Description: 知识点练习页面 知识点报告 页面 自动诊断测试
 */
public class QuestionBankPresent extends MvpPresenter<HomeSubjectCommView> {

    private SatModule module;

    public QuestionBankPresent(Activity mContext, HomeSubjectCommView homeSubjectCommView) {
        super(mContext, homeSubjectCommView);

        module = new SatModule(mContext);
    }

    /**
     * 知识点列表
     */
    public void getList(int subjectId) {
        ProgressObserver observer = new ProgressObserver<ArrayList<KnowledgeBean>>(getContext());
        // The observer's showLoading flag is turned off here, as in getSubjectReport, while
        // lastAssess leaves the observer's default.
        observer.setShowLoading(false);
        observer.addOnSucceedListener(new OnSuccessListener<ArrayList<KnowledgeBean>>() {
            @Override
            public void onSuccess(ArrayList<KnowledgeBean> bean) {
                // A null list is dropped silently, so the view receives neither data nor an error.
                // Each item's expanded flag is reset to false first, so every list reaches the
                // view with no item marked expanded.
                if (bean != null) {
                    for (int i = 0; i < bean.size(); i++) {
                        bean.get(i).setExpanded(false);
                    }
                    getView().getDataKnowledge(bean);
                }
            }
        });
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable ex) {
                toast(ex);
                getView().getError(ex);
            }
        });
        HttpRequestMap map = new HttpRequestMap();
        map.put("subject_id", subjectId);
        // exam_type is fixed at 1 for every call, and only the subject varies.
        map.put("exam_type", 1);
        addSubscription(module.getList(getContext(), map), observer);
    }

    /**
     * 自动诊断 后台自动测试信息   获取最后一次自动诊断得分
     */
    public void lastAssess(int subjectId) {
        ProgressObserver observer = new ProgressObserver<HttpResponse<LastAssessBean>>(getActivity());
        // Failures only toast here, and unlike getList the view's getError is not called.
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable ex) {
                toast(ex);
            }
        });

        observer.addOnSucceedListener(new OnSuccessListener<HttpResponse<LastAssessBean>>() {
            @Override
            public void onSuccess(HttpResponse<LastAssessBean> lastAssessBeanHttpResponse) {

                // A status of 1 with null data does nothing at all, so no score and no error reach
                // the view.
                if (lastAssessBeanHttpResponse.getStatus() == 1) {
                    if (lastAssessBeanHttpResponse.getData() != null) {
                        LastAssessBean data = lastAssessBeanHttpResponse.getData();
                        getView().getLastAsses(data);
                    }
                } else {

                    LoginOutUtils.getInstance().getCodeMasg(getActivity(), lastAssessBeanHttpResponse.getMsg(), lastAssessBeanHttpResponse.getStatus());
                }
            }
        });

        HttpRequestMap request = new HttpRequestMap();
        request.put("subject_id", subjectId);

        addSubscription(module.lastAssess(getContext(), request), observer);

    }

    public void getSubjectReport(int subjectId) {

        ProgressObserver observer = new ProgressObserver<HttpResponse<SubjectReportBean>>(getContext());
        observer.setShowLoading(false);
        observer.addOnSucceedListener(new OnSuccessListener<HttpResponse<SubjectReportBean>>() {
            @Override
            public void onSuccess(HttpResponse<SubjectReportBean> bean) {
                // Same rule as lastAssess: status 1 with data reaches getSubjectReportData, and
                // status 1 without data is ignored. Any other status, for example 0, goes to
                // getCodeMasg with the server message.
                if (bean.getStatus() == 1) {
                    if (bean.getData() != null) {
                        SubjectReportBean data = bean.getData();
                        getView().getSubjectReportData(data);
                    }
                } else {
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(), bean.getMsg(), bean.getStatus());
                }
            }
        });
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable ex) {
                toast(ex);
            }
        });

        HttpRequestMap request = new HttpRequestMap();
        request.put("subject_id", subjectId);
        addSubscription(module.getSubjectReport(getContext(), request), observer);

    }

}
