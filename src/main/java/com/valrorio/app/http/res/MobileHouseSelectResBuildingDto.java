/*
 * Describes one building in a house-selection tree: its floors, a plan image id, boundary points,
 * a text selectable flag, a separate boolean selected flag, and several remainder counts kept as
 * Strings. getAvailableFloorList filters in two layers, keeping a floor only when the floor's own
 * canSelect() holds and its getAvailableHouseList() returns at least one house. A floor marked
 * "yes" is therefore still dropped when every one of its houses is unselectable. canSelect() turns
 * the text flag into a boolean.
 */
package com.valrorio.app.http.res;

import com.valrorio.app.http.req.MobileBuildingBoundaryPoint;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MobileHouseSelectResBuildingDto implements Serializable {

    private String buildingId;
    private String buildingName;
    private List<MobileHouseSelectResFloorDto> floorList;

    private String planImageId;
    private List<MobileBuildingBoundaryPoint> pointList;//构成楼栋多边形的坐标点列表
    private String canSelect;//该项是否可以被选择（yes：可选，其它：不可选）
    /**
     * Set only through setSelected; canSelect() neither reads nor changes it.
     */
    private boolean isSelected;

    /**
     * The four remainder fields and houseCanSelectCount are opaque Strings; no parsing or
     * arithmetic is done on them in this class.
     */
    private String area50Remainder;
    private String area70Remainder;
    private String area100Remainder;
    private String area120Remainder;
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

    public String getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public List<MobileHouseSelectResFloorDto> getFloorList() {
        return floorList;
    }

    public void setFloorList(List<MobileHouseSelectResFloorDto> floorList) {
        this.floorList = floorList;
    }

    /**
     * Returns null when floorList is null or empty, but a new and possibly empty list when floors
     * exist and none qualify, so callers must handle both. Example: three floors, one "yes" with
     * two selectable houses, one "no", and one "yes" with no selectable houses, yield a
     * one-element list. The kept floors are the same instances as in floorList.
     */
    public List<MobileHouseSelectResFloorDto> getAvailableFloorList() {
        if (floorList != null && floorList.size() > 0){
            List<MobileHouseSelectResFloorDto> availableFloorList = new ArrayList<>();
            for (MobileHouseSelectResFloorDto floorDto : floorList){
                //遍历获取楼层
                if (floorDto.canSelect() && floorDto.getAvailableHouseList() != null && floorDto.getAvailableHouseList().size() > 0){
                    //添加可有房源的楼层
                    availableFloorList.add(floorDto);
                }
            }
            return availableFloorList;
        }
        return null;
    }

    public boolean canSelect() {
        // True only for the exact lowercase text "yes"; null, "YES" or any other value gives
        // false, and calling equals on the literal avoids a NullPointerException when the field is
        // null.
        return "yes".equals(canSelect);
    }

    public void setCanSelect(String canSelect) {
        this.canSelect = canSelect;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getPlanImageId() {
        return planImageId;
    }

    public void setPlanImageId(String planImageId) {
        this.planImageId = planImageId;
    }

    /**
     * Returns the list exactly as it was set, with no check on whether it is null or how many
     * points it holds.
     */
    public List<MobileBuildingBoundaryPoint> getPointList() {
        return pointList;
    }

    public void setPointList(List<MobileBuildingBoundaryPoint> pointList) {
        this.pointList = pointList;
    }
}
