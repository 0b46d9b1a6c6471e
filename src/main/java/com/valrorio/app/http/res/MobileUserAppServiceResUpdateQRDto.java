/*
 * Wraps one string field that is stored and returned unchanged, and is null until its setter runs.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

public class MobileUserAppServiceResUpdateQRDto implements Serializable {
    private String qrCodeImg;

    public String getQrCodeImg() {
        return qrCodeImg;
    }

    public void setQrCodeImg(String qrCodeImg) {
        this.qrCodeImg = qrCodeImg;
    }
}
