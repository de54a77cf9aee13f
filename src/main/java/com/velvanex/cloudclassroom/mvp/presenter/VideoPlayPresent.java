/*
 * Drives a video screen: it fetches a video's details, submits a rating, deletes a note and
 * downloads a PDF, and hands each result to the VideoPlayView. Each network method builds a
 * ProgressObserver with success and error listeners, fills an HttpRequestMap, and passes the
 * CourseDetailsModule request to addSubscription. The three request callbacks share one status
 * rule: 1 hands data to the view, 0 toasts the server message, and any other code goes to
 * LoginOutUtils.getCodeMasg. The download shares mPdffileName with getMaterialDir and
 * getNewMaterialDir, so dowload sets it before either path is built.
 */
package com.velvanex.cloudclassroom.mvp.presenter;

import android.app.Activity;

import com.hjq.toast.ToastUtils;
import com.velvanex.cloudclassroom.mvp.interfaces.VideoPlayView;
import com.velvanex.cloudclassroom.mvp.modle.video.VideoDetailBean;
import com.velvanex.cloudclassroom.mvp.module.CourseDetailsModule;
import com.velvanex.cloudclassroom.support.net.HttpRequestMap;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.utils.LoginOutUtils;
import com.velvanex.cloudclassroom.utils.Utils;
import com.youyan.gear.base.mvp.MvpPresenter;
import com.youyan.net.ProgressObserver;
import com.youyan.net.download.DownLoadClient;
import com.youyan.net.download.DownloadProgressListener;
import com.youyan.net.interfaces.OnExceptionListener;
import com.youyan.net.interfaces.OnSuccessListener;
import com.youyan.net.model.HttpResponse;

import java.io.File;

public class VideoPlayPresent extends MvpPresenter<VideoPlayView> implements DownloadProgressListener {




    /**
     * Created once in the constructor from the same Activity and used by every request this
     * presenter sends.
     */
    private CourseDetailsModule courseDetailsModule;
    public VideoPlayPresent(Activity ac, VideoPlayView view) {
        super(ac, view);

        this.courseDetailsModule = new CourseDetailsModule(ac);

    }


    /**
     * Sends both ids as course_id and video_id; on status 1 the unwrapped VideoDetailBean,
     * whatever the server put there, goes straight to getView().getData.
     */
    public void getVideoDetails(String course_id,String video_id) {
        ProgressObserver<HttpResponse<VideoDetailBean>> subscriber = new ProgressObserver<HttpResponse<VideoDetailBean>>(getContext());
        subscriber.addOnSucceedListener(new OnSuccessListener<HttpResponse<VideoDetailBean>>() {
            @Override
            public void onSuccess(HttpResponse<VideoDetailBean> data) {
                LogUtil.i("我成功了" + data.getStatus());
                // Example: status 1 reaches the view, 0 shows msg as a toast, and 2 goes to
                // getCodeMasg with msg and 2.
                if (data.getStatus() == 1) {
                    VideoDetailBean dataList = data.getData();
                    getView().getData(dataList);
                } else if(data.getStatus() == 0){
                    ToastUtils.show(data.getMsg());
                }else {
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(),data.getMsg(),data.getStatus());
                }
            }
        });

        subscriber.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable ex) {
                // Transport or parsing failures end here; no view method runs, only the toast.
                toast(ex);
            }
        });

        HttpRequestMap requestMap = new HttpRequestMap();
        requestMap.put("course_id",course_id);
        requestMap.put("video_id",video_id);


        addSubscription(courseDetailsModule.getVideoDetail(requestMap, getContext()), subscriber);
    }

    /**
     * Each argument goes into the map under its own parameter name, with ints left as ints; on
     * status 1 the view is told first and then the server message is toasted, so success also
     * shows a message.
     */
    public void submitRate( String course_id, String video_id,int teacher_id,int rate_p1,int rate_p2,
                           int rate_p3,int rate_p4,int rate_p5,int rate_share,String proposal) {
        ProgressObserver<HttpResponse<Object>> subscriber = new ProgressObserver<HttpResponse<Object>>(getContext());
        subscriber.addOnSucceedListener(new OnSuccessListener<HttpResponse<Object>>() {
            @Override
            public void onSuccess(HttpResponse<Object> data) {
                LogUtil.i("我成功了" + data.getStatus());
                if (data.getStatus() == 1) {
                    getView().getMarkSuccess();
                    ToastUtils.show(data.getMsg());
                } else if(data.getStatus() == 0){
                    ToastUtils.show(data.getMsg());
                }else {
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(),data.getMsg(),data.getStatus());
                }
            }
        });

        subscriber.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable ex) {
                toast(ex);
            }
        });

        HttpRequestMap requestMap = new HttpRequestMap();

        requestMap.put("course_id",course_id);
        requestMap.put("video_id",video_id);
        requestMap.put("teacher_id",teacher_id);
        requestMap.put("rate_p1",rate_p1);
        requestMap.put("rate_p2",rate_p2);
        requestMap.put("rate_p3",rate_p3);
        requestMap.put("rate_p4",rate_p4);
        requestMap.put("rate_p5",rate_p5);
        requestMap.put("rate_share",rate_share);
        requestMap.put("proposal",proposal);


        addSubscription(courseDetailsModule.submitRate(requestMap, getContext()), subscriber);
    }


    /**
     * Sends only note_id; status 1 calls deleteSuccess and then toasts the server message, and
     * other codes follow the same 0/other split as the rest of this class.
     */
    public void delNote( int note_id) {
        ProgressObserver<HttpResponse<Object>> subscriber = new ProgressObserver<HttpResponse<Object>>(getContext());
        subscriber.addOnSucceedListener(new OnSuccessListener<HttpResponse<Object>>() {
            @Override
            public void onSuccess(HttpResponse<Object> data) {
                LogUtil.i("我成功了" + data.getStatus());
                if (data.getStatus() == 1) {

                    getView().deleteSuccess();
                    ToastUtils.show(data.getMsg());
                } else if(data.getStatus() == 0){
                    ToastUtils.show(data.getMsg());
                }else {
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(),data.getMsg(),data.getStatus());
                }
            }
        });

        subscriber.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable ex) {
                toast(ex);
            }
        });

        HttpRequestMap requestMap = new HttpRequestMap();

        requestMap.put("note_id",note_id);



        addSubscription(courseDetailsModule.delNote(requestMap, getContext()), subscriber);
    }

    /**
     * The file is written to the pdf path and, on success, copied to the pdfSucceed path before
     * the view gets the File and the name passed in here.
     */
    public void dowload(String downloadUrl, final String pdfFileName) {
        // Must come before the two path calls below, because both read mPdffileName.
        mPdffileName = pdfFileName;
        // Example: pdfFileName "a.pdf" gives a path ending in pdf/a.pdf here and pdfSucceed/a.pdf
        // on the next line.
        final String sourcePath = getMaterialDir();
        final String targetPath = getNewMaterialDir();
        LogUtil.i("文件存储路径:" + sourcePath);
        // The client writes to sourcePath and reports progress to this presenter through
        // onProgress.
        DownLoadClient client = new DownLoadClient.Builder()
                .url(downloadUrl)
                .file(sourcePath)
                .listener(this)
                .build();

        final ProgressObserver<File> subscriber = new ProgressObserver<File>(getActivity());
        // Shows the loading indicator for the whole download, since onProgress passes nothing to
        // the view.
        subscriber.setShowLoading(true);

        subscriber.addOnSucceedListener(new OnSuccessListener<File>() {

            // Both paths are taken from mPdffileName when dowload is called, so they belong to
            // the dowload call this callback was created by.
            @Override
            public void onSuccess(File data) {
                // keep a copy of the finished download in the pdfSucceed directory
                Utils.copyFile(sourcePath, targetPath);
                getView().getUrlFile(data, pdfFileName);
            }
        });

        subscriber.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable ex) {
                toast(ex);
            }
        });

        addSubscription(client.start(), subscriber);
    }

    /**
     * Empty until the first dowload call; calling either path method before then yields a path
     * ending at the directory with no file name.
     */
    private String mPdffileName = "";

    public String getMaterialDir() {

        LogUtil.i("getExternalCacheDir:" + getContext().getExternalCacheDir() + " File.separator:" + File.separator);

        // Built from the external cache directory and the current mPdffileName; nothing here
        // creates the directory or checks that the file exists.
        return getContext().getExternalCacheDir() + File.separator + "/pdf/" + mPdffileName;
    }

    public String getNewMaterialDir() {

        LogUtil.i("getExternalCacheDir:" + getContext().getExternalCacheDir() + " File.separator:" + File.separator);

        // Same layout as getMaterialDir but under pdfSucceed, the target of the copy after a
        // finished download.
        return getContext().getExternalCacheDir() + File.separator + "/pdfSucceed/" + mPdffileName;
    }


    /**
     * The body is empty, so progress values are dropped and the view never sees partial progress.
     */
    @Override
    public void onProgress(float progress, long total) {

    }
}
