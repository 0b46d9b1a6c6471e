/*
 * Holds one hot-listing card: an id, a description, a price and an icon address, all as Strings
 * stored exactly as set.
 */
package com.valrorio.app.component.house.entity;

/**
 * 热门房源
 */
public class HotHouseEntity {
    private String id;
    private String des;
    /**
     * price is text with no currency or format applied here, so any formatting or arithmetic is
     * left to callers.
     */
    private String price;
    private String iconUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
