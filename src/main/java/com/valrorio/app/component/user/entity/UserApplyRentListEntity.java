/*
 * Describes one entry in a rental application list: application and rental ids, the selected date,
 * a display state text with its colour, three eviction fields and a nested list of info entries,
 * all through plain getters and setters. It is Serializable, and writing it out succeeds only if
 * every element of infoList is serializable as well.
 */
package com.valrorio.app.component.user.entity;

import java.io.Serializable;
import java.util.List;

public class UserApplyRentListEntity implements Serializable {
    private String applyId;
    private String rentalId;
    private String selectedDate;
    private String stateDesc;
    /**
     * A colour kept as text; turning it into a colour value is up to whoever displays it.
     */
    private String stateColor;
    private String evictionState;
    private String evictionTime;
    private String evictionMsg;

    /**
     * Kept by reference and null until setInfoList is called; getInfoList hands back that same
     * list.
     */
    private List<UserApplyRentListInfoEntity> infoList;

    public List<UserApplyRentListInfoEntity> getInfoList() {
        return infoList;
    }

    public void setInfoList(List<UserApplyRentListInfoEntity> infoList) {
        this.infoList = infoList;
    }

    public String getEvictionMsg() {
        return evictionMsg;
    }

    public void setEvictionMsg(String evictionMsg) {
        this.evictionMsg = evictionMsg;
    }

    public String getEvictionState() {
        return evictionState;
    }

    public void setEvictionState(String evictionState) {
        this.evictionState = evictionState;
    }

    public String getEvictionTime() {
        return evictionTime;
    }

    public void setEvictionTime(String evictionTime) {
        this.evictionTime = evictionTime;
    }

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getRentalId() {
        return rentalId;
    }

    public void setRentalId(String rentalId) {
        this.rentalId = rentalId;
    }

    public String getSelectedDate() {
        return selectedDate;
    }

    public void setSelectedDate(String selectedDate) {
        this.selectedDate = selectedDate;
    }

    public String getStateColor() {
        return stateColor;
    }

    public void setStateColor(String stateColor) {
        this.stateColor = stateColor;
    }

    public String getStateDesc() {
        return stateDesc;
    }

    public void setStateDesc(String stateDesc) {
        this.stateDesc = stateDesc;
    }
}
