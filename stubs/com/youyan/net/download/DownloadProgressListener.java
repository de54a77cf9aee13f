package com.youyan.net.download;

/**
 * A small replacement of the maker's private library (com.youyan.net), written from the app's callers.
 * Download progress, called on the download thread: progress in percent (0..100) and the total bytes.
 */
public interface DownloadProgressListener {

    void onProgress(float progress, long total);
}
