/*
 * Holds one card service listing as strings plus two lists of image URLs. Each setter stores its
 * value as given, and each getter returns it unchanged. getCover derives a single cover image from
 * serviceImages. As a Serializable, every field must stay serializable, and the two lists
 * serialize only if the List objects passed to their setters do.
 */
package com.valrorio.app.component.found.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One talent-card service of the list; travels to the detail screen as a Serializable extra.
 */
public class CardEntity implements Serializable {

    private String time;
    private String dutime;
    /**
     * Kept as received text; nothing here converts or formats it.
     */
    private String distance;
    private String typeid;
    private String id;
    private String shopName;
    private String phone;
    private String shopId;
    private String place;
    private String shopLogo;
    private String title;
    /**
     * Coordinates are stored as text, so callers must parse them before doing any map or distance
     * maths.
     */
    private String latitude;
    private String longtitud;
    /**
     * Held as text exactly as received, with no currency or decimal handling here.
     */
    private String price;
    private String content;
    private List<String> serviceImages;
    private List<String> shopImagesUrl;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDutime() {
        return dutime;
    }

    public void setDutime(String dutime) {
        this.dutime = dutime;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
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

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    /**
     * Returns the stored list itself, so changes made by the caller also show in this entity and
     * in getCover.
     */
    public List<String> getServiceImages() {
        return serviceImages;
    }

    /**
     * Keeps the given list reference; a later change to that list changes the cover too.
     */
    public void setServiceImages(List<String> serviceImages) {
        this.serviceImages = serviceImages;
    }

    public List<String> getShopImagesUrl() {
        return shopImagesUrl;
    }

    public void setShopImagesUrl(List<String> shopImagesUrl) {
        this.shopImagesUrl = shopImagesUrl;
    }

    /**
     * The first of serviceImages, or null when there is none.
     */
    public String getCover() {
        // Both a null and an empty list give null, so callers must handle a missing cover; e.g.
        // ["a.jpg", "b.jpg"] gives "a.jpg". The first element can itself be null.
        return serviceImages == null || serviceImages.isEmpty() ? null : serviceImages.get(0);
    }

}
