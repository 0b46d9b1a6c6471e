/*
 * Carries a preview of house information as four strings read and written through plain getters
 * and setters. It has no validation, defaults or derived values, so every field stays null until
 * its setter is called.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

public class MobileHouseApplyResPreviewHouseInfoDto implements Serializable {
    /**
     * applyArea and applyAreaName are set separately, so nothing here keeps the two consistent.
     */
    private String applyArea;
    private String applyAreaName;
    private String villageId;
    private String villageName;

    public String getApplyArea() {
        return applyArea;
    }

    public void setApplyArea(String applyArea) {
        this.applyArea = applyArea;
    }

    public String getApplyAreaName() {
        return applyAreaName;
    }

    public void setApplyAreaName(String applyAreaName) {
        this.applyAreaName = applyAreaName;
    }

    public String getVillageId() {
        return villageId;
    }

    public void setVillageId(String villageId) {
        this.villageId = villageId;
    }

    public String getVillageName() {
        return villageName;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }
}
