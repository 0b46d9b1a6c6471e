/*
 * Carries one order as strings plus a list of service image URLs, filled by setters and read by
 * getters that return the stored values unchanged. getServiceCover picks one image from the list
 * to represent the service. It implements neither Serializable nor Parcelable, so it cannot be put
 * into an Intent extra as it stands.
 */
package com.valrorio.app.component.found.entity;

import java.util.List;

/**
 * User-side detail of one card service order, as the order detail screen shows it.
 */
public class FoundOrderDetail {

    private String orderId;
    private String orderSn;
    /**
     * Times are kept as the received text, without parsing, so their format is whatever the source
     * sent.
     */
    private String orderTime;
    private String serviceName;
    private List<String> serviceImages;
    private String serviceTime;
    private String shopAddress;
    private String shopImage;
    private String shopName;
    private String shopPhone;
    /**
     * The state is free text; no list of allowed values or mapping is kept here.
     */
    private String state;
    /**
     * Price and distance are text as received, so any arithmetic needs parsing first.
     */
    private String price;
    private String distance;
    private String dueTime;
    private String tradeTime;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    /**
     * Returns the stored list itself, so caller changes also affect getServiceCover.
     */
    public List<String> getServiceImages() {
        return serviceImages;
    }

    public void setServiceImages(List<String> serviceImages) {
        this.serviceImages = serviceImages;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public String getShopImage() {
        return shopImage;
    }

    public void setShopImage(String shopImage) {
        this.shopImage = shopImage;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopPhone() {
        return shopPhone;
    }

    public void setShopPhone(String shopPhone) {
        this.shopPhone = shopPhone;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDueTime() {
        return dueTime;
    }

    public void setDueTime(String dueTime) {
        this.dueTime = dueTime;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    /**
     * The first of serviceImages, or null when there is none.
     */
    public String getServiceCover() {
        // Both a null and an empty list give null; e.g. ["x.png"] gives "x.png". A null first
        // element also comes back as null.
        return serviceImages == null || serviceImages.isEmpty() ? null : serviceImages.get(0);
    }

}
