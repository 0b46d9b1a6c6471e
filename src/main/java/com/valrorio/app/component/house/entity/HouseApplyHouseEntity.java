/*
 * Holds the housing part of a personal application preview: the requested area as a code plus its
 * name, and the chosen village as an id plus its name.
 */
package com.valrorio.app.component.house.entity;

import java.io.Serializable;

/**
 * 个人申请-房屋信息 (names as in MobileHouseApplyResPreviewHouseInfoDto)
 */
public class HouseApplyHouseEntity implements Serializable {
    /**
     * Each code and name pair is set separately, so changing applyArea leaves applyAreaName as it
     * was; callers update both.
     */
    private String applyArea;//申请面积
    private String applyAreaName;//申请面积名称
    private String villageId;//小区id
    private String villageName;//小区名称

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
