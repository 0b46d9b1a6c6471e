package com.valrorio.app.component.common.qrcode.capture;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for the camera capture screen (the camera is a device not present here): a plain view
 * in place of the preview. A decoded text handed to handleDecode goes to the listener as a scan
 * result.
 */
public class CaptureFragment extends Fragment {

    private QRCodeHelper.CaptureQRCodeListener listener;
    private View preViewFrame;

    public CaptureFragment() {
    }

    public CaptureFragment(QRCodeHelper.CaptureQRCodeListener listener) {
        this.listener = listener;
    }

    /** The scan frame on screen, the area a camera decoder reads codes from. */
    public void setPreViewFrame(View frame) {
        preViewFrame = frame;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    /** Hands a decoded code text to the listener, as the decoder does for a camera frame. */
    public void handleDecode(String result) {
        if (listener != null && isAdded()) {
            listener.onResult(result);
        }
    }
}
