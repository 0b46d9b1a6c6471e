/*
 * Gathers one rental subsidy application: the eligibility check result, an isApply flag,
 * attachments, basic info, family members, housing answers, matter id and spouse details. Each
 * section is its own object reached through a getter. None is created by default, so a caller
 * fills the application section by section and must null-check on reading.
 */
package com.valrorio.app.component.house.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 服务申请行为基本信息
 */
public class HouseSubsidiesApplyEntity implements Serializable {

    //用于校验是否可申请的错误信息
    private HouseVerifiedInfoEntity verifiedInfo;
    private String isApply;

    /**
     * Holds the error information from the eligibility check. It is stored as given, and nothing
     * in this class computes it.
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
    private HouseSubsidiesInfoEntity basicInfo;
    //家庭成员列表
    private List<HouseSubsidiesFamilyEntity> familyList;
    //房屋信息
    private HouseRentalSubsidiesEntity houseInfo;
    //事项id
    private String matterId;
    //配偶信息
    private HouseSubsidiesSpouseEntity spouseInfo;


    public List<HouseApplyAttchEntity> getAttchList() {
        return attchList;
    }

    public void setAttchList(List<HouseApplyAttchEntity> attchList) {
        this.attchList = attchList;
    }

    public HouseSubsidiesInfoEntity getBasicInfo() {
        return basicInfo;
    }

    public void setBasicInfo(HouseSubsidiesInfoEntity basicInfo) {
        this.basicInfo = basicInfo;
    }

    /**
     * Returns the stored family list reference. It is null until setFamilyList runs, and edits
     * through it change this application.
     */
    public List<HouseSubsidiesFamilyEntity> getFamilyList() {
        return familyList;
    }

    public void setFamilyList(List<HouseSubsidiesFamilyEntity> familyList) {
        this.familyList = familyList;
    }

    /**
     * Housing answers live in a HouseRentalSubsidiesEntity, which stays null here until set.
     */
    public HouseRentalSubsidiesEntity getHouseInfo() {
        return houseInfo;
    }

    public void setHouseInfo(HouseRentalSubsidiesEntity houseInfo) {
        this.houseInfo = houseInfo;
    }

    public String getMatterId() {
        return matterId;
    }

    public void setMatterId(String matterId) {
        this.matterId = matterId;
    }

    /**
     * The spouse section is a separate object that stays null until set.
     */
    public HouseSubsidiesSpouseEntity getSpouseInfo() {
        return spouseInfo;
    }

    public void setSpouseInfo(HouseSubsidiesSpouseEntity spouseInfo) {
        this.spouseInfo = spouseInfo;
    }

    /**
     * isApply is set independently of verifiedInfo, and the class does not keep the two in step.
     */
    public String getIsApply() {
        return isApply;
    }

    public void setIsApply(String isApply) {
        this.isApply = isApply;
    }
}
