/*
 * Holds the data shown before a rental subsidy application is handled, grouped into nested
 * sections rather than flat fields. It shares the attachment list and the basic, family, house and
 * spouse sections with the detail type, and adds a verification section that the detail type does
 * not carry. Only matterId is a plain String; every other field is a nested object or list that is
 * stored and returned by reference, with no copying or checks, and each starts as null.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;
import java.util.List;

/**
 * 租房补贴 - 办理前预览
 */
public class MobileMatterResRentalSubsidyPreviewDto implements Serializable {

    private List<MobileMatterResAttchDto> attchList;//附件信息
    private MobileMatterResRentalSubsidyBasicInfoDto basicInfo;//租房基本信息
    private List<MobileMatterResRentalSubsidyFamilyListDto> familyList;//家庭信息
    private MobileMatterResRentalSubsidyHouseInfoDto houseInfo;//房屋信息
    private String matterId;//事项ID
    private MobileMatterResRentalSubsidySpouseInfoDto spouseInfo;//配偶信息
    /**
     * The one section here that the detail type lacks; its contents are defined by the member
     * response type it refers to.
     */
    private MobileMemberResVerifiedInfoDto verifiedInfo;//认证信息

    /**
     * Returns the stored list itself, so changes made through the result change this object.
     */
    public List<MobileMatterResAttchDto> getAttchList() {
        return attchList;
    }

    public void setAttchList(List<MobileMatterResAttchDto> attchList) {
        this.attchList = attchList;
    }

    public MobileMatterResRentalSubsidyBasicInfoDto getBasicInfo() {
        return basicInfo;
    }

    public void setBasicInfo(MobileMatterResRentalSubsidyBasicInfoDto basicInfo) {
        this.basicInfo = basicInfo;
    }

    public List<MobileMatterResRentalSubsidyFamilyListDto> getFamilyList() {
        return familyList;
    }

    /**
     * Keeps the passed reference, so null and an empty list are both stored as given, and no code
     * here treats them differently.
     */
    public void setFamilyList(List<MobileMatterResRentalSubsidyFamilyListDto> familyList) {
        this.familyList = familyList;
    }

    public MobileMatterResRentalSubsidyHouseInfoDto getHouseInfo() {
        return houseInfo;
    }

    public void setHouseInfo(MobileMatterResRentalSubsidyHouseInfoDto houseInfo) {
        this.houseInfo = houseInfo;
    }

    public String getMatterId() {
        return matterId;
    }

    public void setMatterId(String matterId) {
        this.matterId = matterId;
    }

    public MobileMatterResRentalSubsidySpouseInfoDto getSpouseInfo() {
        return spouseInfo;
    }

    public void setSpouseInfo(MobileMatterResRentalSubsidySpouseInfoDto spouseInfo) {
        this.spouseInfo = spouseInfo;
    }

    public MobileMemberResVerifiedInfoDto getVerifiedInfo() {
        return verifiedInfo;
    }

    public void setVerifiedInfo(MobileMemberResVerifiedInfoDto verifiedInfo) {
        this.verifiedInfo = verifiedInfo;
    }
}
