/*
 * Holds a spouse's identity, contact and employer details as a nested section, and it is the type
 * of the spouse field in both the rental subsidy detail and preview types. All six fields are
 * Strings with plain getters and setters, no validation and null defaults.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

/**
 * 配偶信息
 */
public class MobileMatterResRentalSubsidySpouseInfoDto implements Serializable {

    /**
     * No masking or format check happens here, so the getter returns exactly what was set.
     */
    private String spouseCredentialsNo;//配偶证件号码
    /**
     * The type code and spouseCredentialsTypeName are stored separately, so setting one does not
     * update the other.
     */
    private String spouseCredentialsType;//配偶证件类型
    private String spouseCredentialsTypeName;//配偶证件类型名称
    private String spouseEmployer;//配偶工作单位
    /**
     * Stored as free text, so no digit count or format is checked here.
     */
    private String spouseMobile;//配偶手机号
    private String spouseUserName;//配偶姓名

    public String getSpouseCredentialsNo() {
        return spouseCredentialsNo;
    }

    public void setSpouseCredentialsNo(String spouseCredentialsNo) {
        this.spouseCredentialsNo = spouseCredentialsNo;
    }

    public String getSpouseCredentialsType() {
        return spouseCredentialsType;
    }

    public void setSpouseCredentialsType(String spouseCredentialsType) {
        this.spouseCredentialsType = spouseCredentialsType;
    }

    public String getSpouseCredentialsTypeName() {
        return spouseCredentialsTypeName;
    }

    public void setSpouseCredentialsTypeName(String spouseCredentialsTypeName) {
        this.spouseCredentialsTypeName = spouseCredentialsTypeName;
    }

    public String getSpouseEmployer() {
        return spouseEmployer;
    }

    public void setSpouseEmployer(String spouseEmployer) {
        this.spouseEmployer = spouseEmployer;
    }

    public String getSpouseMobile() {
        return spouseMobile;
    }

    public void setSpouseMobile(String spouseMobile) {
        this.spouseMobile = spouseMobile;
    }

    public String getSpouseUserName() {
        return spouseUserName;
    }

    public void setSpouseUserName(String spouseUserName) {
        this.spouseUserName = spouseUserName;
    }
}
