/*
 * Shows a bottom-aligned share dialog that sends a course link to WeChat friends, WeChat Moments
 * or Enterprise WeChat, and also shares an image file directly. share builds the dialog,
 * getViewShare inflates its layout and attaches click listeners, and those listeners check the
 * target app before handing off to detailsToAction for WeChat or to ShareUtil.weChatShareLinkNew
 * for Enterprise WeChat. Each handled click dismisses the dialog afterwards, except when a
 * required argument is null and the handler returns early, which leaves the dialog open. Share
 * outcomes are not reported, because every UMShareListener here has empty methods.
 */
package com.velvanex.cloudclassroom.utils.thirdparty.share;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.hjq.toast.ToastUtils;
import com.tencent.wework.api.IWWAPI;
import com.tencent.wework.api.model.WWMediaMergedConvs;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.velvanex.cloudclassroom.R;
import com.velvanex.cloudclassroom.utils.LogUtil;
import com.velvanex.cloudclassroom.utils.ShareUtil;

import java.io.File;

public class ShareNewUtils {
    /**
     * Shares the given file as an image to the chosen platform through ShareAction, using the
     * image as its own thumbnail; no install check is made.
     */
    public static void imageToAction(Activity activity, SHARE_MEDIA shareMedia, File mFile) {
        UMImage image = new UMImage(activity,mFile);
        image.setThumb(image);

        new ShareAction(activity).setPlatform(shareMedia)
                .withMedia(image)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                })
                .share();
    }

    /**
     * Inflates share_dialog and wires its three targets; the friend and Moments icons use the same
     * listener factory, which tells them apart by view id.
     */
    private static View getViewShare(AppCompatActivity activity, final Dialog dialog, final String url, final String title, final String describe, final IWWAPI mIwwapi, final WWMediaMergedConvs mWwMediaMergedConvs, final int mStringId, String ivUrl) {
        // Inflating against a throwaway FrameLayout with attachToRoot false lets the root's layout
        // attributes be resolved without attaching the view to any parent.
        View view = LayoutInflater.from(activity).inflate(R.layout.share_dialog, new FrameLayout(activity), false);
        view.findViewById(R.id.iv_share_dialog_1).setOnClickListener(clickListener2(activity, dialog, url, title, describe,ivUrl));  // 发送到朋友
        view.findViewById(R.id.iv_share_dialog_2).setOnClickListener(clickListener2(activity, dialog, url, title, describe,ivUrl));  // 发送到朋友圈
        view.findViewById(R.id.ll_enterprise_wechat).setOnClickListener(clickListenerOhter(activity, dialog, url, title, describe, mIwwapi, mWwMediaMergedConvs, mStringId,ivUrl));  // 发送到企业微信
        return view;
    }


    /**
     * Builds a listener for the two WeChat icons; each call creates a new instance, and it acts
     * only on the ids iv_share_dialog_1 and iv_share_dialog_2 and ignores any other view.
     */
    private static View.OnClickListener clickListener2(final AppCompatActivity activity, final Dialog dialog, final String url, final String title, final String describe,String ivUrl) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_share_dialog_1: // 发送给朋友
                        // A null url returns before dismiss, so the dialog stays open.
                        if (url == null) {
                            return;
                        }

                        // 判断是否安装微信客户端。1/2
                        if(UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)){
                            detailsToAction(activity, SHARE_MEDIA.WEIXIN,  url, title, describe,ivUrl);
                        }else {
                            ToastUtils.show(activity.getString(R.string.please_install_wx));
                        }

                        // Dismissed whether or not WeChat was installed, after the toast or the
                        // share has been started.
                        dialog.dismiss();
                        break;
                    case R.id.iv_share_dialog_2:// 发送朋友圈
                        if (url == null) {
                            return;
                        }

                        // 判断是否安装微信客户端。2/2
                        if(UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)){
                            // The install check above tests SHARE_MEDIA.WEIXIN even here; only the
                            // share target changes to WEIXIN_CIRCLE.
                            detailsToAction(activity, SHARE_MEDIA.WEIXIN_CIRCLE,  url, title, describe,ivUrl);
                        }else {
                            ToastUtils.show(activity.getString(R.string.please_install_wx));
                        }
                        dialog.dismiss();
                        break;
                }
            }
        };
    }

    /**
     * Builds the Enterprise WeChat listener; it acts only on ll_enterprise_wechat and needs a
     * non-null API handle, media object and url, returning without dismissing the dialog if any is
     * missing.
     */
    private static View.OnClickListener clickListenerOhter(final AppCompatActivity activity, final Dialog dialog, final String url, final String title, final String describe, final IWWAPI mIwwapi, final WWMediaMergedConvs mWwMediaMergedConvs, final int mStringId,String ivUrl) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.ll_enterprise_wechat:
                        if (mIwwapi == null) {
                            return;
                        }
                        if (mWwMediaMergedConvs == null) {
                            return;
                        }
                        if (url == null) {
                            return;
                        }

                        // 是否安装企业微信
                        boolean wwAppInstalled = mIwwapi.isWWAppInstalled();
                        // 当前版本是否支持API
                        boolean wwAppSupportAPI = mIwwapi.isWWAppSupportAPI();
                        LogUtil.i("是否安装企业微信:" + wwAppInstalled + "wwAppSupportAPI:"+wwAppSupportAPI);

                        // Sharing needs the app both installed and supporting the API; each
                        // failing case shows its own toast and still dismisses the dialog.
                        if (wwAppInstalled) {
                            if (wwAppSupportAPI) {
                                // url is passed for two parameters of weChatShareLinkNew, along
                                // with the string id, title, description and thumbnail url.
                                ShareUtil.weChatShareLinkNew(mWwMediaMergedConvs, mIwwapi, activity, mStringId, url, url, title, describe,ivUrl);
                            } else {
                                ToastUtils.show("当前版本不支持分享");
                            }
                        } else {
                            ToastUtils.show("您还未安装企业微信");
                        }
                        dialog.dismiss();
                        break;
                }
            }
        };
    }

    /**
     * 课程详情分享
     *
     * @param url
     */
    private static void detailsToAction(final AppCompatActivity activity, final SHARE_MEDIA shareMedia, String url, String title, String describe, String ivUrl) {
        UMWeb web = new UMWeb(url);
        LogUtil.i("ivUrl:"+ivUrl);
        // An empty or null ivUrl falls back to the bundled R.mipmap.icon thumbnail; otherwise the
        // image is loaded from that url.
        if (TextUtils.isEmpty(ivUrl)) {
            web.setThumb(new UMImage(activity, R.mipmap.icon));
        }else{
            web.setThumb(new UMImage(activity, ivUrl));
        }
        // A null or empty title is replaced by the app name; describe is set as given, even if
        // null.
        if (title == null || title.isEmpty()) {
            web.setTitle(activity.getResources().getString(R.string.app_name));
        } else {
            web.setTitle(title);
        }
        web.setDescription(describe);

        new ShareAction(activity).setPlatform(shareMedia)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                })
                .share();
    }
    /**
     * Shows the dialog first, then sets the share view as the window content, sized to full width
     * and pinned to the bottom.
     */
    public static void share(AppCompatActivity activity, final String url, String title, String describe, final IWWAPI mIwwapi, final WWMediaMergedConvs mWwMediaMergedConvs, final int mStringId, String ivUrl) {
        LogUtil.i("分享的Url"+url);
        final Dialog dialog = new Dialog(activity, R.style.bottomDialog);
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        // If the window is null, the dialog is still shown, but with no share view attached.
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
            dialogWindow.setContentView(getViewShare(activity, dialog, url, title, describe, mIwwapi, mWwMediaMergedConvs, mStringId, ivUrl));
            dialogWindow.setGravity(Gravity.BOTTOM);
        }
    }

}
