/*
 * Holds one housing application request as a mutable bean. It has applicant-level ids and string
 * flags, plus nested parts for base, census, company, talent, house and extension data, each held
 * by reference. Every field starts null except attchList, and each accessor only reads or replaces
 * its field, with no checks, copying or conversion. Attachments can arrive at this level and also
 * inside baseInfo, censusInfo, corpInfo or talentInfo, because each of those carries its own list.
 * Java serialization of this object also needs every non-null nested value to be Serializable.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MobileHouseApplyReqApplyDto implements Serializable {

    private String applyId ;
    /**
     * Starts as an empty ArrayList, so getAttchList returns a non-null list until setAttchList is
     * passed null, and callers can add to it directly.
     */
    private List<MobileHouseApplyReqAttchDto> attchList =new ArrayList<MobileHouseApplyReqAttchDto>(); ;
    private MobileHouseApplyReqBaseDto baseInfo;
    private MobileHouseApplyReqCensusDto censusInfo;
    //企业信息
    private MobileHouseApplyReqCorpDto corpInfo;
    //家属信息(没有就为空)
    private List<MobileHouseApplyReqFamilyMemberDto> familyMembers;
    private String houseId;
    /**
     * isApply, isFamilyRent and isJointRent are strings, not booleans, so whatever text the client
     * sends is kept as is and nothing here limits the values.
     */
    private String isApply;
    private String isFamilyRent;
    private String isJointRent;
    //人才详细信息
    private MobileHouseApplyReqTalentDto talentInfo;
    /**
     * houseInfo stays null unless set, so a chained read such as getHouseInfo().getApplyArea()
     * needs a null check first.
     */
    private MobileHouseApplyReqHouseDto houseInfo;
    //共同申请人(没有就为空)
    private List<MobileHouseApplyReqJointMemberDto> jointMembers;
    private String isPrimaryApply;
    /**
     * Both check-in fields are free text with no date parsing or format check here, so an invalid
     * time string passes through unchanged.
     */
    private String expectedCheckIn;  // 预期入住

    private String expectedCheckInTime; // 预期入住时间

    /**
     * Null by default, so reaching the health-code images needs null checks on extendDto and on
     * its healthCode item.
     */
    private MobileHouseApplyReqApplyExtendDto extendDto;//申请扩展信息

    /**
     * Unlike attchList this list has no default and stays null until set.
     */
    private List<String> remarkImages;//申请备注信息的图片
    private String remarks;                                   //备注

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes are seen by this
     * object.
     */
    public List<MobileHouseApplyReqAttchDto> getAttchList() {
        return attchList;
    }

    /**
     * Keeps the given reference; passing null replaces the default empty list and makes
     * getAttchList return null.
     */
    public void setAttchList(List<MobileHouseApplyReqAttchDto> attchList) {
        this.attchList = attchList;
    }

    public MobileHouseApplyReqBaseDto getBaseInfo() {
        return baseInfo;
    }

    public void setBaseInfo(MobileHouseApplyReqBaseDto baseInfo) {
        this.baseInfo = baseInfo;
    }

    public MobileHouseApplyReqCensusDto getCensusInfo() {
        return censusInfo;
    }

    public void setCensusInfo(MobileHouseApplyReqCensusDto censusInfo) {
        this.censusInfo = censusInfo;
    }

    public MobileHouseApplyReqCorpDto getCorpInfo() {
        return corpInfo;
    }

    public void setCorpInfo(MobileHouseApplyReqCorpDto corpInfo) {
        this.corpInfo = corpInfo;
    }

    /**
     * Returns null, not an empty list, when no family members were set.
     */
    public List<MobileHouseApplyReqFamilyMemberDto> getFamilyMembers() {
        return familyMembers;
    }

    public void setFamilyMembers(List<MobileHouseApplyReqFamilyMemberDto> familyMembers) {
        this.familyMembers = familyMembers;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getIsApply() {
        return isApply;
    }

    public void setIsApply(String isApply) {
        this.isApply = isApply;
    }

    public String getIsFamilyRent() {
        return isFamilyRent;
    }

    public void setIsFamilyRent(String isFamilyRent) {
        this.isFamilyRent = isFamilyRent;
    }

    public String getIsJointRent() {
        return isJointRent;
    }

    public void setIsJointRent(String isJointRent) {
        this.isJointRent = isJointRent;
    }

    public MobileHouseApplyReqTalentDto getTalentInfo() {
        return talentInfo;
    }

    public void setTalentInfo(MobileHouseApplyReqTalentDto talentInfo) {
        this.talentInfo = talentInfo;
    }

    public MobileHouseApplyReqHouseDto getHouseInfo() {
        return houseInfo;
    }

    public void setHouseInfo(MobileHouseApplyReqHouseDto houseInfo) {
        this.houseInfo = houseInfo;
    }

    /**
     * Returns null when no joint members were set, the same as getFamilyMembers.
     */
    public List<MobileHouseApplyReqJointMemberDto> getJointMembers() {
        return jointMembers;
    }

    public void setJointMembers(List<MobileHouseApplyReqJointMemberDto> jointMembers) {
        this.jointMembers = jointMembers;
    }

    public String getIsPrimaryApply() {
        return isPrimaryApply;
    }

    public void setIsPrimaryApply(String isPrimaryApply) {
        this.isPrimaryApply = isPrimaryApply;
    }

    public String getExpectedCheckIn() {
        return expectedCheckIn;
    }

    public void setExpectedCheckIn(String expectedCheckIn) {
        this.expectedCheckIn = expectedCheckIn;
    }

    public String getExpectedCheckInTime() {
        return expectedCheckInTime;
    }

    public void setExpectedCheckInTime(String expectedCheckInTime) {
        this.expectedCheckInTime = expectedCheckInTime;
    }

    public MobileHouseApplyReqApplyExtendDto getExtendDto() {
        return extendDto;
    }

    public void setExtendDto(MobileHouseApplyReqApplyExtendDto extendDto) {
        this.extendDto = extendDto;
    }

    public List<String> getRemarkImages() {
        return remarkImages;
    }

    public void setRemarkImages(List<String> remarkImages) {
        this.remarkImages = remarkImages;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
