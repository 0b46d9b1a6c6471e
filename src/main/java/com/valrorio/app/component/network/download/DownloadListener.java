/*
 * Download lifecycle callbacks as FileDownloadManager drives them: start, repeated byte progress,
 * then exactly one of complete or error.
 */
package com.valrorio.app.component.network.download;

/**
 * 文件下载回调（主线程）
 */
public interface DownloadListener {

    void start();

    void downloading(long downSize, long total);

    void complete(String localPath);

    void error(String message);
}
