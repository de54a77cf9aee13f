/*
 * Presenter that fetches one page of a question bank list from QuestionBankModule and passes it to
 * SatView. getsatList copies its five int arguments into an HttpRequestMap and uses an observer
 * with its loading display turned off. It forwards the ArrayList result to getsatData. Errors go
 * to the view's getError before being toasted.
 */
package com.velvanex.cloudclassroom.mvp.presenter;

import android.app.Activity;

import com.velvanex.cloudclassroom.mvp.interfaces.SatView;
import com.velvanex.cloudclassroom.mvp.modle.question_bank.list.QuestionBankBean;
import com.velvanex.cloudclassroom.mvp.module.QuestionBankModule;
import com.velvanex.cloudclassroom.support.net.HttpRequestMap;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.youyan.gear.base.mvp.MvpPresenter;
import com.youyan.net.ProgressObserver;
import com.youyan.net.interfaces.OnExceptionListener;
import com.youyan.net.interfaces.OnSuccessListener;

import java.util.ArrayList;

public class SatPresenter extends MvpPresenter<SatView> {
     /**
      * Package-private field, set once in the constructor; it is the only request source in this
      * presenter.
      */
     QuestionBankModule questionBankModule;

    public SatPresenter(Activity activity, SatView view) {
        super(activity, view);
        questionBankModule = new QuestionBankModule(activity);
    }
    /**
     * page and page_num are sent unchanged, so paging is driven by the caller; for example, page 2
     * with page_num 10 asks the server for that page as the server defines it.
     */
    public void getsatList(int exam_type,int subject_id,int paper_type,int page,int page_num) {
        LogUtil.i("page"+page);
        ProgressObserver<ArrayList<QuestionBankBean>> observer = new ProgressObserver<>(getActivity());
        // Turns off the observer's loading display for this request, so page loads show no loading
        // indicator.
        observer.setShowLoading(false);
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable e) {
                getView().getError(e);
                toast(e);
            }
        });
        observer.addOnSucceedListener(new OnSuccessListener<ArrayList<QuestionBankBean>>() {
            @Override
            public void onSuccess(ArrayList<QuestionBankBean> bean) {
                getView().getsatData(bean);
                // Logs the number of items received, after the view already has them.
                LogUtil.i("数据是"+bean.size());

            }
        });
        HttpRequestMap map = new HttpRequestMap();
        map.put("exam_type", exam_type);
        map.put("subject_id", subject_id);
        map.put("paper_type", paper_type);
        map.put("page", page);
        map.put("page_num", page_num);
        addSubscription(questionBankModule.getsatList(map,getContext()), observer);
    }
}
