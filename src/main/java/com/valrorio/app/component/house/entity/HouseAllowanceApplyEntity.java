/*
 * Groups one rental allowance application into a single Serializable object: the basic, subsidy
 * and verification sections, an attachment list and three loose string values. It does no checking
 * or copying. Each getter returns the very object or list the setter stored, so changes made
 * through either reference show in the other.
 */
package com.valrorio.app.component.house.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 租房补贴申请类
 */

public class HouseAllowanceApplyEntity implements Serializable {
    private HouseAllowanceInfoEntity basicInfo;// 租房补贴基本信息
    private HouseAllowanceAubsidyInfoEntity subsidyInfo;// 租房补贴 补贴信息
    private HouseAllowanceVerifiedInfoEntity verifiedInfo;// 租房补贴 核验信息
    private List<HouseApplyAttchEntity> attchList;// 附件
    /**
     * matterId, resume and isApply are kept as plain strings, and nothing here gives them a format
     * or a fixed set of values.
     */
    private String matterId;
    private String resume;
    private String isApply;//是否申请过租房补贴

    public List<HouseApplyAttchEntity> getAttchList() {
        return attchList;
    }

    public void setAttchList(List<HouseApplyAttchEntity> attchList) {
        this.attchList = attchList;
    }

    public HouseAllowanceInfoEntity getBasicInfo() {
        return basicInfo;
    }

    public void setBasicInfo(HouseAllowanceInfoEntity basicInfo) {
        this.basicInfo = basicInfo;
    }

    public String getMatterId() {
        return matterId;
    }

    public void setMatterId(String matterId) {
        this.matterId = matterId;
    }

    public String getResume() {
        return resume;
    }

    public void setResume(String resume) {
        this.resume = resume;
    }

    public HouseAllowanceAubsidyInfoEntity getSubsidyInfo() {
        return subsidyInfo;
    }

    public void setSubsidyInfo(HouseAllowanceAubsidyInfoEntity subsidyInfo) {
        this.subsidyInfo = subsidyInfo;
    }

    public HouseAllowanceVerifiedInfoEntity getVerifiedInfo() {
        return verifiedInfo;
    }

    public void setVerifiedInfo(HouseAllowanceVerifiedInfoEntity verifiedInfo) {
        this.verifiedInfo = verifiedInfo;
    }

    public String getIsApply() {
        return isApply;
    }

    public void setIsApply(String isApply) {
        this.isApply = isApply;
    }
}
