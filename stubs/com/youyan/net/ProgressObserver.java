package com.youyan.net;

import android.app.Activity;
import android.content.Context;

import com.youyan.net.exception.ApiException;
import com.youyan.net.exception.NetworkException;
import com.youyan.net.exception.OtherException;
import com.youyan.net.interfaces.NetExceptionInterceptor;
import com.youyan.net.interfaces.OnExceptionListener;
import com.youyan.net.interfaces.OnSuccessListener;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * A small replacement of the maker's private library (com.youyan.net), written from the app's callers.
 * Observes one request: shows a loading dialog while it runs (unless setShowLoading(false)), hands
 * the value to the success listener, and a failure first to every interceptor registered in
 * NetConfig, then to the exception listener unless an interceptor tagged it processed. IO failures
 * arrive as NetworkException, others (but ApiException) as OtherException, with the original message.
 */
public class ProgressObserver<T> implements Observer<T> {

    private final Activity mActivity;
    private OnSuccessListener<T> mSuccessListener;
    private OnExceptionListener mExceptionListener;
    private boolean mShowLoading = true;
    private LoadingDialogDowload mLoadingDialog;

    public ProgressObserver(Context context) {
        mActivity = context instanceof Activity ? (Activity) context : null;
    }

    public void addOnSucceedListener(OnSuccessListener<T> listener) {
        mSuccessListener = listener;
    }

    public void addOnExceptioListener(OnExceptionListener listener) {
        mExceptionListener = listener;
    }

    public void setShowLoading(boolean showLoading) {
        mShowLoading = showLoading;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (mShowLoading && mActivity != null && !mActivity.isFinishing()) {
            mLoadingDialog = new LoadingDialogDowload(mActivity);
            mLoadingDialog.setOnCancelListener(dialog -> d.dispose());
            mLoadingDialog.show();
        }
    }

    @Override
    public void onNext(T t) {
        if (mSuccessListener != null) {
            mSuccessListener.onSuccess(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        dismissLoading();
        Throwable error = e;
        if (e instanceof IOException) {
            error = new NetworkException(e.getMessage(), e);
        } else if (!(e instanceof ApiException || e instanceof NetworkException || e instanceof OtherException)) {
            error = new OtherException(e.getMessage(), e);
        }
        for (NetExceptionInterceptor interceptor : NetConfig.getExceptionInterceptors()) {
            interceptor.onException(mActivity, error, mExceptionListener);
        }
        boolean processed = error instanceof ApiException && ((ApiException) error).isProcessed();
        if (!processed && mExceptionListener != null) {
            mExceptionListener.onError(error);
        }
    }

    @Override
    public void onComplete() {
        dismissLoading();
    }

    private void dismissLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
        mLoadingDialog = null;
    }
}
