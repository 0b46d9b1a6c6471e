/*
 * Pairs a county id with its name for an area list entry; both are independent strings and stay
 * null until set.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

public class MobileHouseResHouseAreaListDto implements Serializable {
    private String countyId;
    private String countyName;

    public String getCountyId() {
        return countyId;
    }

    public void setCountyId(String countyId) {
        this.countyId = countyId;
    }

    public String getCountyName() {
        return countyName;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }
}
