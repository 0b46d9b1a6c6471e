/*
 * Top-level response for previewing a housing application, tying an applyId to nested parts. The
 * parts are base info, household registration, employer, talent, house selection, an extension
 * object, family and joint-applicant lists, and free remarks with images. Each part is a separate
 * DTO held by reference; this class only stores and returns them. A section that was never set is
 * null rather than an empty object, so consumers must null-check every nested part and list before
 * reading it.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;
import java.util.List;

public class MobileHouseApplyResPreviewDto implements Serializable {
    //申请id
    private String applyId;
    //基础信息
    private MobileHouseApplyResPreviewBaseDto baseInfo;
    //户籍信息，外地户籍人才，外来务工、单位签约、政府签约申请类型返回，其他返回空
    private MobileHouseApplyResPreviewCensusDto censusInfo;
    //单位信息
    private MobileHouseApplyResPreviewCorpDto corpInfo;
    //家庭成员信息
    private List<MobileHouseApplyResPreviewFamilyDto> familyMemberList;
    //是否家庭租房
    private String isFamilyRent;
    //是否联合申请人才（Y/N）
    private String isJointRent;
    //人才信息，非人才申请类型，返回空
    private MobileHouseApplyResPreviewTalentDto talentInfo;
    //周转房选房信息，周转房申请类型返回，其他申请类型返回空
    private MobileHouseApplyResPreviewHouseInfoDto houseInfo;
    //联合申请信息
    private List<MobileHouseApplyResPreviewJointMemberDto> jointMemberList;
    //租房申请，期望入住日期
    private String expectedCheckIn;
    //期望入住时间范围,选租房后才有的字段
    private String expectedCheckInTime;
    private List<String> remarkImages;//备注图片
    private String remarks;//备注说明

    /**
     * Extension data holding the relet area-change reason and the talent-identify and health-code
     * items; it has no initializer, so it is null unless set.
     */
    private MobileHouseApplyResPreviewExtendDto extendDto;

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    /**
     * Returns the nested object itself, so edits made through it change this response.
     */
    public MobileHouseApplyResPreviewBaseDto getBaseInfo() {
        return baseInfo;
    }

    public void setBaseInfo(MobileHouseApplyResPreviewBaseDto baseInfo) {
        this.baseInfo = baseInfo;
    }

    public MobileHouseApplyResPreviewCensusDto getCensusInfo() {
        return censusInfo;
    }

    public void setCensusInfo(MobileHouseApplyResPreviewCensusDto censusInfo) {
        this.censusInfo = censusInfo;
    }

    public MobileHouseApplyResPreviewCorpDto getCorpInfo() {
        return corpInfo;
    }

    public void setCorpInfo(MobileHouseApplyResPreviewCorpDto corpInfo) {
        this.corpInfo = corpInfo;
    }

    /**
     * The family and joint-member lists have no initializer and are stored as given, so either may
     * be null when no list was set.
     */
    public List<MobileHouseApplyResPreviewFamilyDto> getFamilyMemberList() {
        return familyMemberList;
    }

    public void setFamilyMemberList(List<MobileHouseApplyResPreviewFamilyDto> familyMemberList) {
        this.familyMemberList = familyMemberList;
    }

    public String getIsFamilyRent() {
        return isFamilyRent;
    }

    public void setIsFamilyRent(String isFamilyRent) {
        this.isFamilyRent = isFamilyRent;
    }

    /**
     * isFamilyRent and isJointRent are raw strings; nothing here ties isJointRent to whether
     * jointMemberList has entries.
     */
    public String getIsJointRent() {
        return isJointRent;
    }

    public void setIsJointRent(String isJointRent) {
        this.isJointRent = isJointRent;
    }

    public MobileHouseApplyResPreviewTalentDto getTalentInfo() {
        return talentInfo;
    }

    public void setTalentInfo(MobileHouseApplyResPreviewTalentDto talentInfo) {
        this.talentInfo = talentInfo;
    }

    public MobileHouseApplyResPreviewHouseInfoDto getHouseInfo() {
        return houseInfo;
    }

    public void setHouseInfo(MobileHouseApplyResPreviewHouseInfoDto houseInfo) {
        this.houseInfo = houseInfo;
    }

    public List<MobileHouseApplyResPreviewJointMemberDto> getJointMemberList() {
        return jointMemberList;
    }

    public void setJointMemberList(List<MobileHouseApplyResPreviewJointMemberDto> jointMemberList) {
        this.jointMemberList = jointMemberList;
    }

    /**
     * expectedCheckIn and expectedCheckInTime are independent strings with separate setters, so
     * one may be set while the other stays null.
     */
    public String getExpectedCheckIn() {
        return expectedCheckIn;
    }

    public void setExpectedCheckIn(String expectedCheckIn) {
        this.expectedCheckIn = expectedCheckIn;
    }

    public MobileHouseApplyResPreviewExtendDto getExtendDto() {
        return extendDto;
    }

    public void setExtendDto(MobileHouseApplyResPreviewExtendDto extendDto) {
        this.extendDto = extendDto;
    }

    public String getExpectedCheckInTime() {
        return expectedCheckInTime;
    }

    public void setExpectedCheckInTime(String expectedCheckInTime) {
        this.expectedCheckInTime = expectedCheckInTime;
    }

    /**
     * Image entries are plain strings kept in the list exactly as passed; the getter returns that
     * same list.
     */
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
