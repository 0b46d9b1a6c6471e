/*
 * Holds the housing choice of an application as two strings, an area and a village id, both null
 * until set. The two are independent, and no check here ties the village to the area.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class MobileHouseApplyReqHouseDto implements Serializable {

    private String applyArea;
    private String villageId;

    public String getApplyArea() {
        return applyArea;
    }

    public void setApplyArea(String applyArea) {
        this.applyArea = applyArea;
    }

    public String getVillageId() {
        return villageId;
    }

    public void setVillageId(String villageId) {
        this.villageId = villageId;
    }
}
