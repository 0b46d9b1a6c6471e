/*
 * Bundles a rental subsidy application: the matter ID, the isApply submit-or-draft flag, nested
 * basic, house and spouse objects, a list of other family members and an attachment list. All
 * parts are set independently and this class requires none of them, so any section may be left
 * null. Lists and nested objects are held by reference exactly as passed in.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;
import java.util.List;

public class MobileMatterReqRentalSubsidyApplyDto implements Serializable {
    private String matterId; /** 服务ID **/
    /**
     * A String, so "true", "false" or any other text all pass through. Only its readers decide
     * between submit and draft.
     */
    private String isApply; /** 是否提交 true 提交，false暂存 **/

    private MobileMatterReqRentalSubsidyBasicInfoDto basicInfo; /** 基础信息	 **/
    private MobileMatterReqRentalSubsidyHouseInfoDto houseInfo; /** 住房信息 **/
    private MobileMatterReqRentalSubsidySpouseInfoDto spouseInfo; /** 配偶信息	 **/
    /**
     * May be empty or null. This class does not check it against spouseInfo or against the
     * applicant's own data.
     */
    private List<MobileMatterReqRentalSubsidyFamilyListDto> familyList; /** 申请人租房以外家庭成员信息集合 **/
    private List<MobileMatterReqAttchDto> attchList; /** 附件集合 **/

    public List<MobileMatterReqAttchDto> getAttchList() {
        return attchList;
    }

    public void setAttchList(List<MobileMatterReqAttchDto> attchList) {
        // Keeps the caller's list itself rather than a copy.
        this.attchList = attchList;
    }

    public MobileMatterReqRentalSubsidyBasicInfoDto getBasicInfo() {
        return basicInfo;
    }

    public void setBasicInfo(MobileMatterReqRentalSubsidyBasicInfoDto basicInfo) {
        this.basicInfo = basicInfo;
    }

    public List<MobileMatterReqRentalSubsidyFamilyListDto> getFamilyList() {
        return familyList;
    }

    public void setFamilyList(List<MobileMatterReqRentalSubsidyFamilyListDto> familyList) {
        this.familyList = familyList;
    }

    public MobileMatterReqRentalSubsidyHouseInfoDto getHouseInfo() {
        return houseInfo;
    }

    public void setHouseInfo(MobileMatterReqRentalSubsidyHouseInfoDto houseInfo) {
        this.houseInfo = houseInfo;
    }

    public String getIsApply() {
        return isApply;
    }

    public void setIsApply(String isApply) {
        this.isApply = isApply;
    }

    public String getMatterId() {
        return matterId;
    }

    public void setMatterId(String matterId) {
        this.matterId = matterId;
    }

    public MobileMatterReqRentalSubsidySpouseInfoDto getSpouseInfo() {
        return spouseInfo;
    }

    public void setSpouseInfo(MobileMatterReqRentalSubsidySpouseInfoDto spouseInfo) {
        this.spouseInfo = spouseInfo;
    }
}
