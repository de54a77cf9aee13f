package com.youyan.net.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A small replacement of the maker's private library (com.youyan.net), written from the app's callers.
 * Downloads one url into one file with OkHttp, reporting the progress in percent, and emits the file.
 */
public class DownLoadClient {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String mUrl;
    private final String mPath;
    private final DownloadProgressListener mListener;

    private DownLoadClient(Builder builder) {
        mUrl = builder.url;
        mPath = builder.path;
        mListener = builder.listener;
    }

    public Observable<File> start() {
        return Observable.create(emitter -> {
            Call call = CLIENT.newCall(new Request.Builder().url(mUrl).build());
            emitter.setCancellable(call::cancel);
            File file = new File(mPath);
            // A cancelled call fails after disposal: tryOnError drops that failure instead of
            // handing it to the global error handler.
            try (Response response = call.execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("HTTP " + response.code() + " " + response.message());
                }
                File parent = file.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                long total = body.contentLength();
                long done = 0;
                byte[] buffer = new byte[8192];
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        if (mListener != null && total > 0) {
                            mListener.onProgress(done * 100f / total, total);
                        }
                    }
                }
            } catch (IOException e) {
                emitter.tryOnError(e);
                return;
            }
            emitter.onNext(file);
            emitter.onComplete();
        });
    }

    public static class Builder {

        private String url;
        private String path;
        private DownloadProgressListener listener;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder file(String path) {
            this.path = path;
            return this;
        }

        public Builder listener(DownloadProgressListener listener) {
            this.listener = listener;
            return this;
        }

        public DownLoadClient build() {
            return new DownLoadClient(this);
        }
    }
}
