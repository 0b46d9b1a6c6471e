/*
 * Represents one order in a shop service order list, with identifiers, names, price, state and
 * times; every field is a string set and read through plain accessors.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

public class MobileShopAppServiceResListOrderDto implements Serializable {
    /**
     * dueTime and orderTime are strings, so nothing checks that orderTime comes before dueTime or
     * that either parses as a time.
     */
    private String dueTime;
    private String id;
    /**
     * price is a string, so totals or comparisons need parsing first; no currency or scale is
     * fixed here.
     */
    private String price;
    /**
     * serviceId and serviceName are set independently; the name is not looked up from the id.
     */
    private String serviceId;
    private String serviceName;
    private String shopName;
    /**
     * state is free text; no set of allowed values is checked.
     */
    private String state;
    private String orderSn;
    private String orderTime;
    private String typeId;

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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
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

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}
