/*
 * Pairs a unit identifier with a list of bylaw strings. The getter returns the stored list itself,
 * so changes made through it alter this object.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;
import java.util.List;

public class MobileOrgUnitBylawReqUploadDto implements Serializable {
    private String unitId;
    private List<String> bylawList;

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public List<String> getBylawList() {
        return bylawList;
    }

    public void setBylawList(List<String> bylawList) {
        this.bylawList = bylawList;
    }
}
