/*
 * Describes one floor: its houses, a plan image id, boundary points and a text selectable flag.
 * getAvailableHouseList filters the houses by their own canSelect(). The building DTO calls both
 * that method and this class's canSelect() to decide which floors it offers. toString prints every
 * field, so printing a floor also prints each house through that house's own toString.
 */
package com.valrorio.app.http.res;

import com.valrorio.app.http.req.MobileBuildingBoundaryPoint;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MobileHouseSelectResFloorDto implements Serializable {

    private String floorId;
    private String floorName;
    private List<MobileHouseSelectResHouseDto> houseList;

    private String planImageId;
    private List<MobileBuildingBoundaryPoint> pointList;//构成楼层多边形的坐标点列表
    private String canSelect;//该项是否可以被选择（yes：可选，其它：不可选）

    public String getFloorId() {
        return floorId;
    }

    public void setFloorId(String floorId) {
        this.floorId = floorId;
    }

    public String getFloorName() {
        return floorName;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    /**
     * Null when houseList is null or empty; otherwise a fresh list of the houses whose canSelect()
     * is true, which may be empty. Each call builds a new list, so adding to or removing from the
     * result does not change houseList, although the house objects inside are shared.
     */
    public List<MobileHouseSelectResHouseDto> getAvailableHouseList() {
        if (houseList != null && houseList.size() > 0){
            List<MobileHouseSelectResHouseDto> availableHouseList = new ArrayList<>();
            for (MobileHouseSelectResHouseDto houseDto : houseList){
                //遍历获取可选房源
                if (houseDto.canSelect()){
                    //添加可有房源
                    availableHouseList.add(houseDto);
                }
            }
            return availableHouseList;
        }
        return null;
    }

    public List<MobileHouseSelectResHouseDto> getHouseList() {
        return houseList;
    }

    public void setHouseList(List<MobileHouseSelectResHouseDto> houseList) {
        this.houseList = houseList;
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

    /**
     * True only for the exact text "yes", so a floor with a null flag counts as not selectable.
     */
    public boolean canSelect() {
        return "yes".equals(canSelect);
    }

    public void setCanSelect(String canSelect) {
        this.canSelect = canSelect;
    }

    @Override
    public String toString() {
        return "MobileHouseSelectResFloorDto{" +
                "floorId='" + floorId + '\'' +
                ", floorName='" + floorName + '\'' +
                ", houseList=" + houseList +
                ", planImageId='" + planImageId + '\'' +
                ", pointList=" + pointList +
                ", canSelect='" + canSelect + '\'' +
                '}';
    }
}
