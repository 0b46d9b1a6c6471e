/*
 * Carries one unit identifier string for a bylaw check request, with no validation.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class MobileOrgUnitBylawReqCheckDto implements Serializable {
    private String unitId;

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }
}
