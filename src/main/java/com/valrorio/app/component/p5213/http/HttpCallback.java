/*
 * Callback that a background download uses to check network state before it starts, and to hand
 * its result and completion to the UI.
 */
package com.valrorio.app.component.p5213.http;

import android.net.NetworkInfo;

public interface HttpCallback<T> {
    /**
     * 更新UI
     */
    void updateFromDownload(T result);

    /**
     * 下载结束后调用
     */
    void finishDownloading();

    /**
     * 得到当前活动的网络信息
     * @return 网络信息
     */
    NetworkInfo getActiveNetworkInfo();
}
