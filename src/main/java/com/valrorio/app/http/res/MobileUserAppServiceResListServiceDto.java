/*
 * Holds one service listing as values set and read through getters and setters, with no logic or
 * validation between them. Location, distance, price and times are all strings, so any arithmetic,
 * such as sorting by distance, must parse them first. Every field starts as null until its setter
 * runs.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;
import java.util.List;

public class MobileUserAppServiceResListServiceDto implements Serializable {
    private String endTime;
    private String dueTime;
    /**
     * Distance is held as text with no unit or format fixed here, so the reader decides how to
     * parse it.
     */
    private String distance;
    private String typeId;
    private String id;
    private String shopName;
    private String phone;
    private String shopId;
    private String address;
    /**
     * shopLogoUrl and shopLogoId are separate fields with no link enforced, and either may be set
     * without the other.
     */
    private String shopLogoUrl;
    private String shopLogoId;
    private String name;
    /**
     * The coordinates are kept as two strings. Nothing checks that they parse as numbers or fall
     * in range.
     */
    private String latitude;
    private String longtitud;
    /**
     * Price is text too, so an empty or non-numeric value is stored without complaint.
     */
    private String price;
    private String content;
    /**
     * Only URLs are held for the images, in a list kept by reference. setServiceImagesUrl stores
     * the caller's list, and getServiceImagesUrl hands back that same object.
     */
    private List<String> serviceImagesUrl;

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getDueTime() {
        return dueTime;
    }

    public void setDueTime(String dueTime) {
        this.dueTime = dueTime;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getServiceImagesUrl() {
        return serviceImagesUrl;
    }

    public void setServiceImagesUrl(List<String> serviceImagesUrl) {
        this.serviceImagesUrl = serviceImagesUrl;
    }
}
