/*
 * Starts Android share flows and Enterprise WeChat (WeWork) messages. Text, image, multi-image and
 * email sharing open a system chooser from the given context. getPdfFileIntent only builds an
 * intent for the caller to start. The WeWork methods fill a WWMediaLink or WWMediaImage with the
 * package name, an app name from a string resource, and the fixed corp id and agent id, then send
 * it through the supplied IWWAPI.
 */
package com.velvanex.cloudclassroom.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.hjq.toast.ToastUtils;
import com.tencent.wework.api.IWWAPI;
import com.tencent.wework.api.model.WWMediaImage;
import com.tencent.wework.api.model.WWMediaLink;
import com.tencent.wework.api.model.WWMediaMergedConvs;
import com.velvanex.cloudclassroom.app.App;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

/**
 * 分享辅助类
 */
public class ShareUtil {

    /**
     * Recipient for the mailto URI in sendEmail.
     */
    private static final String EMAIL_ADDRESS = "feedback@mail.example";

    /*分享文字*/
    public static void shareText(Context context,String shareText,String title){
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        sendIntent.setType("text/plain");
        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity context,
        // and it isn't set here, so callers should pass an Activity.
        context.startActivity(Intent.createChooser(sendIntent, title));

    }

    public static void shareImage(Context context,Uri uri,String title) {
        Intent share_intent = new Intent();

        share_intent.setAction(Intent.ACTION_SEND);//设置分享行为
        share_intent.setType("image/png");//设置分享内容的类型

        share_intent.putExtra(Intent.EXTRA_STREAM, uri);

        //创建分享的Dialog
        share_intent = Intent.createChooser(share_intent, title);
        context.startActivity(share_intent);

    }


    public static void sendEmail(Context context,String title){
        Intent intent = new Intent(Intent.ACTION_SENDTO);

        // ACTION_SENDTO with a mailto URI limits the chooser to mail apps; only the recipient is
        // filled in, and title is the chooser heading, not a subject.
        intent.setData(Uri.parse("mailto:" + EMAIL_ADDRESS));
        context.startActivity(Intent.createChooser(intent, title));
    }


    public static void sendMoreImage(Context context,ArrayList<Uri> imageUris,String title) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
        shareIntent.setType("image/jpeg");
        // Every URI is announced as image/jpeg, and the chooser heading is fixed.
        context.startActivity(Intent.createChooser(shareIntent, "多图文件分享"));
    }

    public static Intent getPdfFileIntent(String path){

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("application/pdf");

        //通过 FileProvider 创建一个 content 类型的 Uri
        Uri uri;

        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP)
        {
            uri = FileProvider.getUriForFile(App.getInstance(), App.getInstance().getPackageName() + ".provider",
                    new File(path));
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        }
        else
        {
            uri = Uri.fromFile(new File(path));
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        }

        return shareIntent;
    }

    /**
     * Sent as agentId with every WeWork message, together with ENTERPRISEWECHATID as appId.
     */
    public static final String AGENTID = "YOUR_AGENT_ID";

    //企业微信链接分享
    public static void weChatShareLink(WWMediaMergedConvs wwMediaMergedConvs, IWWAPI iwwapi,
                                       Context context, int stringId, String thumbUrl, String webpageUrl, String title, String
                                               description){
        // The thumbUrl argument is only logged; this method always uses the fixed logo as
        // thumbnail.
        LogUtil.i("stringId:"+stringId+"thumbUrl:"+thumbUrl+"title:"+title+"description:"+description);
        WWMediaLink mediaLink = new WWMediaLink();
        mediaLink.thumbUrl = "http://www.edu.example/assets/img/share_logo.png";
        mediaLink.webpageUrl = webpageUrl;
        mediaLink.title = title;
        mediaLink.description = description;
        mediaLink.appPkg = context.getPackageName();
        // stringId must name a string resource, or getString throws Resources.NotFoundException.
        mediaLink.appName = context.getString(stringId);
        mediaLink.appId = ShareUtil.ENTERPRISEWECHATID;
        mediaLink.agentId = AGENTID;
        iwwapi.sendMessage(mediaLink);

    }
    //企业微信链接分享
    public static void weChatShareLinkNew(WWMediaMergedConvs wwMediaMergedConvs, IWWAPI iwwapi,
                                          Context context, int stringId, String thumbUrl, String webpageUrl, String title, String
                                                  description,String imgAvatarUrl){
        LogUtil.i("stringId:"+stringId+"thumbUrl:"+thumbUrl+"title:"+title+"description:"+description);
        WWMediaLink mediaLink = new WWMediaLink();
        // A null or empty avatar URL falls back to the fixed logo.
        if (TextUtils.isEmpty(imgAvatarUrl)){
            mediaLink.thumbUrl = "http://www.edu.example/assets/img/share_logo.png";
        }else{
            mediaLink.thumbUrl = imgAvatarUrl;
        }
        mediaLink.webpageUrl = webpageUrl;
        mediaLink.title = title;
        mediaLink.description = description;
        mediaLink.appPkg = context.getPackageName();
        mediaLink.appName = context.getString(stringId);
        mediaLink.appId = ShareUtil.ENTERPRISEWECHATID;
        mediaLink.agentId = AGENTID;
        iwwapi.sendMessage(mediaLink);

    }

    public static final String SCHEMA = "YOUR_WEWORK_SCHEMA";
    public static final String ENTERPRISEWECHATID = "YOUR_WEWORK_CORP_ID";

    public static void companyWeChatShareIv(WWMediaMergedConvs wwMediaMergedConvs, IWWAPI iwwapi,
                                            Context context, int stringId, Bitmap bitmap){
        // Only the image share checks installation and API support; the link methods send without
        // checking.
        boolean wwAppInstalled = iwwapi.isWWAppInstalled();
        boolean wwAppSupportAPI = iwwapi.isWWAppSupportAPI();
        LogUtil.i("是否安装企业微信:"+wwAppInstalled+"wwAppSupportAPI:"+wwAppSupportAPI);
        if (wwAppInstalled) {
            if (wwAppSupportAPI) {
                LogUtil.i("path"+bitmap);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // The bitmap is encoded as JPEG at quality 100 into memory, and the whole byte
                // array travels as fileData.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                WWMediaImage mediaImage = new WWMediaImage();
                mediaImage.fileName = "courseShare";
                mediaImage.fileData = baos.toByteArray();
                mediaImage.appPkg = context.getPackageName();
                mediaImage.appName = context.getString(stringId);
                mediaImage.appId = ShareUtil.ENTERPRISEWECHATID;
                mediaImage.agentId = AGENTID;
                iwwapi.sendMessage(mediaImage);
            } else {
                ToastUtils.show("当前版本不支持分享");
            }
        } else {
            ToastUtils.show("您还未安装企业微信");
        }
    }

}
