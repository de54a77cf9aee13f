/*
 * Drives the main screen's server calls. Each public method builds a ProgressObserver, attaches
 * its success and error listeners, and only then hands the observer and a module request to
 * addSubscription. The three modules are created once in the constructor from the activity and are
 * shared by every request. Success handlers check the response status before touching the view.
 * Errors are either shown as a toast or passed to the view's getError. The requests are
 * independent of each other, so they can be issued in any order.
 */
package com.velvanex.cloudclassroom.mvp.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.velvanex.cloudclassroom.mvp.interfaces.MainView;
import com.velvanex.cloudclassroom.mvp.modle.advert.AdvertBean;
import com.velvanex.cloudclassroom.mvp.modle.common.CommonConfigBean;
import com.velvanex.cloudclassroom.mvp.modle.navigation.HomeNavTagBean;
import com.velvanex.cloudclassroom.mvp.modle.notification.MsgUnreadCountBean;
import com.velvanex.cloudclassroom.mvp.modle.ohter.UpAppBean;
import com.velvanex.cloudclassroom.mvp.module.CourseDetailsModule;
import com.velvanex.cloudclassroom.mvp.module.MyModule;
import com.velvanex.cloudclassroom.mvp.module.UserModule;
import com.velvanex.cloudclassroom.support.net.HttpRequestMap;
import com.velvanex.cloudclassroom.utils.LoginOutUtils;
import com.velvanex.cloudclassroom.utils.SpUtils;
import com.velvanex.cloudclassroom.utils.Utils;
import com.velvanex.cloudclassroom.widget.VersionUpdateDialog;
import com.velvanex.cloudclassroom.widget.VersionUpdateNewDialog;
import com.youyan.gear.base.mvp.MvpPresenter;
import com.youyan.net.ProgressObserver;
import com.youyan.net.model.HttpResponse;

/**
 * Presenter of the main shell (and of the settings screen's version check). Each request pairs a
 * module call with one MainView callback; only status 1 reaches the view, other statuses go to
 * LoginOutUtils.
 */
public class MainPresenter extends MvpPresenter<MainView> {
    /**
     * Used for the navigation tag, the common config and both watch-record uploads.
     */
    private CourseDetailsModule courseDetailsModule;
    /**
     * Used for the version check, adverts and base-info saves.
     */
    private UserModule userModule;
    /**
     * Used for unread counts and exam custom saves.
     */
    private MyModule myModule;

    public MainPresenter(Activity activity, MainView view) {
        super(activity, view);
        // All three modules are built before any request method can run, since every request
        // reaches them through these fields.
        courseDetailsModule = new CourseDetailsModule(activity);
        userModule = new UserModule(activity);
        myModule = new MyModule(activity);
    }

    /**
     * Keeps the home tab that opens first (hot_idx) under SpUtils.isHot.
     */
    public void homeNavTag() {
        ProgressObserver<HttpResponse<HomeNavTagBean>> observer = new ProgressObserver<>(getActivity());
        observer.setShowLoading(false);
        observer.addOnSucceedListener(response -> {
            // Both checks guard getHotIdx, since a status-1 response with null data would
            // otherwise throw. Any other status is ignored without reaching LoginOutUtils.
            if (response.getStatus() == 1 && response.getData() != null) {
                SpUtils.setParam(getContext(), SpUtils.isHot, response.getData().getHotIdx());
            }
        });
        // A network error here only shows a toast; the view gets no callback.
        observer.addOnExceptioListener(this::toast);
        addSubscription(courseDetailsModule.homeNavTag(), observer);
    }

    public void getCommonConfig() {
        ProgressObserver<HttpResponse<CommonConfigBean>> observer = new ProgressObserver<>(getActivity());
        observer.setShowLoading(false);
        observer.addOnSucceedListener(response -> {
            if (response.getStatus() == 1) {
                // Data can still be null on status 1, and it is passed on as it is.
                getView().getCommonConfig(response.getData());
            } else {
                LoginOutUtils.getInstance().getCodeMasg(getActivity(), response.getMsg(), response.getStatus());
            }
        });
        observer.addOnExceptioListener(this::toast);
        addSubscription(courseDetailsModule.getCommonConfig(getContext()), observer);
    }

    /**
     * Asks for the newest version. When it differs from the installed one the update dialog opens:
     * on start (type 1) the one that downloads in the background, from the settings (type 2) the one
     * that shows the download's progress. isUpApp tells the view whether there was an update.
     */
    public void appActivate(int type) {
        // The response is a bare UpAppBean, not an HttpResponse, so there is no status to check.
        ProgressObserver<UpAppBean> observer = new ProgressObserver<>(getActivity());
        // Only the settings check (type 2) asks the observer to show loading; the start-up check
        // stays silent.
        observer.setShowLoading(type == 2);
        observer.addOnSucceedListener(bean -> {
            // The empty checks run before equals, so a null version never reaches it. Any mismatch
            // counts as an update: with 2.3.0 installed, a server version of 2.3.1 gives true, and
            // so does 2.2.0, because the strings are compared only for equality.
            boolean hasUpdate = bean != null && !TextUtils.isEmpty(bean.getVersion())
                    && !TextUtils.isEmpty(bean.getApkUrl())
                    && !bean.getVersion().equals(Utils.getVersionName(getContext()));
            if (hasUpdate) {
                if (type == 1) {
                    new VersionUpdateNewDialog(getActivity(), bean).show();
                } else {
                    new VersionUpdateDialog(getActivity(), bean).show();
                }
            }
            // Called on every successful reply, whether or not a dialog opened, and it receives
            // false when the bean is null.
            getView().isUpApp(hasUpdate);
        });
        observer.addOnExceptioListener(this::toast);
        addSubscription(userModule.upApp(getContext()), observer);
    }

    public void advert(String id, String showType) {
        ProgressObserver<HttpResponse<AdvertBean>> observer = new ProgressObserver<>(getActivity());
        observer.setShowLoading(false);
        observer.addOnSucceedListener(response -> {
            if (response.getStatus() == 1) {
                // Other statuses are dropped without a callback; only exceptions reach getError
                // below.
                getView().getData(response.getData());
            }
        });
        observer.addOnExceptioListener(e -> getView().getError(e));
        // The values of cate_id and show_type are sent as given, with no check for null or empty
        // values.
        HttpRequestMap map = new HttpRequestMap();
        map.put("cate_id", id);
        map.put("show_type", showType);
        addSubscription(userModule.advert(map, getContext()), observer);
    }

    public void getMsgUnreadCount() {
        ProgressObserver<HttpResponse<MsgUnreadCountBean>> observer = new ProgressObserver<>(getActivity());
        observer.setShowLoading(false);
        observer.addOnSucceedListener(response -> {
            if (response.getStatus() == 1) {
                getView().unreadCount(response.getData());
            } else {
                LoginOutUtils.getInstance().getCodeMasg(getActivity(), response.getMsg(), response.getStatus());
            }
        });
        observer.addOnExceptioListener(this::toast);
        addSubscription(myModule.getMsgUnreadCount(getContext()), observer);
    }

    public void saveExamCustom(HttpRequestMap requestMap) {
        ProgressObserver<HttpResponse<Object>> observer = new ProgressObserver<>(getActivity());
        observer.setShowLoading(false);
        observer.addOnSucceedListener(response -> {
            if (response.getStatus() == 1) {
                // The view receives no payload, only the signal that status 1 came back.
                getView().getSucceed();
            } else {
                LoginOutUtils.getInstance().getCodeMasg(getActivity(), response.getMsg(), response.getStatus());
            }
        });
        observer.addOnExceptioListener(e -> getView().getError(e));
        addSubscription(myModule.saveExamCustom(getContext(), requestMap), observer);
    }

    public void setSaveBaseInfo(HttpRequestMap map) {
        ProgressObserver<HttpResponse<Object>> observer = new ProgressObserver<>(getActivity());
        observer.setShowLoading(false);
        observer.addOnSucceedListener(response -> {
            if (response.getStatus() == 1) {
                // Statuses other than 1 are neither shown nor passed to LoginOutUtils.
                getView().onSucceedSaveBaseInfo();
            }
        });
        observer.addOnExceptioListener(e -> getView().getError(e));
        addSubscription(userModule.saveBaseInfo(getContext(), map), observer);
    }

    /**
     * Reports one lesson's watch progress.
     */
    public void setRecordUpload(String course_id, String chapter_id, String video_id, String polyv_vid,
                                String play_duration, String play_times, String duration, Context context) {
        // Uses the caller's context rather than getActivity, so the upload can be started from a
        // context other than the presenter's activity. The module call below receives the same
        // context.
        ProgressObserver<HttpResponse<Object>> observer = new ProgressObserver<>(context);
        observer.setShowLoading(false);
        observer.addOnSucceedListener(response -> {
            if (response.getStatus() == 1) {
                getView().upVideo();
            }
        });
        observer.addOnExceptioListener(e -> getView().getError(e));
        // Every value travels as a string, so callers convert durations and counts before calling.
        HttpRequestMap map = new HttpRequestMap();
        map.put("course_id", course_id);
        map.put("chapter_id", chapter_id);
        map.put("video_id", video_id);
        map.put("polyv_vid", polyv_vid);
        map.put("play_duration", play_duration);
        map.put("play_times", play_times);
        map.put("duration", duration);
        addSubscription(courseDetailsModule.setRecordUpload(map, context), observer);
    }

    /**
     * Sends the progress of the offline plays kept in the download list, as one JSON array.
     */
    public void syncRecordUploads(String jsonArray) {
        ProgressObserver<HttpResponse<Object>> observer = new ProgressObserver<>(getActivity());
        observer.setShowLoading(false);
        observer.addOnSucceedListener(response -> {
            if (response.getStatus() == 1) {
                // Fires only on status 1; any other status produces no callback.
                getView().upDbIsUpload();
            }
        });
        observer.addOnExceptioListener(e -> getView().getError(e));
        HttpRequestMap map = new HttpRequestMap();
        // The whole array goes as one string under records, so the caller serializes it first, and
        // a single status decides success for every record in it.
        map.put("records", jsonArray);
        addSubscription(courseDetailsModule.syncRecordUploads(map, getContext()), observer);
    }
}
