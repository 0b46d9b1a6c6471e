/*
 * Holds one entry of a user's application list. It combines the application's id, state,
 * description, colour and time with details of the house (area, rooms, floor, price, tags,
 * picture), plus the eviction state, house-selection and reapply flags and the residence permit.
 * All twenty-seven members are strings with plain getters and setters, so numbers, flags and lists
 * all arrive as text and any parsing falls to the caller. Nothing is validated or derived, and the
 * class is neither Serializable nor Parcelable.
 */
package com.valrorio.app.component.user.entity;

public class UserMyApplyEntity {
    /**
     * Stored as plain text, with no check of its form.
     */
    private String applyDetailFile;
    private String applyId;
    private String applyState;
    private String applyStateDesc;//状态描述
    private String applyStateDescColor;//状态描述颜色
    private String applyTime;//申请时间
    /**
     * Area, room, floor and toilet values are text, so sorting or arithmetic on them needs parsing
     * first; a plain string compare would, for example, rank "9" above "10".
     */
    private String acreage;//房屋面积
    private String bedroom;//房间
    private String floor;//楼层
    private String houseId;//房源ID
    private String houseName;//房屋名称
    /**
     * isRentCombine and isRentWhole are separate text flags; nothing here stops both or neither
     * from being set.
     */
    private String isRentCombine;//合租
    private String isRentWhole;//整租
    private String orientation;//朝向
    /**
     * Kept as text, so to total two rents a caller must parse each one, since "1500" + "800" as
     * strings gives "1500800".
     */
    private String monthPrice;//房屋月租金
    /**
     * A single String, not a List; any splitting into separate tags happens outside this class.
     */
    private String tagList;//租房标签
    private String thumb;//房屋图片
    private String toilet;//厕所
    private String applyArea;
    /**
     * familyMembers and jointMembers are single strings, so any count or list structure lives in
     * their text.
     */
    private String familyMembers;
    private String jointMembers;
    private String villageName;
    private String evictionState;//驱逐状态
    private String houseSelectionNotice;//选房通知
    /**
     * canSelectHouse and canReapply are text flags that read as null when never set.
     */
    private String canSelectHouse;
    private String canReapply;
    private String residencePermit;

    /**
     * Accessors are not in field order; each pair only reads or writes its own field.
     */
    public String getCanReapply() {
        return canReapply;
    }

    public void setCanReapply(String canReapply) {
        this.canReapply = canReapply;
    }

    public String getEvictionState() {
        return evictionState;
    }

    public void setEvictionState(String evictionState) {
        this.evictionState = evictionState;
    }

    public String getCanSelectHouse() {
        return canSelectHouse;
    }

    public void setCanSelectHouse(String canSelectHouse) {
        this.canSelectHouse = canSelectHouse;
    }

    public String getApplyDetailFile() {
        return applyDetailFile;
    }

    public void setApplyDetailFile(String applyDetailFile) {
        this.applyDetailFile = applyDetailFile;
    }

    public String getHouseSelectionNotice() {
        return houseSelectionNotice;
    }

    public void setHouseSelectionNotice(String houseSelectionNotice) {
        this.houseSelectionNotice = houseSelectionNotice;
    }

    public String getApplyArea() {
        return applyArea;
    }

    public void setApplyArea(String applyArea) {
        this.applyArea = applyArea;
    }

    public String getFamilyMembers() {
        return familyMembers;
    }

    public void setFamilyMembers(String familyMembers) {
        this.familyMembers = familyMembers;
    }

    public String getJointMembers() {
        return jointMembers;
    }

    public void setJointMembers(String jointMembers) {
        this.jointMembers = jointMembers;
    }

    public String getVillageName() {
        return villageName;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getApplyState() {
        return applyState;
    }

    public void setApplyState(String applyState) {
        this.applyState = applyState;
    }

    public String getApplyStateDesc() {
        return applyStateDesc;
    }

    public void setApplyStateDesc(String applyStateDesc) {
        this.applyStateDesc = applyStateDesc;
    }

    public String getApplyStateDescColor() {
        return applyStateDescColor;
    }

    public void setApplyStateDescColor(String applyStateDescColor) {
        this.applyStateDescColor = applyStateDescColor;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getAcreage() {
        return acreage;
    }

    public void setAcreage(String acreage) {
        this.acreage = acreage;
    }

    /**
     * Returned as text, not a number; callers parse it when they need a count.
     */
    public String getBedroom() {
        return bedroom;
    }

    public void setBedroom(String bedroom) {
        this.bedroom = bedroom;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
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

    public String getIsRentCombine() {
        return isRentCombine;
    }

    public void setIsRentCombine(String isRentCombine) {
        this.isRentCombine = isRentCombine;
    }

    public String getIsRentWhole() {
        return isRentWhole;
    }

    public void setIsRentWhole(String isRentWhole) {
        this.isRentWhole = isRentWhole;
    }

    public String getOrientation() {
        return orientation;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public String getMonthPrice() {
        return monthPrice;
    }

    public void setMonthPrice(String monthPrice) {
        this.monthPrice = monthPrice;
    }

    /**
     * Returns the raw tag text as stored.
     */
    public String getTagList() {
        return tagList;
    }

    public void setTagList(String tagList) {
        this.tagList = tagList;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getToilet() {
        return toilet;
    }

    public void setToilet(String toilet) {
        this.toilet = toilet;
    }

    /**
     * Returns the permit text as stored; this class has no structured permit object.
     */
    public String getResidencePermit() {
        return residencePermit;
    }

    public void setResidencePermit(String residencePermit) {
        this.residencePermit = residencePermit;
    }
}
