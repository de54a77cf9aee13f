/*
 * Loads one page of papers for a subject and paper type through SatModule and passes the list to
 * the view; on failure it shows a toast and forwards the error to the view.
 */
package com.velvanex.cloudclassroom.mvp.presenter;

import android.app.Activity;

import com.velvanex.cloudclassroom.mvp.interfaces.FragmentQuestionMoreView;
import com.velvanex.cloudclassroom.mvp.modle.sat.PagerBean;
import com.velvanex.cloudclassroom.mvp.module.SatModule;
import com.velvanex.cloudclassroom.support.net.HttpRequestMap;
import com.youyan.gear.base.mvp.MvpPresenter;
import com.youyan.net.ProgressObserver;
import com.youyan.net.interfaces.OnExceptionListener;
import com.youyan.net.interfaces.OnSuccessListener;

import java.util.ArrayList;

public class FragmentQuestionMorePresent extends MvpPresenter<FragmentQuestionMoreView> {
    private SatModule satModule;

    public FragmentQuestionMorePresent(Activity activity, FragmentQuestionMoreView view) {
        super(activity, view);
        satModule = new SatModule(activity);
    }
    /**
     * page and limit are sent as "page" and "page_num"; the observer keeps its default loading
     * behaviour.
     */
    public void getPaperList( int subjectId,int paperType,int page,int limit) {

        ProgressObserver<ArrayList<PagerBean>> observer = new ProgressObserver<>(getContext());
        observer.addOnSucceedListener(new OnSuccessListener<ArrayList<PagerBean>>() {
            @Override
            public void onSuccess(ArrayList<PagerBean> result) {
                getView().getData(result);
            }
        });
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                toast(e);
                // Lets the view react to the failure, for example to end a refresh, after the
                // toast is shown.
                getView().getError(e);
            }
        });
        HttpRequestMap map = new HttpRequestMap();
        map.put("subject_id",subjectId);
        map.put("paper_type",paperType);
        map.put("page",page);
        map.put("page_num",limit);
        addSubscription(satModule.getPaperList(getContext(),map), observer);

    }
}
