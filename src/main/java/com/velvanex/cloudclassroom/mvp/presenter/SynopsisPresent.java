/*
 * Downloads a PDF into the app's external cache, then copies it to a second cache folder and hands
 * the downloaded file and its name to the view. dowload stores the file name in a field that both
 * path helpers read, so it must be set before they run; download failures are shown as a toast.
 */
package com.velvanex.cloudclassroom.mvp.presenter;

import android.app.Activity;

import com.velvanex.cloudclassroom.mvp.interfaces.PdfUrlView;
import com.velvanex.cloudclassroom.mvp.module.UserModule;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.utils.Utils;
import com.youyan.gear.base.mvp.MvpPresenter;
import com.youyan.net.ProgressObserver;
import com.youyan.net.download.DownLoadClient;
import com.youyan.net.download.DownloadProgressListener;
import com.youyan.net.interfaces.OnExceptionListener;
import com.youyan.net.interfaces.OnSuccessListener;

import java.io.File;

public class SynopsisPresent extends MvpPresenter<PdfUrlView> implements DownloadProgressListener {
    private UserModule module;
    private String mPdffileName = "";

    public SynopsisPresent(Activity activity, PdfUrlView view) {
        super(activity, view);
        module = new UserModule(activity);
    }

    public void dowload(String urls, String fileName) {
        // Set first because getMaterialDir and getNewMaterialDir build their paths from this
        // field.
        mPdffileName = fileName;
        final String str = getMaterialDir();
        final String newStr = getNewMaterialDir();
        LogUtil.i("文件存储路径:" + str);
        DownLoadClient mClient = new DownLoadClient.Builder()
                .url(urls) //下载地址
                .file(str) //文件保存路径
                .listener(this) //下载进度监听
                .build();
        ProgressObserver<File> mProgressObserver = new ProgressObserver<>(getActivity());
        mProgressObserver.setShowLoading(true);
        mProgressObserver.addOnSucceedListener(new OnSuccessListener<File>() {
            @Override
            public void onSuccess(File data) {
                // Both paths were computed when this dowload call started, so they use the name
                // passed to this call.
                Utils.copyFile(str, newStr);
                // The copy runs before the view is called, and the view gets the File from the
                // download together with the name passed to this call.
                getView().getUrlFile(data,fileName);
            }
        });
        mProgressObserver.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable error) {
                toast(error);
            }
        });
        addSubscription(mClient.start(), mProgressObserver);
    }

    @Override
    public void onProgress(float progress, long total) {

    }

    public String getMaterialDir() {
        LogUtil.i("getExternalCacheDir:" + getContext().getExternalCacheDir() + " File.separator:"+  File.separator);
        // Path is the external cache dir, the separator, "/pdf/", then the stored name, e.g.
        // "/x/cache" and "a.pdf" give "/x/cache//pdf/a.pdf".
        return getContext().getExternalCacheDir() + File.separator +"/pdf/"+ mPdffileName;
    }
    public String getNewMaterialDir() {
        LogUtil.i("getExternalCacheDir:" + getContext().getExternalCacheDir() + " File.separator:"+  File.separator);
        // Same layout as getMaterialDir but under "/pdfSucceed/", the target of the copy after a
        // completed download.
        return getContext().getExternalCacheDir() + File.separator +"/pdfSucceed/"+ mPdffileName;
    }
}
