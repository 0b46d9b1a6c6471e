/*
 * Holds one entry of a processing log: a status with its name and description, the deal time and a
 * unit name.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

public class MobileMatterResDealProcessLogListDto implements Serializable {
    /**
     * dealStatus, dealStatusName and dealStatusDesc are independent strings; changing one does not
     * update the others.
     */
    private String dealStatus;
    private String dealStatusDesc;
    private String dealStatusName;
    /**
     * dealTime is a string, so ordering log entries by time depends on its text format, which this
     * class does not check.
     */
    private String dealTime;
    private String unitName;

    public String getDealStatus() {
        return dealStatus;
    }

    public void setDealStatus(String dealStatus) {
        this.dealStatus = dealStatus;
    }

    public String getDealStatusDesc() {
        return dealStatusDesc;
    }

    public void setDealStatusDesc(String dealStatusDesc) {
        this.dealStatusDesc = dealStatusDesc;
    }

    public String getDealStatusName() {
        return dealStatusName;
    }

    public void setDealStatusName(String dealStatusName) {
        this.dealStatusName = dealStatusName;
    }

    public String getDealTime() {
        return dealTime;
    }

    public void setDealTime(String dealTime) {
        this.dealTime = dealTime;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }
}
