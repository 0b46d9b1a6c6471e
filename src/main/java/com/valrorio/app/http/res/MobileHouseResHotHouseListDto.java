/*
 * Represents one item of a hot house list as four strings, set and read through accessors with no
 * checks.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

public class MobileHouseResHotHouseListDto implements Serializable {
    private String houseId;
    private String houseName;
    /**
     * monthPrice is a string, so any arithmetic or sorting by price must parse it first; no
     * parsing happens here.
     */
    private String monthPrice;
    private String thumb;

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

    public String getMonthPrice() {
        return monthPrice;
    }

    public void setMonthPrice(String monthPrice) {
        this.monthPrice = monthPrice;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
