/*
 * Callback that receives the text read by a scan from ScanHelper.
 */
package com.valrorio.app.component.common.qrcode.utils;

/**
 * [扫描结果的标准回调接口]
 *
 */
public interface ScanResultListener {
    void scanResult(String result);
}
