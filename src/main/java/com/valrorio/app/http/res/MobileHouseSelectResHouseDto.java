/*
 * Describes one selectable house: an id, a name, an area and a monthly price held as integer text
 * scaled by 100, a plan image id, boundary points, a text selectable flag, a linked house id and a
 * local selected flag. getConvertedArea and getConvertedMonthPrice both divide the stored text by
 * 100 with integer division. Both fall back to the raw text when it cannot be parsed as an int.
 */
package com.valrorio.app.http.res;

import com.valrorio.app.http.req.MobileBuildingBoundaryPoint;

import java.io.Serializable;
import java.util.List;

public class MobileHouseSelectResHouseDto implements Serializable {

    private String houseId;
    private String houseName;
    private String area;// 面积（面积要放大100倍）
    private String monthPrice;

    private String planImageId;
    private List<MobileBuildingBoundaryPoint> pointList;
    private String canSelect;//该项是否可以被选择（yes：可选，其它：不可选）
    private String linkHouseId;
    /**
     * Boolean state separate from canSelect; changed only through setSelect and printed by
     * toString.
     */
    private boolean isSelect;

    public String getArea() {
        return area;
    }

    /**
     * Integer division drops the remainder, so "12345" gives "123" and "-150" gives "-1". A null
     * value, a decimal such as "123.45", or a number beyond int range makes Integer.valueOf throw,
     * and the catch then returns area unchanged.
     */
    public String getConvertedArea(){
        try {
            return String.valueOf(Integer.valueOf(area) / 100);
        } catch (Exception e){
            return area;
        }
    }

    public void setArea(String area) {
        this.area = area;
    }

    public boolean canSelect() {
        // True only for the exact text "yes"; a null flag makes the house unselectable, which
        // removes it from the floor's available list.
        return "yes".equals(canSelect);
    }

    public void setCanSelect(String canSelect) {
        this.canSelect = canSelect;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getLinkHouseId() {
        return linkHouseId;
    }

    public void setLinkHouseId(String linkHouseId) {
        this.linkHouseId = linkHouseId;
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

    public String getMonthPrice() {
        return monthPrice;
    }
    // 月租按100倍存储，换算后返回；无法解析时返回原值
    public String getConvertedMonthPrice() {
        try {
            // Rounds the same way as getConvertedArea: "350099" gives "3500" and "99" gives "0".
            return String.valueOf(Integer.valueOf(monthPrice) / 100);
        } catch (Exception e){
            return monthPrice;
        }
    }

    public void setMonthPrice(String monthPrice) {
        this.monthPrice = monthPrice;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    public String toString() {
        return "MobileHouseSelectResHouseDto{" +
                "area='" + area + '\'' +
                ", canSelect='" + canSelect + '\'' +
                ", houseId='" + houseId + '\'' +
                ", houseName='" + houseName + '\'' +
                ", linkHouseId='" + linkHouseId + '\'' +
                ", planImageId='" + planImageId + '\'' +
                ", pointList=" + pointList +
                ", monthPrice='" + monthPrice + '\'' +
                ", isSelect=" + isSelect +
                '}';
    }
}
