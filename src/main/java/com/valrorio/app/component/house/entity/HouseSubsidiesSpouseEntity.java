/*
 * Holds the spouse part of a rental subsidy application: identity document number, document type
 * code and name, employer, mobile number and name. All six values are plain Strings that stay null
 * until their setters run, and none is checked.
 */
package com.valrorio.app.component.house.entity;

import java.io.Serializable;

/**
 * 租房补贴申请-配偶信息
 */
public class HouseSubsidiesSpouseEntity implements Serializable {
    //证件号
    private String spouseCredentialsNo;
    //证件类型
    private String spouseCredentialsType;
    //证件类型名称
    private String spouseCredentialsTypeName;
    //单位
    private String spouseEmployer;
    //手机号
    private String spouseMobile;
    //姓名
    private String spouseUserName;

    /**
     * The document number is stored exactly as given, with no format check.
     */
    public String getSpouseCredentialsNo() {
        return spouseCredentialsNo;
    }

    public void setSpouseCredentialsNo(String spouseCredentialsNo) {
        this.spouseCredentialsNo = spouseCredentialsNo;
    }

    /**
     * The type code and spouseCredentialsTypeName are set separately, so changing the code leaves
     * the old name unless it is also updated.
     */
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

    /**
     * The mobile number is raw text, and its formatting is kept unchanged.
     */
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
