/*
 * Opens the scan screen from an activity and hands the text it returns to a registered listener.
 * The owning activity must pass its onActivityResult arguments to handleActivityResult, and
 * request code 1 links the two steps.
 */
package com.valrorio.app.component.common.qrcode.utils;

import android.app.Activity;
import android.content.Intent;

import com.valrorio.app.component.common.qrcode.activity.ScanActivity;

import java.lang.ref.WeakReference;

/**
 * [扫码逻辑的帮助类]
 *
 */
public class ScanHelper {

    private ScanResultListener mScanResultListener;

    /**
     * The activity is held weakly. toScan must be called while the activity is alive, because
     * get() returns null once it is collected.
     */
    private WeakReference<Activity> mRefActivity;


    public ScanHelper(Activity activity) {
        mRefActivity = new WeakReference<Activity>(activity);
    }

    public void setScanListener(ScanResultListener scanListener) {
        this.mScanResultListener = scanListener;
    }

    /**
     * 调用开始扫描
     */
    public void toScan() {
        Intent intent = new Intent(mRefActivity.get(), ScanActivity.class);
        // Request code 1 must match the check in handleActivityResult.
        mRefActivity.get().startActivityForResult(intent, 1);
    }


    /**
     * 处理上面的startActivityForResult监听
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // If the extra is missing, the listener receives null.
            String scanResult = data.getStringExtra("resultData");

            // With no listener set, the scan result is dropped.
            if (mScanResultListener != null) {
                mScanResultListener.scanResult(scanResult);
            }
        }

    }

}
