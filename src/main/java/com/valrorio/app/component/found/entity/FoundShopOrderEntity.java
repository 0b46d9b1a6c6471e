/*
 * Carries one order row for the shop side as ten private String fields, each exposed through a
 * getter, with no checks or conversion.
 */
package com.valrorio.app.component.found.entity;

/**
 * One row of the merchant's order lists.
 */
public class FoundShopOrderEntity {

    /**
     * orderNum and orderId are separate fields; setting one leaves the other unchanged, so both
     * must be filled wherever both are read.
     */
    private String orderNum;
    /**
     * points is text, so a value such as "100" must be parsed before it is added or compared by
     * size.
     */
    private String points;
    private String state;
    private String time;
    private String title;
    private String typeid;
    private String orderId;
    private String distance;
    /**
     * distance and address are stored as given; no unit or format is applied here.
     */
    private String address;
    private String url;

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getUrl() {
        return url;
    }
}
