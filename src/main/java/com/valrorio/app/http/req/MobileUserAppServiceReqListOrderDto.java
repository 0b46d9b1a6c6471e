/*
 * Holds the filter, location and paging inputs of a user order list: appId, typeId, state,
 * latitude, longtitud, start and size. Each value is a string, so coordinates and paging numbers
 * arrive unparsed and unchecked. It differs from the shop list request only by adding the two
 * coordinate fields.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class MobileUserAppServiceReqListOrderDto implements Serializable {
    private String appId;
    /**
     * latitude and longtitud are independent strings, so a request may set one without the other.
     */
    private String latitude;
    private String longtitud;
    private String typeId;
    private String start;
    private String size;
    private String state;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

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

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
