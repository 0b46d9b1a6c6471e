/*
 * One row in a list of housing applications. It joins the application's state and flags with a
 * flattened set of its house's details: size, rooms, floor, rent, orientation, tags, thumbnail and
 * estate name. Unlike the detail view, nothing here is nested: family members, joint members and
 * the tag list are each a single String, so any splitting is left to the reader. Flags hold "1" or
 * "0" as strings, and counts and prices are numeric text, so comparing them as strings puts "10"
 * before "9".
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

/**
 * <p>Description: 申请列表 </p>
 */
public class MobileHouseApplyResListDto implements Serializable {
    //是否可重新申请(1可重新申请/0不可重新申请)
    private String canReapply;
    //是否为驱逐状态(0否/1是)
    private String evictionState;
    //是否可选房
    private String canSelectHouse;
    //申请详情要提交的房源审核资料文件
    private String applyDetailFile;
    //选房须知
    private String houseSelectionNotice;
    //申请面积
    private String applyArea;
    //公房户型面积
    private String acreage;
    //申请ID
    private String applyId;
    //申请状态
    private String applyState;
    //申请状态描述
    private String applyStateDesc;
    //申请状态描述颜色
    private String applyStateDescColor;
    //申请时间
    private String applyTime;
    //卧室数
    private String bedroom;
    //楼层
    private String floor;
    //房源ID
    private String houseId;
    //房源名称
    private String houseName;
    //是否为合租类型
    private String isRentCombine;
    //是否为整租类型
    private String isRentWhole;
    //月租
    private String monthPrice;
    //朝向
    private String orientation;
    //客厅数
    private String parlour;
    //房源标签
    private String tagList;
    //房源缩略图
    private String thumb;
    //卫生间数
    private String toilet;
    //家庭成员
    private String familyMembers;
    //共有人
    private String jointMembers;
    //小区名
    private String villageName;
    // 是否需要通知居住证
    private String residencePermit;

    /**
     * canReapply and canSelectHouse are independent flags; nothing here forces them to agree with
     * evictionState.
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

    /**
     * applyDetailFile and houseSelectionNotice are separate from the same-named fields on the
     * detail view, so a row and its detail object each need their own values set.
     */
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

    /**
     * applyArea is the area applied for and acreage is the house type's area; both are text, so
     * comparing them needs a numeric parse first.
     */
    public String getApplyArea() {
        return applyArea;
    }

    public void setApplyArea(String applyArea) {
        this.applyArea = applyArea;
    }

    public String getAcreage() {
        return acreage;
    }

    public void setAcreage(String acreage) {
        this.acreage = acreage;
    }

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    /**
     * applyState is the raw state, and applyStateDesc and applyStateDescColor are its display text
     * and colour; each is set on its own, and nothing links them.
     */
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

    /**
     * bedroom, parlour and toilet hold room counts as text, so a value such as "2" must be parsed
     * before any arithmetic.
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

    /**
     * isRentCombine and isRentWhole are separate flags, so a row may mark both or neither; the
     * class does not choose between them.
     */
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

    /**
     * monthPrice is text, so no rounding or currency handling happens here.
     */
    public String getMonthPrice() {
        return monthPrice;
    }

    public void setMonthPrice(String monthPrice) {
        this.monthPrice = monthPrice;
    }

    public String getOrientation() {
        return orientation;
    }

    public void setOrientation(String orientation) {
        this.orientation = orientation;
    }

    public String getParlour() {
        return parlour;
    }

    public void setParlour(String parlour) {
        this.parlour = parlour;
    }

    /**
     * tagList is a single String, so the reader must split it to get a list.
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
     * familyMembers and jointMembers are each a single string rather than a list of people.
     */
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

    /**
     * A field with the same name exists on the detail view and on its permit object, and each of
     * the three is set on its own.
     */
    public String getResidencePermit() {
        return residencePermit;
    }

    public void setResidencePermit(String residencePermit) {
        this.residencePermit = residencePermit;
    }
}
