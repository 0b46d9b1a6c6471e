// Stand-in for lib_zxing (com.uuzuche, not served here): the scanner screen. There is no camera here: it shows
// a scan frame, and the host hands it what the camera would see (scanBitmap, decoded through zxing core) or the
// decoded text (scanText); only the members this app calls.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class CaptureFragment extends Fragment {

    public interface CameraInitCallBack {
        /** null when the camera started, else the failure. */
        void callBack(Exception e);
    }

    private CodeUtils.AnalyzeCallback analyzeCallback;
    private CameraInitCallBack cameraInitCallBack;

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    public void setCameraInitCallBack(CameraInitCallBack cameraInitCallBack) {
        this.cameraInitCallBack = cameraInitCallBack;
    }

    /** No camera device is opened here. */
    public Camera getCamera() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setBackgroundColor(Color.BLACK);
        int side = (ZXingLibrary.screenWidth > 0 ? ZXingLibrary.screenWidth : root.getResources().getDisplayMetrics().widthPixels) * 2 / 3;
        View frame = new View(inflater.getContext());
        GradientDrawable border = new GradientDrawable();
        border.setStroke(Math.round(2 * ZXingLibrary.density), Color.GREEN);
        frame.setBackground(border);
        root.addView(frame, new FrameLayout.LayoutParams(side, side, Gravity.CENTER));
        TextView hint = new TextView(inflater.getContext());
        hint.setText("将二维码/条码放入框内，即可自动扫描");
        hint.setTextColor(Color.WHITE);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        lp.topMargin = side / 2 + Math.round(24 * ZXingLibrary.density);
        root.addView(hint, lp);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (cameraInitCallBack != null) {
            cameraInitCallBack.callBack(null);
        }
    }

    /** Host hook: what the camera saw; decoded through zxing core and reported to the AnalyzeCallback. */
    public void scanBitmap(Bitmap bitmap) {
        CodeUtils.analyzeBitmap(bitmap, analyzeCallback);
    }

    /** Host hook: a code already decoded to text. */
    public void scanText(String text) {
        if (analyzeCallback != null) {
            analyzeCallback.onAnalyzeSuccess(null, text);
        }
    }
}
