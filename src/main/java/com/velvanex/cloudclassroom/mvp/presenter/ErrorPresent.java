/*
 * Backs the question error-report screen: it loads the list of error types to offer, submits a
 * correction for one question, and inflates the header and footer views around the list. Both
 * requests go through addSubscription and turn failures into toasts.
 */
package com.velvanex.cloudclassroom.mvp.presenter;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.hjq.toast.ToastUtils;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.mvp.interfaces.ErrorView;
import com.velvanex.cloudclassroom.mvp.modle.error.ErrorSatBean;
import com.velvanex.cloudclassroom.mvp.module.SatModule;
import com.velvanex.cloudclassroom.support.net.HttpRequestMap;
import com.youyan.gear.base.mvp.MvpPresenter;
import com.youyan.net.ProgressObserver;
import com.youyan.net.interfaces.OnExceptionListener;
import com.youyan.net.interfaces.OnSuccessListener;
import com.youyan.net.model.HttpResponse;

import java.util.ArrayList;

public class ErrorPresent extends MvpPresenter<ErrorView> {
    private SatModule module;

    public ErrorPresent(Activity context, ErrorView view) {
        super(context, view);
        module = new SatModule(context);
    }

    /**
     * Unlike errorCorrect, this request passes no context or parameters to the module, and the
     * returned list goes to the view unchanged.
     */
    public void getQuesErrorType() {
        ProgressObserver<ArrayList<ErrorSatBean>> progressObserver = new ProgressObserver<ArrayList<ErrorSatBean>>(getActivity());
        progressObserver.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable throwable) {
                toast(throwable);
            }
        });

        progressObserver.addOnSucceedListener(new OnSuccessListener<ArrayList<ErrorSatBean>>() {
            @Override
            public void onSuccess(ArrayList<ErrorSatBean> data) {
                getView().getErrorData(data);
            }
        });
        addSubscription(module.getQuesErrorType(), progressObserver);
    }

    public void errorCorrect(int subjectId, int questionId, int questionType, String error_type, String errorContent) {
        ProgressObserver<HttpResponse<Object>> progressObserver = new ProgressObserver<HttpResponse<Object>>(getActivity());
        progressObserver.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable throwable) {
                toast(throwable);
            }
        });
        progressObserver.addOnSucceedListener(new OnSuccessListener<HttpResponse<Object>>() {
            @Override
            public void onSuccess(HttpResponse<Object> response) {
                // Status 1 shows the server's message and closes the activity; any other status
                // shows a fixed failure toast and leaves the screen open.
                if (response.getStatus() == 1) {
                    ToastUtils.show("" + response.getMsg());
                    getContext().finish();
                } else {
                    ToastUtils.show("提交失败");

                }
            }
        });
        // All five values are sent under the keys below, and error_type and errorContent are sent
        // as given.
        HttpRequestMap hashMap = new HttpRequestMap();
        hashMap.put("subject_id", subjectId);
        hashMap.put("question_id", questionId);
        hashMap.put("question_type", questionType);
        hashMap.put("error_type", error_type);
        hashMap.put("error_content", errorContent);
        addSubscription(module.errorCorrect(getContext(), hashMap), progressObserver);
    }

    public View headView() {
        // With a non-null parent, LayoutInflater attaches the layout to the new LinearLayout and
        // returns that LinearLayout, so the header comes back wrapped in it rather than as the
        // layout's own root.
        return getContext().getLayoutInflater().inflate(R.layout.layout_error_head, new LinearLayout(getContext()));
    }

    public View footView() {
        // Same wrapping as headView: the footer comes back inside a new LinearLayout.
        return getContext().getLayoutInflater().inflate(R.layout.layout_error_foot, new LinearLayout(getContext()));
    }
}
