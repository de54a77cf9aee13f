/*
 * Fetches a subject's practice question list from QuestionBankModule and routes it to one of two
 * QuestionPracticeZhiyeView callbacks depending on the type argument. Errors are toasted and
 * passed to the view's getError.
 */
package com.velvanex.cloudclassroom.mvp.presenter;

import android.app.Activity;

import com.velvanex.cloudclassroom.mvp.interfaces.QuestionPracticeZhiyeView;
import com.velvanex.cloudclassroom.mvp.modle.question_bank.QuestionPracticeZhiyeBean;
import com.velvanex.cloudclassroom.mvp.module.QuestionBankModule;
import com.youyan.gear.base.mvp.MvpPresenter;
import com.youyan.net.ProgressObserver;
import com.youyan.net.interfaces.OnExceptionListener;
import com.youyan.net.interfaces.OnSuccessListener;

import java.util.ArrayList;

public class QuestionPracticeZhiyePresent extends MvpPresenter<QuestionPracticeZhiyeView> {

    private QuestionBankModule module;

    public QuestionPracticeZhiyePresent(Activity mContext, QuestionPracticeZhiyeView QuestionPracticeZhiyeView) {
        super(mContext, QuestionPracticeZhiyeView);
        module = new QuestionBankModule(mContext);
    }

    public void getSubjectList(int subjectId, int type) {

        ProgressObserver observer = new ProgressObserver<ArrayList<QuestionPracticeZhiyeBean>>(getActivity());
        // Turns off the observer's showLoading flag for this request.
        observer.setShowLoading(false);
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable ex) {
                toast(ex);
                getView().getError(ex);
            }
        });
        observer.addOnSucceedListener(new OnSuccessListener<ArrayList<QuestionPracticeZhiyeBean>>() {
            @Override
            public void onSuccess(ArrayList<QuestionPracticeZhiyeBean> questionPracticeZhiyeBeans) {
                // type is captured by the listener, so the branch uses the value from this call. 1
                // goes to getSelectData, and any other value, such as 0 or 2, goes to
                // getSelectDataOther.
                if (type == 1)
                    getView().getSelectData(questionPracticeZhiyeBeans);
                else
                    getView().getSelectDataOther(questionPracticeZhiyeBeans);
            }
        });
        // subjectId is passed straight to the module, with no request map built here.
        addSubscription(module.getSubjectList(subjectId), observer);
    }
}
