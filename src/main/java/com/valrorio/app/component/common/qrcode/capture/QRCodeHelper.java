package com.valrorio.app.component.common.qrcode.capture;

/**
 * QR code capture callbacks.
 */
public class QRCodeHelper {

    public interface CaptureQRCodeListener {
        /** A code was decoded; result is its text. */
        void onResult(String result);
    }
}
