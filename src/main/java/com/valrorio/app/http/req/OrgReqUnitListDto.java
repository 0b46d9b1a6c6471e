/*
 * Holds the unitType string of a unit list request, with no check on what value it takes.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class OrgReqUnitListDto implements Serializable {
    private String unitType;

    public String getUnitType() {
        return unitType;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }
}
