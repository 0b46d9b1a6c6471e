/*
 * Callbacks for one upload: start, byte progress, the raw response text, or an error.
 */
package com.valrorio.app.component.network.upload;

/**
 * 上传监听
 */

public interface UploadListener {
    void start();
    void complete(String responseStr);
    void uploadProgress(long uploadBytes, long totalBytes);
    void error(String errorMessage, Throwable error);
}
