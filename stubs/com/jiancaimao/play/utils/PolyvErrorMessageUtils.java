/*
 * Plain stand-in for the maker's video player module (com.jiancaimao.play), which no registry
 * serves: the message shown for a failed download of the served Polyv downloader.
 */
package com.jiancaimao.play.utils;

import com.easefun.polyvsdk.PolyvDownloader;
import com.easefun.polyvsdk.PolyvDownloaderErrorReason;

public class PolyvErrorMessageUtils {

    public static String getDownloaderErrorMessage(PolyvDownloaderErrorReason.ErrorType errorType, int fileType) {
        String file;
        if (fileType == PolyvDownloader.FILE_PPT) {
            file = "课件";
        } else if (fileType == PolyvDownloader.FILE_AUDIO) {
            file = "音频";
        } else {
            file = "视频";
        }
        return file + "下载失败：" + errorType.name();
    }
}
