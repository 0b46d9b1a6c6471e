/*
 * Wraps one orderId string for a QR update request, and the setter stores it unchanged, null
 * included.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class MobileUserAppServiceReqUpdateQRDto implements Serializable {
    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
