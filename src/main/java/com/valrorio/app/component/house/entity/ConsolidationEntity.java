/*
 * Describes one room among those of a shared house, mostly as text, with a boolean current flag
 * that defaults to false.
 */
package com.valrorio.app.component.house.entity;

/**
 * 合租房间: one room of the same house; current marks the room being viewed.
 */
public class ConsolidationEntity {
    private String houseId;
    private String title;//房间名
    private String area;//面积
    private String price;//月租
    /**
     * The value is text, so it is compared with equals; when it was never set it is null and
     * matches neither value.
     */
    private String isRented;//是否已租 yes/no
    private boolean current;//是否当前房间

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getIsRented() {
        return isRented;
    }

    public void setIsRented(String isRented) {
        this.isRented = isRented;
    }

    /**
     * isCurrent and getCurrent return the same field, so either name works for reading, and both
     * follow setCurrent together.
     */
    public boolean isCurrent() {
        return current;
    }

    public boolean getCurrent() {
        return current;
    }

    public void setCurrent(boolean current) {
        this.current = current;
    }
}
