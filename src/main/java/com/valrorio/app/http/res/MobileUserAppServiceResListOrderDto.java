/*
 * Holds one entry of an order list as values set and read through matching getters and setters,
 * with no logic between them. Every single value is a String, so times, price and ids pass through
 * unparsed. Fields start as null until set, and nothing here ties one field to another.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;
import java.util.List;

public class MobileUserAppServiceResListOrderDto implements Serializable {
    /**
     * cancelTarget and cancelTime are independent fields, so setting one does not set or clear the
     * other.
     */
    private String cancelTarget;
    private String cancelTime;
    private String dueTime;
    private String id;
    private String orderSn;
    private String orderTime;
    private String price;
    private String requestId;
    private String serviceContent;
    private String serviceId;
    /**
     * The two image lists are separate. Nothing here keeps serviceImagesId and serviceImagesUrl
     * the same length or in matching order.
     */
    private List<String> serviceImagesId;
    private List<String> serviceImagesUrl;
    private String serviceName;
    private String shopId;
    private String shopName;
    private String state;
    private String tradeTime;
    private String typeId;

    public String getCancelTarget() {
        return cancelTarget;
    }

    public void setCancelTarget(String cancelTarget) {
        this.cancelTarget = cancelTarget;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }

    public String getDueTime() {
        return dueTime;
    }

    public void setDueTime(String dueTime) {
        this.dueTime = dueTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    /**
     * Price arrives and leaves as text, and parsing is left to whoever reads it.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getServiceContent() {
        return serviceContent;
    }

    public void setServiceContent(String serviceContent) {
        this.serviceContent = serviceContent;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public List<String> getServiceImagesId() {
        return serviceImagesId;
    }

    /**
     * Stores the given list itself, not a copy, so later changes the caller makes to that list
     * show through getServiceImagesId. A null argument is stored as is.
     */
    public void setServiceImagesId(List<String> serviceImagesId) {
        this.serviceImagesId = serviceImagesId;
    }

    /**
     * Returns the stored list object, so a caller that adds to it or removes from it changes this
     * object's contents.
     */
    public List<String> getServiceImagesUrl() {
        return serviceImagesUrl;
    }

    public void setServiceImagesUrl(List<String> serviceImagesUrl) {
        this.serviceImagesUrl = serviceImagesUrl;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}
