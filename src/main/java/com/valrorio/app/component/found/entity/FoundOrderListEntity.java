/*
 * Holds one order row as plain text fields filled through setters, with every value kept as a
 * String and nothing parsed or checked, so any field reads null until it is set. Two accessors
 * take their results from other fields rather than from fields of their own: getPlace hands back
 * shopName, and getCover takes the head of serviceImages. Fields are private and reach callers
 * only through the accessors below.
 */
package com.valrorio.app.component.found.entity;

import java.util.List;

/**
 * One row of the user's card order lists (pending and ended).
 */
public class FoundOrderListEntity {

    private String title;
    private String time;
    private String shopName;
    private String content;
    private String dutime;
    private String orderId;
    private String shopId;
    private String cancleTime;
    private String id;
    private String typeid;
    private String requestId;
    private String serviceId;
    private String tradeTime;
    /**
     * price is kept as text exactly as set, so arithmetic or sorting needs a parse first; "12.50"
     * and "12.5" stay distinct strings.
     */
    private String price;
    private String contractId;
    private String cancelTarget;
    private String state;
    /**
     * The setter stores the caller's list reference itself, so later edits to that list show up
     * both here and in getCover.
     */
    private List<String> serviceImages;
    private String ordernum;
    private String distance;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDutime() {
        return dutime;
    }

    public void setDutime(String dutime) {
        this.dutime = dutime;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getCancleTime() {
        return cancleTime;
    }

    public void setCancleTime(String cancleTime) {
        this.cancleTime = cancleTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getTradeTime() {
        return tradeTime;
    }

    public void setTradeTime(String tradeTime) {
        this.tradeTime = tradeTime;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getCancelTarget() {
        return cancelTarget;
    }

    public void setCancelTarget(String cancelTarget) {
        this.cancelTarget = cancelTarget;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public List<String> getServiceImages() {
        return serviceImages;
    }

    public void setServiceImages(List<String> serviceImages) {
        this.serviceImages = serviceImages;
    }

    public String getOrdernum() {
        return ordernum;
    }

    public void setOrdernum(String ordernum) {
        this.ordernum = ordernum;
    }

    /**
     * Has no field of its own: it reads shopName, so setShopName("A") makes getPlace() return "A"
     * too, and a place cannot be set apart from the shop name.
     */
    public String getPlace() {
        return shopName;
    }

    public String getDistance() {
        return distance;
    }

    /**
     * The first of serviceImages, or null when there is none.
     */
    public String getCover() {
        // The null test runs before isEmpty, so an unset list does not throw; ["a.jpg","b.jpg"]
        // yields "a.jpg". The list is read on each call, so changing it changes the cover.
        return serviceImages == null || serviceImages.isEmpty() ? null : serviceImages.get(0);
    }

}
