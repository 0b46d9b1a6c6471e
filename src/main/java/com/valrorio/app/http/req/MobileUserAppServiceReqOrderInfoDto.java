/*
 * Carries an order id with a latitude and longtitud pair, all as strings with plain getters and
 * setters. Coordinates are not parsed or range-checked, so a value such as "91.5" or an empty
 * string is kept unchanged.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class MobileUserAppServiceReqOrderInfoDto implements Serializable {
    private String latitude;
    private String longtitud;
    private String orderId;

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongtitud() {
        return longtitud;
    }

    public void setLongtitud(String longtitud) {
        this.longtitud = longtitud;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
