package com.xuexiang.xupdate.proxy;

import java.io.File;
import java.util.Map;

/** Stands in for XUpdate's IUpdateHttpService: the HTTP layer the update check and file downloads go through. Callbacks arrive on the main thread. */
public interface IUpdateHttpService {
    void asyncGet(String url, Map<String, Object> params, Callback callBack);

    /** Downloads url into path/fileName. */
    void download(String url, String path, String fileName, DownloadCallback callback);

    void cancelDownload(String url);

    interface Callback {
        void onSuccess(String result);

        void onError(Throwable throwable);
    }

    interface DownloadCallback {
        void onStart();

        /** progress is the fraction done, 0..1; total the size in bytes (-1 if unknown). */
        void onProgress(float progress, long total);

        void onSuccess(File file);

        void onError(Throwable throwable);
    }
}
