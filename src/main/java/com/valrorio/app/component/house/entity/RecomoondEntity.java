/*
 * Holds the data for one recommended house card: id, description, price, picture url, and two
 * string lists for feature tags and layout chips; it only stores values.
 */
package com.valrorio.app.component.house.entity;

import java.util.List;

/**
 * 推荐房源 (one house card: picture, description, price, type chips and tag chips)
 */
public class RecomoondEntity {
    private String id;//房源id
    private String des;//描述
    /**
     * Price is display text, not a number, so sorting or summing needs parsing first.
     */
    private String price;//价格
    private String iconUrl;//图片
    /**
     * Both lists stay null until set, and the setters keep the caller's list object itself, so
     * later changes to that list show through here.
     */
    private List<String> specials;//特色标签
    private List<String> types;//户型等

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

    public List<String> getSpecials() {
        return specials;
    }

    public void setSpecials(List<String> specials) {
        this.specials = specials;
    }

    public List<String> getTypes() {
        return types;
    }

    public void setTypes(List<String> types) {
        this.types = types;
    }
}
