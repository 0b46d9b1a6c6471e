/*
 * Carries one qrCode string for an order confirm request, stored and returned unchanged.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class MobileShopAppServiceReqConfirmOrderDto implements Serializable {
    private String qrCode;

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }
}
