/*
 * Both methods pass their arguments straight through to ShareNewUtils, with no checks or changes
 * of their own.
 */
package com.velvanex.cloudclassroom.utils.thirdparty.share;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.tencent.wework.api.IWWAPI;
import com.tencent.wework.api.model.WWMediaMergedConvs;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;

/**
 * Sharing of images and text links; hands on to ShareNewUtils, sharing links without a thumbnail.
 */
public class ShareStringUtils {

    public static void imageToAction(Activity activity, SHARE_MEDIA shareMedia, File file) {
        ShareNewUtils.imageToAction(activity, shareMedia, file);
    }

    public static void share(AppCompatActivity activity, String url, String title, String describe, IWWAPI iwwapi, WWMediaMergedConvs mediaMergedConvs, int stringId) {
        // The extra last argument that ShareNewUtils.share takes is always null here, and stringId
        // is forwarded unchanged.
        ShareNewUtils.share(activity, url, title, describe, iwwapi, mediaMergedConvs, stringId, null);
    }
}
