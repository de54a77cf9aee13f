/*
 * Presenter that loads a study report by backend data id through SatModule and prepares it for
 * display. On status 1 it sets the expansion flags in both knowledge lists of the report so that
 * only the first entry of each starts expanded, then hands the report to the view. Other statuses
 * go to LoginOutUtils with the message and code. Request errors are toasted and passed to
 * getError.
 */
package com.velvanex.cloudclassroom.mvp.presenter;

import android.app.Activity;

import com.velvanex.cloudclassroom.mvp.interfaces.ReportSecondView;
import com.velvanex.cloudclassroom.mvp.modle.mycollect.KnowledgeBean;
import com.velvanex.cloudclassroom.mvp.modle.studyreport.StudyReportBean;
import com.velvanex.cloudclassroom.mvp.module.SatModule;
import com.velvanex.cloudclassroom.utils.LoginOutUtils;
import com.youyan.gear.base.mvp.MvpPresenter;
import com.youyan.net.ProgressObserver;
import com.youyan.net.interfaces.OnExceptionListener;
import com.youyan.net.interfaces.OnSuccessListener;
import com.youyan.net.model.HttpResponse;

import java.util.List;

public class ReportSecondPresent extends MvpPresenter<ReportSecondView> {
   private SatModule myModule;

    public ReportSecondPresent(Activity activity, ReportSecondView view) {
        super(activity, view);
        myModule = new SatModule(activity);
    }

    /**
     * backend_data_id goes straight to SatModule.detail as an argument rather than through an
     * HttpRequestMap.
     */
    public void detail(int backend_data_id) {
        ProgressObserver<HttpResponse<StudyReportBean>> observer = new ProgressObserver<>(getContext());
        observer.addOnSucceedListener(new OnSuccessListener<HttpResponse<StudyReportBean>>() {
            @Override
            public void onSuccess(HttpResponse<StudyReportBean> moduleData) {
                if (moduleData.getStatus() == 1) {

                    StudyReportBean data = moduleData.getData();
                    // A null report ends the callback with no further action, so neither getData
                    // nor getError reaches the view.
                    if (data == null) return;

                    if (data.getKnowList() != null) {
                        List<KnowledgeBean> knowList = data.getKnowList();
                        // Every flag is set explicitly, so any value already on a bean is
                        // overwritten; for example, a list of three ends as expanded, collapsed,
                        // collapsed, and an empty list is left as it is.
                        for (int i = 0; i < knowList.size(); i++) {
                            KnowledgeBean bean = knowList.get(i);
                            if (i == 0) {
                                bean.setExpanded(true);
                            } else {
                                bean.setExpanded(false);
                            }
                        }
                    }
                    // The same rule is applied to this list on its own, so the first item of each
                    // list starts open.
                    if (data.getKnowRemainList() != null) {
                        List<KnowledgeBean> knowRemainList = data.getKnowRemainList();
                        for (int i = 0; i < knowRemainList.size(); i++) {
                            KnowledgeBean bean = knowRemainList.get(i);
                            if (i == 0) {
                                bean.setExpanded(true);
                            } else {
                                bean.setExpanded(false);
                            }
                        }
                    }

                    // The view receives the same object changed above, after the flags in both
                    // lists are set.
                    getView().getData(data);
                } else {
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(), moduleData.getMsg(), moduleData.getStatus());
                }
            }
        });
        observer.addOnExceptioListener(new OnExceptionListener() {

            @Override
            public void onError(Throwable e) {
                toast(e);
                getView().getError(e);

            }
        });
        addSubscription(myModule.detail(getContext(), backend_data_id), observer);

    }
}
