/*
 * Manages two app cache folders, one for compressed images and one for APK downloads, through
 * FileUtils and PathUtils. getCacheDirs is the one list that init, getCacheLength and clearCache
 * iterate, so a folder added there is created, measured and emptied along with the others. init
 * should run before files are written so the folders exist. The size and clear methods count a
 * missing folder as empty and only print exceptions. getDiskCacheDirPath is a separate lookup and
 * is not in that list.
 */
package com.velvanex.cloudclassroom.support;

import android.os.Environment;

import com.velvanex.cloudclassroom.app.App;
import com.youyan.gear.utils.FileUtils;
import com.youyan.gear.utils.PathUtils;

import java.io.File;
import java.util.Locale;

/**
 * 缓存助手
 *
 */

public final class CacheHelper {

    /**
     * The private constructor stops instantiation, since all members are static.
     */
    private CacheHelper() {

    }

    /**
     * 初始化
     */
    public static void init() {
        String[] dirs = getCacheDirs();
        for (String dir : dirs) {
            // Creates each folder if it is absent; the returned result is ignored.
            FileUtils.createOrExistsDir(dir);
        }
    }

    /**
     * 获取硬盘缓存路径
     *
     * @return 硬盘缓存路径
     */
    public static String getDiskCacheDirPath() {
        // 当SD卡存在或者SD卡不可被移除的时候就调用getExternalCacheDir()方法来获取缓存路径，否则就调用getCacheDir()方法来获取缓存路径
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable() ?
                App.getInstance().getExternalCacheDir().getAbsolutePath() : App.getInstance()
                .getCacheDir().getAbsolutePath();
    }

    /**
     * 获取缓存压缩图片路径
     *
     * @return 缓存压缩图片路径
     */
    public static String getCacheCompressImagePath() {
        return PathUtils.getInternalAppCachePath(App.getInstance()) + File.separator + "image_compress";
    }

    /**
     * 获取缓存Apk路径
     *
     * @return 缓存Apk路径
     */
    public static String getCacheApkPath() {
        return PathUtils.getExternalAppDownloadPath(App.getInstance()) + File.separator + "apk";
    }

    /**
     * 获取缓存大小
     *
     * @return 缓存大小字符串
     */
    public static String getCacheSize() {
        return byte2FitMemorySize(getCacheLength());
    }

    /**
     * 获取缓存大小
     *
     * @return 缓存大小
     */
    public static long getCacheLength() {
        String[] cacheDirs = getCacheDirs();
        long length = 0;
        for (String cacheDir : cacheDirs) {
            // A folder that is missing or fails to measure adds 0, so one bad folder does not stop
            // the total.
            length += getCacheSize(cacheDir);
        }
        return length;
    }

    /**
     * 清空所有缓存文件
     */
    public static void clearCache() {
        String[] cacheDirs = getCacheDirs();
        for (String cacheDir : cacheDirs) {
            // The result for each folder is dropped, so the caller is not told when one deletion
            // fails.
            clearCache(cacheDir);
        }
    }

    /**
     * 获取缓存大小
     *
     * @param cacheDir 缓存目录
     * @return 缓存大小B
     */
    private static long getCacheSize(String cacheDir) {
        try {
            if (FileUtils.isDir(cacheDir)) {
                return FileUtils.getDirLength(cacheDir);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 清空缓存文件夹
     *
     * @param cacheDir 缓存目录
     * @return true：成功<br>false：失败
     */
    private static boolean clearCache(String cacheDir) {
        try {
            if (FileUtils.isDir(cacheDir)) {
                // Returns false when the path is not a directory or the deletion throws.
                return FileUtils.deleteAllInDir(cacheDir);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取缓存文件夹
     *
     * @return 缓存文件夹
     */
    private static String[] getCacheDirs() {
        return new String[]{getCacheCompressImagePath(), getCacheApkPath()};
    }

    /**
     * 字节数转合适内存大小
     *
     * @param byteSize 字节数
     * @return eg:3.07GB   678.56MB   0M
     */
    public static String byte2FitMemorySize(final long byteSize) {
        // Zero or negative sizes show as 0M. Below 1073741824 bytes the value is divided by
        // 1048576 and shown in MB, so 524288 gives 0.50MB and 5242880 gives 5.00MB. From
        // 1073741824 bytes up it is shown in GB, so 1073741824 gives 1.00GB. Locale.getDefault()
        // may print a comma as the decimal separator.
        if (byteSize <= 0L) {
            return "0M";
        } else if (byteSize < 1073741824L) {
            return String.format(Locale.getDefault(), "%.2fMB", (double) byteSize / 1048576L);
        } else {
            return String.format(Locale.getDefault(), "%.2fGB", (double) byteSize / 1073741824L);
        }
    }
}
