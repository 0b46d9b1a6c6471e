/*
 * Sits at the top of the house-selection tree: a village holding buildings, which hold floors,
 * which hold houses. It also carries the village's own plan image id, boundary points, id, name,
 * four remainder counts and a selectable-house count, all Strings apart from the lists. Unlike the
 * building, floor and house classes, it has no canSelect flag and no filtering method, so
 * getBuildingList returns every building exactly as it was set.
 */
package com.valrorio.app.http.res;

import com.valrorio.app.http.req.MobileBuildingBoundaryPoint;

import java.io.Serializable;
import java.util.List;

public class MobileHouseSelectResVillageDto implements Serializable{
    private String planImageId;
    private List<MobileBuildingBoundaryPoint> pointList;//构成小区多边形的坐标点列表
    private List<MobileHouseSelectResBuildingDto> buildingList;
    private String villageId;
    private String villageName;

    /**
     * Opaque Strings set independently of buildingList; nothing sums the buildings' own remainder
     * fields into these.
     */
    private String area50Remainder;
    private String area70Remainder;
    private String area100Remainder;
    private String area120Remainder;

    /**
     * Likewise not derived from the houses in the tree; it returns only what
     * setHouseCanSelectCount stored.
     */
    private String houseCanSelectCount;

    public String getHouseCanSelectCount() {
        return houseCanSelectCount;
    }

    public void setHouseCanSelectCount(String houseCanSelectCount) {
        this.houseCanSelectCount = houseCanSelectCount;
    }

    public String getArea50Remainder() {
        return area50Remainder;
    }

    public void setArea50Remainder(String area50Remainder) {
        this.area50Remainder = area50Remainder;
    }

    public String getArea70Remainder() {
        return area70Remainder;
    }

    public void setArea70Remainder(String area70Remainder) {
        this.area70Remainder = area70Remainder;
    }

    public String getArea100Remainder() {
        return area100Remainder;
    }

    public void setArea100Remainder(String area100Remainder) {
        this.area100Remainder = area100Remainder;
    }

    public String getArea120Remainder() {
        return area120Remainder;
    }

    public void setArea120Remainder(String area120Remainder) {
        this.area120Remainder = area120Remainder;
    }

    public List<MobileHouseSelectResBuildingDto> getBuildingList() {
        return buildingList;
    }

    public void setBuildingList(List<MobileHouseSelectResBuildingDto> buildingList) {
        this.buildingList = buildingList;
    }

    public String getPlanImageId() {
        return planImageId;
    }

    public void setPlanImageId(String planImageId) {
        this.planImageId = planImageId;
    }

    public List<MobileBuildingBoundaryPoint> getPointList() {
        return pointList;
    }

    public void setPointList(List<MobileBuildingBoundaryPoint> pointList) {
        this.pointList = pointList;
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

    @Override
    public String toString() {
        // Prints only the building list, plan image id, points, id and name; the remainder fields
        // and houseCanSelectCount are left out. MobileHouseSelectResBuildingDto has no toString
        // override, so each building appears as its class name and hash, and no floors or houses
        // are printed.
        return "MobileHouseSelectResVillageDto{" +
                "buildingList=" + buildingList +
                ", planImageId='" + planImageId + '\'' +
                ", pointList=" + pointList +
                ", villageId='" + villageId + '\'' +
                ", villageName='" + villageName + '\'' +
                '}';
    }
}
