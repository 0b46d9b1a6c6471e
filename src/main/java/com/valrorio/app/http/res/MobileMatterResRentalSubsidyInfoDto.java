/*
 * Holds the full detail of one rental subsidy matter as a mutable bean, with an implicit
 * no-argument constructor and a plain getter and setter for each field and no logic between them.
 * It nests the basic, house and spouse sections and keeps lists of attachments, family members and
 * processing log entries. Every scalar value, including the amount, times and yes/no flags, is a
 * String, so nothing here parses, range-checks or defaults it, and each field starts as null. It
 * has every field of the list entry type, and it shares the attachment, basic, family, house and
 * spouse sections with the preview type.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;
import java.util.List;

/**
 * 租房补贴 - 详情
 */
public class MobileMatterResRentalSubsidyInfoDto implements Serializable {

    /**
     * Kept as text in whatever form the setter receives, since nothing in this class parses it.
     */
    private String applyTime;//申请时间
    private List<MobileMatterResAttchDto> attchList;//附件信息
    private String bankCardNo;//银行卡号
    private MobileMatterResRentalSubsidyBasicInfoDto basicInfo;//租房基本信息
    /**
     * A String rather than a boolean, so any value, including null, is stored, and nothing here
     * maps it to true or false.
     */
    private String canCancel; //是否可撤销申请
    private String canSupplement; //是否可以补录
    /**
     * The accessors spell this DealProcesslogList with a lower-case l, so under JavaBean naming
     * the property is dealProcesslogList rather than dealProcessLogList.
     */
    private List<MobileMatterResDealProcessLogListDto> dealProcesslogList;//办理流程日志
    private List<MobileMatterResRentalSubsidyFamilyListDto> familyList;//家庭信息
    private MobileMatterResRentalSubsidyHouseInfoDto houseInfo;//房屋信息
    private String matterId;//事项ID
    private String matterName;//事项名称
    private String matterSn;//事项编号
    /**
     * The state code and matterStateName are set separately, and nothing here keeps them in step,
     * so whoever fills this object must set both.
     */
    private String matterState;//事项状态
    private String matterStateName;//事项状态名称
    /**
     * The amount is a String, so no numeric format, scale or sign is imposed here.
     */
    private String rentAmount;//租房金额
    private MobileMatterResRentalSubsidySpouseInfoDto spouseInfo;//配偶信息
    private String userName;//用户姓名

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public String getRentAmount() {
        return rentAmount;
    }

    public void setRentAmount(String rentAmount) {
        this.rentAmount = rentAmount;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public List<MobileMatterResAttchDto> getAttchList() {
        // Returns the stored list itself, not a copy, so adding or removing items through the
        // result changes this object.
        return attchList;
    }

    public void setAttchList(List<MobileMatterResAttchDto> attchList) {
        // Stores the caller's list reference as given, null included, so later changes the caller
        // makes to that list show up here too.
        this.attchList = attchList;
    }

    public MobileMatterResRentalSubsidyBasicInfoDto getBasicInfo() {
        return basicInfo;
    }

    public void setBasicInfo(MobileMatterResRentalSubsidyBasicInfoDto basicInfo) {
        this.basicInfo = basicInfo;
    }

    public String getCanCancel() {
        return canCancel;
    }

    public void setCanCancel(String canCancel) {
        this.canCancel = canCancel;
    }

    public String getCanSupplement() {
        return canSupplement;
    }

    public void setCanSupplement(String canSupplement) {
        this.canSupplement = canSupplement;
    }

    public List<MobileMatterResDealProcessLogListDto> getDealProcesslogList() {
        return dealProcesslogList;
    }

    public void setDealProcesslogList(List<MobileMatterResDealProcessLogListDto> dealProcesslogList) {
        this.dealProcesslogList = dealProcesslogList;
    }

    public List<MobileMatterResRentalSubsidyFamilyListDto> getFamilyList() {
        return familyList;
    }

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

    public String getMatterName() {
        return matterName;
    }

    public void setMatterName(String matterName) {
        this.matterName = matterName;
    }

    public String getMatterSn() {
        return matterSn;
    }

    public void setMatterSn(String matterSn) {
        this.matterSn = matterSn;
    }

    public String getMatterState() {
        return matterState;
    }

    public void setMatterState(String matterState) {
        this.matterState = matterState;
    }

    public String getMatterStateName() {
        return matterStateName;
    }

    public void setMatterStateName(String matterStateName) {
        this.matterStateName = matterStateName;
    }

    public MobileMatterResRentalSubsidySpouseInfoDto getSpouseInfo() {
        return spouseInfo;
    }

    public void setSpouseInfo(MobileMatterResRentalSubsidySpouseInfoDto spouseInfo) {
        this.spouseInfo = spouseInfo;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
