/*
 * Describes one single-file upload: set the listener, headers, form parameters and file, then call
 * upload to start it.
 */
package com.valrorio.app.component.network.upload;

import android.util.Pair;

import java.io.File;
import java.util.Map;

/**
 * 单文件上传接口
 */

public interface UploadInterface {

    void setUploadListener(UploadListener uploadListener);

    void setRequestHeaderParams(Map<String, String> headers);

    void setParams(Map<String, String> params);

    /**
     * Implementations reject invalid input here with IllegalStateException rather than failing
     * later in upload.
     */
    void setFile(Pair<String, File> filePair, String mediaType) throws IllegalStateException;

    void upload();
}
