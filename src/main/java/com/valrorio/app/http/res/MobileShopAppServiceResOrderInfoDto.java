/*
 * Holds one order's details as plain strings, set through its setters and read back through its
 * getters, with no checks or conversion in between. Every field starts as null and stays null
 * until its setter runs, so any getter may return null. With only String fields and no custom
 * logic, the whole object can be written out by Java serialization as is.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

public class MobileShopAppServiceResOrderInfoDto implements Serializable {
    /**
     * memberHead and memberHeadUrl are separate values. Their setters are independent, so setting
     * one never fills or clears the other.
     */
    private String memberHead;
    private String memberHeadUrl;
    private String memberNickName;
    private String orderSn;
    private String orderTime;
    /**
     * Price is held as text, not a number. Any sum or comparison needs the caller to parse it, and
     * an empty or unparsable value is stored without complaint.
     */
    private String price;
    private String serviceDuetime;
    private String serviceImage;
    private String serviceImageUrl;
    private String serviceName;
    private String serviceTime;
    /**
     * Any string is accepted, because the class defines no set of allowed states.
     */
    private String state;
    private String tradeTime;

    public String getMemberHead() {
        return memberHead;
    }

    public void setMemberHead(String memberHead) {
        this.memberHead = memberHead;
    }

    public String getMemberHeadUrl() {
        return memberHeadUrl;
    }

    public void setMemberHeadUrl(String memberHeadUrl) {
        this.memberHeadUrl = memberHeadUrl;
    }

    public String getMemberNickName() {
        return memberNickName;
    }

    public void setMemberNickName(String memberNickName) {
        this.memberNickName = memberNickName;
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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getServiceDuetime() {
        return serviceDuetime;
    }

    public void setServiceDuetime(String serviceDuetime) {
        this.serviceDuetime = serviceDuetime;
    }

    public String getServiceImage() {
        return serviceImage;
    }

    public void setServiceImage(String serviceImage) {
        this.serviceImage = serviceImage;
    }

    public String getServiceImageUrl() {
        return serviceImageUrl;
    }

    public void setServiceImageUrl(String serviceImageUrl) {
        this.serviceImageUrl = serviceImageUrl;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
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
}
