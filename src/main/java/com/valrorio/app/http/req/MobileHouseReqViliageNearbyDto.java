package com.valrorio.app.http.req;

import java.io.Serializable;

/**
 * Holds lat, lng, radis, size and start as Strings behind plain accessors.
 */
public class MobileHouseReqViliageNearbyDto implements Serializable {
    /**
     * lat and lng are text, not numbers, so an out-of-range value such as "91" or "200" is stored
     * unchanged; no parsing or bounds check happens here.
     */
    private String lat;
    private String lng;
    /**
     * radis is likewise a String, with no unit or range applied.
     */
    private String radis;
    private String size;
    private String start;

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getRadis() {
        return radis;
    }

    public void setRadis(String radis) {
        this.radis = radis;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }
}
