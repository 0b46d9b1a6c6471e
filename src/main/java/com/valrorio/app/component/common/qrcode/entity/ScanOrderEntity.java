/*
 * Plain holder for one scanned order row. Every field is a String with a getter and a setter and
 * no checks, so values reach ScanAdpter exactly as they were set. ScanAdpter shows every field but
 * typeid and loads url as the row image. Distance, points and time are shown unformatted, so any
 * units must already be in the strings.
 */
package com.valrorio.app.component.common.qrcode.entity;

/**
 * A row of the scanned order lists.
 */
public class ScanOrderEntity {
    private String typeid;
    private String orderNum;
    private String state;
    private String title;
    private String address;
    private String distance;
    private String points;
    private String time;
    /**
     * Handed to Glide as the row image's source.
     */
    private String url;

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
