/*
 * Gathers one talent house-purchase application: the eligibility check result, an isApply flag,
 * attachments, basic, employer and education sections, and the matter id. It has the same shape as
 * HouseSubsidiesApplyEntity, but with corpInfo and educationInfo in place of the family, housing
 * and spouse sections. Every section is a separate object that stays null until its setter runs.
 */
package com.valrorio.app.component.house.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 人才购房申请
 */
public class HouseTalentApplyEntity implements Serializable {
    //用于校验是否可申请的错误信息
    private HouseVerifiedInfoEntity verifiedInfo;
    private String isApply;

    /**
     * Holds the error information from the eligibility check as given. Nothing in this class fills
     * it in or reads it.
     */
    public HouseVerifiedInfoEntity getVerifiedInfo() {
        return verifiedInfo;
    }

    public void setVerifiedInfo(HouseVerifiedInfoEntity verifiedInfo) {
        this.verifiedInfo = verifiedInfo;
    }

    //附件列表
    private List<HouseApplyAttchEntity> attchList;
    //基本信息
    private HouseTalentInfoEntity basicInfo;
    //单位信息
    private HouseTalentCorpInfoEntity corpInfo;
    //学历信息
    private HouseTalentEducationInfoEntity educationInfo;
    //事项id
    private String matterId;

    /**
     * Returns the attachment list reference itself, so edits through it change this application.
     */
    public List<HouseApplyAttchEntity> getAttchList() {
        return attchList;
    }

    public void setAttchList(List<HouseApplyAttchEntity> attchList) {
        this.attchList = attchList;
    }

    public HouseTalentInfoEntity getBasicInfo() {
        return basicInfo;
    }

    public void setBasicInfo(HouseTalentInfoEntity basicInfo) {
        this.basicInfo = basicInfo;
    }

    public HouseTalentCorpInfoEntity getCorpInfo() {
        return corpInfo;
    }

    public void setCorpInfo(HouseTalentCorpInfoEntity corpInfo) {
        this.corpInfo = corpInfo;
    }

    public HouseTalentEducationInfoEntity getEducationInfo() {
        return educationInfo;
    }

    public void setEducationInfo(HouseTalentEducationInfoEntity educationInfo) {
        this.educationInfo = educationInfo;
    }

    /**
     * isApply is stored independently of verifiedInfo, and the class never derives one from the
     * other.
     */
    public String getIsApply() {
        return isApply;
    }

    public void setIsApply(String isApply) {
        this.isApply = isApply;
    }

    /**
     * The matter id is a plain String with no format check.
     */
    public String getMatterId() {
        return matterId;
    }

    public void setMatterId(String matterId) {
        this.matterId = matterId;
    }
}
