/*
 * Holds a booking slot as an address with startTime and endTime strings. The times are not parsed,
 * so nothing here checks that startTime comes before endTime, and a slot with the two swapped is
 * stored as given.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

public class MobileHouseApplyResBookDeliverTime implements Serializable {
    private String address;
    private String endTime;
    private String startTime;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
