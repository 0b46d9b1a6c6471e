/*
 * Represents one row of a house room list, holding price, acreage, identity and rental status as
 * strings with plain accessors.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

public class MobileHouseResHouseRoomListDto implements Serializable {
    private String monthPrice;
    private String acreage;
    private String houseId;
    private String houseName;
    /**
     * isRented is a String, not a boolean, so its getter is getIsRented rather than an is-style
     * accessor. Callers must compare its text themselves, and it is null until set.
     */
    private String isRented;

    public String getMonthPrice() {
        return monthPrice;
    }

    public void setMonthPrice(String monthPrice) {
        this.monthPrice = monthPrice;
    }

    public String getAcreage() {
        return acreage;
    }

    public void setAcreage(String acreage) {
        this.acreage = acreage;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getIsRented() {
        return isRented;
    }

    public void setIsRented(String isRented) {
        this.isRented = isRented;
    }
}
