/*
 * Loads a list of LearnToolsBean items through a FindModule created from the activity and passes
 * them to the FindView. learnTools wires a ProgressObserver that forwards the list to the view or
 * toasts on error, then subscribes it to the module's request.
 */
package com.velvanex.cloudclassroom.mvp.presenter;

import android.app.Activity;

import com.velvanex.cloudclassroom.mvp.interfaces.FindView;
import com.velvanex.cloudclassroom.mvp.modle.find.LearnToolsBean;
import com.velvanex.cloudclassroom.mvp.module.FindModule;
import com.youyan.gear.base.mvp.MvpPresenter;
import com.youyan.net.ProgressObserver;
import com.youyan.net.interfaces.OnExceptionListener;
import com.youyan.net.interfaces.OnSuccessListener;

import java.util.ArrayList;

public class FindPresent extends MvpPresenter<FindView> {
    private FindModule findModule;
    public FindPresent(Activity activity, FindView view) {
        super(activity, view);
        findModule=new FindModule(activity);
    }
    /**
     * Runs without the loading indicator. A failure only shows a toast and the view is not told.
     */
    public void learnTools(){
        ProgressObserver<ArrayList<LearnToolsBean>> progressObserver=new ProgressObserver<>(getContext());
        progressObserver.setShowLoading(false);
        progressObserver.addOnSucceedListener(new OnSuccessListener<ArrayList<LearnToolsBean>>() {
            @Override
            public void onSuccess(ArrayList<LearnToolsBean> data) {
                  getView().learnTools(data);
            }
        });
        progressObserver.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable throwable) {
                toast(throwable);
            }
        });
        // The module call takes no context or request map, unlike the SatModule calls in the other
        // presenters.
        addSubscription(findModule.learnTools(),progressObserver);
    }
}
