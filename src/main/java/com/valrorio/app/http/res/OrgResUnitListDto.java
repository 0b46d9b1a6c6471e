/*
 * Pairs a name with a unitId, both plain strings set and read through accessors. Neither is
 * checked, and both start as null.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

public class OrgResUnitListDto implements Serializable {
    private String name;
    private String unitId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }
}
