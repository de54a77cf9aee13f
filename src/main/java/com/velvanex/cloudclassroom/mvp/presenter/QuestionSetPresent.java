/*
 * Presenter for a question-set screen that loads the special set list for a subject and saves a
 * special set, both through SatModule requests. Each method builds a ProgressObserver, attaches a
 * success listener that checks the response status and an error listener, fills an HttpRequestMap
 * with form parameters, and registers the request with addSubscription. A status of 1 sends the
 * result to the view. Any other status goes to LoginOutUtils with the server message and code.
 * Errors are toasted and then forwarded to the view's getError.
 */
package com.velvanex.cloudclassroom.mvp.presenter;

import android.app.Activity;

import com.velvanex.cloudclassroom.mvp.interfaces.QuestionSetView;
import com.velvanex.cloudclassroom.mvp.modle.sat.SpecialSetListBean;
import com.velvanex.cloudclassroom.mvp.module.SatModule;
import com.velvanex.cloudclassroom.support.net.HttpRequestMap;
import com.velvanex.cloudclassroom.utils.LoginOutUtils;
import com.youyan.gear.base.mvp.MvpPresenter;
import com.youyan.net.ProgressObserver;
import com.youyan.net.interfaces.OnExceptionListener;
import com.youyan.net.interfaces.OnSuccessListener;
import com.youyan.net.model.HttpResponse;

public class QuestionSetPresent extends MvpPresenter<QuestionSetView> {
    /**
     * Request source for both calls, created once in the constructor from the hosting activity.
     */
    private SatModule module;

    public QuestionSetPresent(Activity activity, QuestionSetView view) {
        super(activity, view);
        module = new SatModule(activity);
    }

    /**
     * Requests the special set list for one subject id; the result arrives later through the
     * view's getData or getError, not as a return value.
     */
    public void getSpecialSetList(int subject_id) {
        ProgressObserver<HttpResponse<SpecialSetListBean>> observer = new ProgressObserver<>(getContext());
        observer.addOnSucceedListener(new OnSuccessListener<HttpResponse<SpecialSetListBean>>() {
            @Override
            public void onSuccess(HttpResponse<SpecialSetListBean> bean) {
                // Only status 1 counts as success, and getData is then handed whatever the payload
                // is, including null, since it is not checked here.
                if (bean.getStatus() == 1) {
                    SpecialSetListBean data = bean.getData();
                    getView().getData(data);
                } else {
                    // For any status other than 1, the server message and code are handed to
                    // LoginOutUtils, and the view gets neither getData nor getError.
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(), bean.getMsg(), bean.getStatus());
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
        // The key names put into the map are the form fields sent with the request, so renaming
        // one changes what the server receives.
        HttpRequestMap map = new HttpRequestMap();
        map.put("subject_id", subject_id);
        addSubscription(module.getSpecialSetList(getContext(), map), observer);
    }

    /**
     * Saves a special set for a subject, with know_ids passed as one string exactly as given and
     * ques_num as the question count; on status 1 the view's getSaveSucceed is called with no
     * payload.
     */
    public void saveSpecialSet(int subject_id, String know_ids, int ques_num) {
        ProgressObserver<HttpResponse<Object>> observer = new ProgressObserver<>(getContext());
        observer.addOnSucceedListener(new OnSuccessListener<HttpResponse<Object>>() {
            @Override
            public void onSuccess(HttpResponse<Object> bean) {
                if (bean.getStatus() == 1) {
                    getView().getSaveSucceed();
                } else {
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(), bean.getMsg(), bean.getStatus());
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
        HttpRequestMap map = new HttpRequestMap();
        map.put("subject_id", subject_id);
        map.put("know_ids", know_ids);
        map.put("ques_num", ques_num);
        addSubscription(module.saveSpecialSet(getContext(), map), observer);
    }


}
