/*
 * Lets a learner pick catalogue videos and queue them for offline download through the Polyv SDK,
 * keeping a local SQLite record of each queued video. getVideoVO first fetches video details on a
 * background thread for every selected entry and hands the enriched list back to the view.
 * inSertData then turns each selected entry into a PolyvDownloadInfo, records it and starts its
 * downloader, whose listener writes the final state back to the database. The two setisChoosable
 * methods flag entries according to the database's checks, getNumber counts the current selection,
 * and destory cancels pending detail loads.
 */
package com.velvanex.cloudclassroom.mvp.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.easefun.polyvsdk.PolyvDownloader;
import com.easefun.polyvsdk.PolyvDownloaderErrorReason;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.PolyvSDKUtil;
import com.easefun.polyvsdk.Video;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderProgressListener2;
import com.easefun.polyvsdk.vo.PolyvVideoVO;
import com.jiancaimao.play.utils.PolyvErrorMessageUtils;
import com.velvanex.cloudclassroom.mvp.interfaces.DowloadListView;
import com.velvanex.cloudclassroom.mvp.modle.details.catalogue.CatalogueRootBean;
import com.velvanex.cloudclassroom.ui.activity.dowload.polyv.bean.PolyvDownloadInfo;
import com.velvanex.cloudclassroom.ui.activity.dowload.polyv.database.PolyvDownloadSQLiteHelper;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.youyan.gear.base.mvp.MvpPresenter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.json.JSONException;

public class DowloadListNewPrensent extends MvpPresenter<DowloadListView> {

    private static final String TAG = "DowloadListNewPrensent";
    /**
     * Executor of the most recent getVideoVO call; its task clears this field when it finishes,
     * unless a later call has already replaced it.
     */
    private ExecutorService executorService;
    /**
     * Database helper, fetched again by each method that uses it rather than once in the
     * constructor.
     */
    private PolyvDownloadSQLiteHelper db;

    /**
     * Download records queued by the latest inSertData call; emptied at the start of each call.
     */
    private List<PolyvDownloadInfo> adddata;
    /**
     * Reset on every getNumber call, so it holds only the most recent count.
     */
    private int count = 0;
    private String mVid;
    /**
     * These four values go unchanged into every PolyvDownloadInfo that inSertData builds; nothing
     * in this class assigns them again.
     */
    private String allTime = "";
    private String play_times = "";
    private String play_duration = "";
    private int isUpdate = 0;

    public DowloadListNewPrensent(Activity context, DowloadListView view) {
        super(context, view);
        adddata = new ArrayList<>();
    }


    /**
     * 已选视频个数
     */
    public int getNumber(List<CatalogueRootBean> catalogueRootBeans) {
        // Counts entries whose isOnclick flag is set across all groups; for example, groups
        // holding one and two selected videos give 3. Neither the list nor any group's video list
        // may be null.
        count = 0;
        for (int i = 0; i < catalogueRootBeans.size(); i++) {
            List<CatalogueRootBean.Videos> catalogueRootBean = catalogueRootBeans.get(i).getVideos();
            for (int j = 0; j < catalogueRootBean.size(); j++) {
                if (catalogueRootBean.get(j).isOnclick()) {
                    LogUtil.i("已经选择:");
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Queues each selected video that the database's isAdd check does not report, records it and
     * starts its download, then tells the view to move to the download list whether or not
     * anything was queued.
     */
    public void inSertData(List<CatalogueRootBean> catalogueRootBeans, int course_id, String category_id) {
        db = PolyvDownloadSQLiteHelper.getInstance(getContext());
        adddata.clear();
        // A null list queues nothing but still reaches the goDowloadListData call at the end.
        if (catalogueRootBeans != null) {
            for (int i = 0; i < catalogueRootBeans.size(); i++) {
                List<CatalogueRootBean.Videos> catalogueRootBean = catalogueRootBeans.get(i).getVideos();
                for (int j = 0; j < catalogueRootBean.size(); j++) {
                    if (catalogueRootBean.get(j).isOnclick()) {
                        LogUtil.i("当前的id:" + catalogueRootBean.get(j).getPolyv_vid());
                        CatalogueRootBean.Videos videos = catalogueRootBean.get(j);
                        mVid = videos.getPolyv_vid();
                        String title = videos.getTitle();
                        String video_id = videos.getVideo_id();
                        int chapterid = videos.getChapterId();
                        PolyvVideoVO videoVO = videos.getVideoVO();
                        LogUtil.i("当前的id:" + mVid);
                        // getVideoVO leaves videoVO null when the video's details could not be
                        // loaded; the video is then queued by its catalogue vid and duration, and
                        // the downloader reports the failure. Integer.valueOf throws
                        // NumberFormatException if video_id is not a numeric string.
                        PolyvDownloadInfo polyvDownloadInfo = videoVO == null
                                ? new PolyvDownloadInfo(mVid, videos.getDuration(), 0, 2, title, course_id, Integer.valueOf(video_id).intValue(), chapterid, allTime, play_times, play_duration, isUpdate, category_id)
                                : new PolyvDownloadInfo(videoVO.getVid(), videoVO.getDuration(), videoVO.getFileSizeMatchVideoType(1, 0), 2, title, course_id, Integer.valueOf(video_id).intValue(), chapterid, allTime, play_times, play_duration, isUpdate, category_id);
                        // Entries for which isAdd returns true are skipped entirely: no record is
                        // inserted and no downloader is started.
                        if (!db.isAdd(polyvDownloadInfo)) {
                            LogUtil.i("返回的id" + polyvDownloadInfo.getVid());
                            adddata.add(polyvDownloadInfo);
                            db.insert(polyvDownloadInfo);
                            // The downloader is looked up by the record's vid, the same value 2
                            // stored in the record, and the record's file type.
                            PolyvDownloader downloader = PolyvDownloaderManager.getPolyvDownloader(polyvDownloadInfo.getVid(), 2, polyvDownloadInfo.getFileType());
                            // The listener is attached before start so that the progress, success
                            // and failure callbacks of this run reach it; each listener holds the
                            // one record it updates.
                            downloader.setPolyvDownloadProressListener2(new MyDownloadListener(getContext(), polyvDownloadInfo));
                            downloader.start(getContext());
                        }

                    }

                }

            }
        }
        // Runs on the calling thread, after every downloader in the loop has been started.
        getView().goDowloadListData();
    }

    private List<CatalogueRootBean> listsData;
    private List<Future> futureLists;


    public void getVideoVO(List<CatalogueRootBean> dataBeanList) {
        // Each call creates a new single-thread executor. The task shuts it down when it finishes
        // and clears the field if the field still refers to it.
        final ExecutorService executor = Executors.newSingleThreadExecutor();
        executorService = executor;
        this.listsData = dataBeanList;
        if (futureLists == null) {
            // Futures pile up across calls until destory cancels and clears them.
            futureLists = new ArrayList<>();
        }
        futureLists.add(executor.submit(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < dataBeanList.size(); i++) {
                    List<CatalogueRootBean.Videos> dataBeans2 = dataBeanList.get(i).getVideos();
                    for (int j = 0; j < dataBeans2.size(); j++) {
                        CatalogueRootBean.Videos dataBean2 = dataBeans2.get(j);
                        // Only selected entries with a non-empty vid are looked up; other entries
                        // keep whatever videoVO they already had.
                        if (dataBean2.isOnclick() && !TextUtils.isEmpty(dataBeans2.get(j).getPolyv_vid())) {
                            try {
                                Video video = PolyvSDKUtil.loadVideoJSON2Video(dataBeans2.get(j).getPolyv_vid());
                                // When loading returns null or throws JSONException, videoVO is
                                // left as it was, so an earlier result or null remains and
                                // inSertData falls back to the catalogue vid.
                                if (video != null) {
                                    dataBean2.videoVO = video;
                                }
                            } catch (JSONException e) {
                            }
                        }
                    }
                }
                // The view is called once from the executor thread, after every entry has been
                // tried.
                getView().getData(dataBeanList);
                executor.shutdownNow();
                if (executorService == executor) {
                    executorService = null;
                }
            }
        }));
    }

    /**
     * Cancels each recorded detail load with interruption, so a task not yet started never runs
     * and a running one is interrupted, then forgets the futures.
     */
    public void destory() {
        if (futureLists != null) {
            for (Future future : futureLists) {
                if (future != null) {
                    future.cancel(true);
                }
            }
            futureLists.clear();
        }
    }


    /**
     * Sets choosable to true for each video whose vid passes the database's isAddNew check and
     * never sets it to false, so flags set earlier stay set. Null groups, entries and vids are
     * skipped, and the same list is returned, changed in place.
     */
    public List<CatalogueRootBean> setisChoosableNew(List<CatalogueRootBean> list, int course_id) {
        db = PolyvDownloadSQLiteHelper.getInstance(getContext());

        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getVideos() != null) {
                List<CatalogueRootBean.Videos> catalogueRootBean = list.get(i).getVideos();
                for (int j = 0; j < catalogueRootBean.size(); j++) {
                    if (catalogueRootBean.get(j) != null) {
                        CatalogueRootBean.Videos videos = catalogueRootBean.get(j);
                        if (videos.getPolyv_vid() != null) {
                            String polyv_vids = videos.getPolyv_vid();
                            if (db.isAddNew(polyv_vids)) {
                                videos.setChoosable(true);
                            }
                        }

                    }
                }
            }
        }
        return list;
    }

    /**
     * Clears every video's selection, then, for each video whose details are loaded, sets
     * choosable to the result of the database's isAdd check on a record built from those details.
     * Videos without details keep their choosable flag, and a null list is returned as null.
     */
    public List<CatalogueRootBean> setisChoosableEble(List<CatalogueRootBean> list, int course_id, String category_id) {
        if (list != null) {
            db = PolyvDownloadSQLiteHelper.getInstance(getContext());
            PolyvVideoVO videoVO = null;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getVideos() != null) {
                    List<CatalogueRootBean.Videos> catalogueRootBean = list.get(i).getVideos();
                    for (int j = 0; j < catalogueRootBean.size(); j++) {
                        if (catalogueRootBean.get(j) != null) {
                            CatalogueRootBean.Videos videos = catalogueRootBean.get(j);
                            videos.setOnclick(false);
                            videoVO = videos.getVideoVO();
                            String title = videos.getTitle();
                            String video_id = videos.getVideo_id();
                            // The chapter id here comes from the group position, while inSertData
                            // uses getChapterId; the record is also built with empty time fields
                            // and an update flag of 1.
                            int chapterid = videos.getGroudPosition();
                            if (videoVO != null) {
                                if (videoVO.getVid() != null) {
                                    PolyvDownloadInfo polyvDownloadInfo = new PolyvDownloadInfo(videoVO.getVid(), videoVO.getDuration(), videoVO.getFileSizeMatchVideoType(1, 0), 2, title, course_id, Integer.valueOf(video_id).intValue(), chapterid, "", "", "", 1, category_id);
                                    if (db.isAdd(polyvDownloadInfo)) {
                                        videos.setChoosable(true);
                                    } else {
                                        videos.setChoosable(false);

                                    }
                                }
                                // Logged for every video that has details, including one whose vid
                                // is null and was not checked.
                                LogUtil.i("生成数据:" + videoVO.getVid());

                            }

                        }
                    }
                }
            }
        }
        return list;
    }


    /**
     * Progress listener for one queued record; it keeps the last total size reported so that the
     * success handler can write a finished state.
     */
    class MyDownloadListener implements IPolyvDownloaderProgressListener2 {

        private PolyvDownloadInfo downloadInfo;
        private long total;
        /**
         * Held weakly, so a pending download does not keep the activity alive just to show a
         * failure toast.
         */
        private WeakReference<Context> contextWeakReference;

        MyDownloadListener(Context context, PolyvDownloadInfo downloadInfo) {
            this.contextWeakReference = new WeakReference<>(context);
            this.downloadInfo = downloadInfo;
        }

        @Override
        public void onDownloadSuccess(int bitrate) {
            // If success arrives before any progress callback, total is still 0 and becomes 1, so
            // the database gets 1 of 1 instead of 0 of 0; after a report of 5000 it writes 5000 of
            // 5000.
            if (0 == total) {
                total = 1;
            }
            downloadInfo.setBitrate(bitrate);
            // The database is reached through the presenter's context, not through the weak
            // reference.
            PolyvDownloadSQLiteHelper instance = PolyvDownloadSQLiteHelper.getInstance(getContext());

            instance.update(downloadInfo, total, total);//更新数据库
        }

        @Override
        public void onDownloadFail(@NonNull PolyvDownloaderErrorReason error) {
            // The message is chosen from the error type and the record's file type, and the type's
            // numeric code is then appended in brackets.
            String errorMsg = PolyvErrorMessageUtils.getDownloaderErrorMessage(error.getType(), downloadInfo.getFileType());
            PolyvDownloaderErrorReason.ErrorType temp = error.getType();
            String str = errorMsg + "(error code " + temp.getCode() + ")";
            Log.e(TAG, str);
            // The toast is shown only while the context is still referenced; the error is logged
            // either way.
            if (contextWeakReference.get() != null)
                Toast.makeText(contextWeakReference.get(), str, Toast.LENGTH_LONG).show();
        }

        @Override
        public void onDownload(long current, long total) {
            // Only the total is kept; current progress is not stored or written here.
            this.total = total;
        }
    }
}
