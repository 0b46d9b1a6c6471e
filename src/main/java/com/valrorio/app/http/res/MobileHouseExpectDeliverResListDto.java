/*
 * Holds an address, a date-config id and a list of DateConfig entries for expected delivery,
 * through plain accessors.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;
import java.util.List;

public class MobileHouseExpectDeliverResListDto implements Serializable {
    private String address;

    private String dateConfigId;//日期id

    private List<DateConfig> dateConfigList;//日期集合

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDateConfigId() {
        return dateConfigId;
    }

    public void setDateConfigId(String dateConfigId) {
        this.dateConfigId = dateConfigId;
    }

    public List<DateConfig> getDateConfigList() {
        return dateConfigList;
    }

    /**
     * Replaces the list reference; the field has no initializer, so it is null until set, and
     * getDateConfigList returns this same list.
     */
    public void setDateConfigList(List<DateConfig> dateConfigList) {
        this.dateConfigList = dateConfigList;
    }


}
