/*
 * Backs the invite screen: it fetches the share poster, the total earnings and a page of invite
 * records through MyModule, and turns a rendered view into a PNG file for sharing. The poster and
 * earnings requests unwrap an HttpResponse and route by status. Status 1 sends the data to the
 * view, 0 shows the server message as a toast, and any other value goes to LoginOutUtils. The
 * invite list forwards its data without looking at the status. getImage and getImageUrl are
 * chained: the first captures a laid-out view as a Bitmap, the second writes it to the image cache
 * and returns the file path.
 */
package com.velvanex.cloudclassroom.mvp.presenter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.hjq.toast.ToastUtils;
import com.velvanex.cloudclassroom.mvp.interfaces.InviteView;
import com.velvanex.cloudclassroom.mvp.modle.share.EarningsBean;
import com.velvanex.cloudclassroom.mvp.modle.share.InviteOutBean;
import com.velvanex.cloudclassroom.mvp.modle.share.ShareBean;
import com.velvanex.cloudclassroom.mvp.module.MyModule;
import com.velvanex.cloudclassroom.support.net.HttpRequestMap;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.utils.LoginOutUtils;
import com.velvanex.cloudclassroom.utils.WkPathUtils;
import com.youyan.gear.base.mvp.MvpPresenter;
import com.youyan.net.ProgressObserver;
import com.youyan.net.interfaces.OnExceptionListener;
import com.youyan.net.interfaces.OnSuccessListener;
import com.youyan.net.model.HttpResponse;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 邀请界面
 */
public class InvitePrensent extends MvpPresenter<InviteView> {
    /**
     * The one MyModule instance, shared by the three network requests.
     */
    private MyModule myModule;

    public InvitePrensent(Activity activity, InviteView view) {
        super(activity, view);
        myModule = new MyModule(activity);
    }

    /**
     * 获取海报
     */
    public void getPoster() {
        ProgressObserver<HttpResponse<ShareBean>> observer = new ProgressObserver<>(getContext());
        observer.addOnSucceedListener(new OnSuccessListener<HttpResponse<ShareBean>>() {
            @Override
            public void onSuccess(HttpResponse<ShareBean> bean) {
                LogUtil.i("我成功了" + bean.getStatus());
                // Example: a response with status 0 only shows its message as a toast, while
                // status 2 is passed with its message to getCodeMasg; in both cases the view gets
                // no data callback.
                if (bean.getStatus() == 1) {
                    ShareBean data = bean.getData();
                    getView().getData(data);
                } else if (bean.getStatus() == 0) {
                    ToastUtils.show(bean.getMsg());
                } else {
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(), bean.getMsg(), bean.getStatus());
                }
            }
        });
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable throwable) {
                // Network failures are only shown as a toast; unlike getInviteList, the view is
                // not told.
                toast(throwable);
            }
        });
        addSubscription(myModule.getPoster(getContext()), observer);
    }

    /**
     * 获取总收益
     */
    public void getMyTotalProfit() {
        ProgressObserver<HttpResponse<EarningsBean>> observer = new ProgressObserver<>(getContext());
        observer.addOnSucceedListener(new OnSuccessListener<HttpResponse<EarningsBean>>() {
            @Override
            public void onSuccess(HttpResponse<EarningsBean> bean) {
                LogUtil.i("我成功了" + bean.getStatus());
                if (bean.getStatus() == 1) {
                    EarningsBean data = bean.getData();
                    getView().getEarningsData(data);
                } else if (bean.getStatus() == 0) {
                    ToastUtils.show(bean.getMsg());
                } else {
                    LoginOutUtils.getInstance().getCodeMasg(getActivity(), bean.getMsg(), bean.getStatus());
                }
            }
        });
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable throwable) {
                toast(throwable);
            }
        });
        addSubscription(myModule.getMyTotalProfit(getContext()), observer);
    }

    /**
     * 获取邀请列表
     */
    public void getInviteList(String month, int screenType, int page, int pageNum, int child_level) {
        ProgressObserver<HttpResponse<InviteOutBean>> observer = new ProgressObserver<>(getContext());
        // Loading display is turned off for this request, while the poster and earnings calls keep
        // the observer default.
        observer.setShowLoading(false);
        observer.addOnSucceedListener(new OnSuccessListener<HttpResponse<InviteOutBean>>() {
            @Override
            public void onSuccess(HttpResponse<InviteOutBean> bean) {
                // The status field is not consulted here; whatever getData returns goes straight
                // to the view.
                InviteOutBean data = bean.getData();
                getView().getInviteData(data);

            }
        });
        observer.addOnExceptioListener(new OnExceptionListener() {
            @Override
            public void onError(Throwable throwable) {
                getView().getError(throwable);
                toast(throwable);
            }
        });
        HttpRequestMap map = new HttpRequestMap();
        map.put("month", month);
        map.put("screen_type", screenType);
        map.put("child_level", child_level);
        map.put("page", page);
        map.put("page_num", pageNum);

        addSubscription(myModule.getInviteList(getContext(), map), observer);
    }

    /**
     * 将View转换成Bitmap
     */
    public Bitmap getImage(View view) {
        // Width and height are the view's current laid-out size, so this must run after layout;
        // Bitmap.createBitmap throws for a zero width or height.
        int w = view.getWidth();
        int h = view.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        // Drawing onto a canvas backed by the bitmap renders the view and its children into it.
        // For example, a 720 by 1280 view gives a 720 by 1280 ARGB_8888 bitmap of about 3.7 MB.
        view.draw(c);
        return bmp;
    }

    /**
     * 将图片转路径存储本地
     */
    public String getImageUrl(Bitmap bitmap) {
        String path = "";
        try {
            File cacheDir = new File(WkPathUtils.getImageCacheDir());
            // The directory is reused if present and created otherwise; if creation fails nothing
            // is written and the empty path is returned.
            if (cacheDir.exists() || cacheDir.mkdirs()) {
                if (bitmap != null) {
                    // The file name is always the same, so each call overwrites the previous share
                    // image.
                    File file = new File(cacheDir, "share.png");
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    try {
                        // PNG is lossless, so the quality argument of 100 has no effect on the
                        // output.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                        fileOutputStream.flush();
                    } finally {
                        // Closing in finally releases the stream even if compress or flush throws;
                        // that exception then reaches the outer catch and the path stays empty.
                        fileOutputStream.close();
                    }
                    path = file.getAbsolutePath();
                }
            }
        } catch (Exception e) {
        }
        return path;
    }


}
