/*
 * Holds the housing-status answers of a rental subsidy application: whether a housing subsidy was
 * already received, whether public rental housing was used, whether the applicant rents in the
 * city, and isPeriodHouse. Each answer is a String flag that stays null until set.
 */
package com.valrorio.app.component.house.entity;

import java.io.Serializable;

/**
 * 租房补贴申请-房屋信息
 */
public class HouseRentalSubsidiesEntity implements Serializable {
    //是否已领取住房补贴
    private String isEnjoyOffer;
    //是否享受过公租房
    private String isEnjoyPublicHouse;
    //是否租住本市租赁房屋
    private String isRenterHouse;
    private String isPeriodHouse;

    /**
     * The value is text, not a boolean, so any string is accepted and callers compare values as
     * strings.
     */
    public String getIsEnjoyOffer() {
        return isEnjoyOffer;
    }

    public void setIsEnjoyOffer(String isEnjoyOffer) {
        this.isEnjoyOffer = isEnjoyOffer;
    }

    public String getIsEnjoyPublicHouse() {
        return isEnjoyPublicHouse;
    }

    public void setIsEnjoyPublicHouse(String isEnjoyPublicHouse) {
        this.isEnjoyPublicHouse = isEnjoyPublicHouse;
    }
    public String getIsRenterHouse() {
        return isRenterHouse;
    }

    public void setIsRenterHouse(String isRenterHouse) {
        this.isRenterHouse = isRenterHouse;
    }
    /**
     * isPeriodHouse is handled like the other flags, with no check on its value.
     */
    public String getIsPeriodHouse() {
        return isPeriodHouse;
    }

    public void setIsPeriodHouse(String isPeriodHouse) {
        this.isPeriodHouse = isPeriodHouse;
    }
}
