package com.valrorio.app.component.jwt.http;

import android.net.NetworkInfo;

/**
 * Drives OKHttpTask: network check before the request, then the result, then a finish signal after
 * a delivered result.
 */
public interface HttpCallback<T> {
    // Indicates that the callback handler needs to update its appearance or information based on
    // the result of the task. Expected to be called from the main thread.
    void updateFromDownload(T result);

    // Get the device's active network status in the form of a NetworkInfo object.
    NetworkInfo getActiveNetworkInfo();

    // Indicates that the download operation has finished. This lets the callback handler know that
    // it can release any resources it may have held during the download.
    void finishDownloading();
}
