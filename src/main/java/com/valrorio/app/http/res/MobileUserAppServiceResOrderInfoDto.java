/*
 * Holds the details of one order, set and read through plain getters and setters. All values
 * except the image list are strings, so times, price, distance and state pass through without
 * parsing or checks. Fields start as null, and the class keeps no rule linking one field to
 * another.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;
import java.util.List;

public class MobileUserAppServiceResOrderInfoDto implements Serializable {
    /**
     * orderId and orderSn are two separate values. Nothing here derives one from the other or
     * checks that both are set.
     */
    private String orderId;
    private String orderSn;
    private String orderTime;
    private String serviceName;
    /**
     * The image list is stored and returned by reference, so edits made to the list after
     * setServiceImagesUrl show through the getter.
     */
    private List<String> serviceImagesUrl;
    /**
     * Several time values sit side by side: orderTime, serviceTimeEnd, serviceDuetime and
     * tradeTime. Each is a free-form string, with no format enforced and no order checked between
     * them.
     */
    private String serviceTimeEnd;
    private String shopAddress;
    private String shopLogoUrl;
    private String shopLogoId;
    private String shopName;
    private String phone;
    /**
     * state takes any string, since no allowed values are defined here.
     */
    private String state;
    private String price;
    /**
     * distance and price are text, so any number work needs the caller to parse them first.
     */
    private String distance;
    private String serviceDuetime;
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

    public List<String> getServiceImagesUrl() {
        return serviceImagesUrl;
    }

    public void setServiceImagesUrl(List<String> serviceImagesUrl) {
        this.serviceImagesUrl = serviceImagesUrl;
    }

    public String getServiceTimeEnd() {
        return serviceTimeEnd;
    }

    public void setServiceTimeEnd(String serviceTimeEnd) {
        this.serviceTimeEnd = serviceTimeEnd;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public String getShopLogoUrl() {
        return shopLogoUrl;
    }

    public void setShopLogoUrl(String shopLogoUrl) {
        this.shopLogoUrl = shopLogoUrl;
    }

    public String getShopLogoId() {
        return shopLogoId;
    }

    public void setShopLogoId(String shopLogoId) {
        this.shopLogoId = shopLogoId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public String getServiceDuetime() {
        return serviceDuetime;
    }

    public void setServiceDuetime(String serviceDuetime) {
        this.serviceDuetime = serviceDuetime;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }
}
