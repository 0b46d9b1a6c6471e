/*
 * Carries the basic personal details of a talent identification application: name, gender, birth
 * date, identity document, ethnic group, political status, and birthplace province and city. Coded
 * fields come in pairs with their display text, and the birthplace keeps both names and ids. The
 * bean only stores values and validates none of them.
 */
package com.valrorio.app.component.house.entity;

import java.io.Serializable;

/**
 * 人才认定-基本信息 (names as in MobileMatterResTalentIdentificationBasicInfoDto)
 */
public class HouseTalentInfoEntity implements Serializable {
    private String userName;//姓名
    /**
     * Free text; unlike the coded fields it has no companion name field.
     */
    private String gender;//性别
    /**
     * Kept as a string in whatever format the caller supplies; no date parsing happens here.
     */
    private String birthDate;//出生日期
    private String credentialsType;//证件类型
    /**
     * Display text for credentialsType; the setters do not keep the two consistent, so update both
     * together.
     */
    private String credentialsTypeName;//证件类型名称
    /**
     * The document number is stored as entered, with no format or checksum test.
     */
    private String credentialsNo;//证件号码
    private String nation;//民族
    private String nationName;//民族名称
    private String politicalStatus;//政治面貌
    private String politicalStatusName;//政治面貌名称
    /**
     * Province and city each keep a name and an id that are set independently; changing the
     * province here leaves the city fields as they were.
     */
    private String bornPro;//出生地省
    private String bornProId;//出生地省id
    private String bornCity;//出生地市
    private String bornCityId;//出生地市id

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getCredentialsType() {
        return credentialsType;
    }

    public void setCredentialsType(String credentialsType) {
        this.credentialsType = credentialsType;
    }

    public String getCredentialsTypeName() {
        return credentialsTypeName;
    }

    public void setCredentialsTypeName(String credentialsTypeName) {
        this.credentialsTypeName = credentialsTypeName;
    }

    public String getCredentialsNo() {
        return credentialsNo;
    }

    public void setCredentialsNo(String credentialsNo) {
        this.credentialsNo = credentialsNo;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getNationName() {
        return nationName;
    }

    public void setNationName(String nationName) {
        this.nationName = nationName;
    }

    public String getPoliticalStatus() {
        return politicalStatus;
    }

    public void setPoliticalStatus(String politicalStatus) {
        this.politicalStatus = politicalStatus;
    }

    public String getPoliticalStatusName() {
        return politicalStatusName;
    }

    public void setPoliticalStatusName(String politicalStatusName) {
        this.politicalStatusName = politicalStatusName;
    }

    public String getBornPro() {
        return bornPro;
    }

    public void setBornPro(String bornPro) {
        this.bornPro = bornPro;
    }

    public String getBornProId() {
        return bornProId;
    }

    public void setBornProId(String bornProId) {
        this.bornProId = bornProId;
    }

    public String getBornCity() {
        return bornCity;
    }

    public void setBornCity(String bornCity) {
        this.bornCity = bornCity;
    }

    public String getBornCityId() {
        return bornCityId;
    }

    public void setBornCityId(String bornCityId) {
        this.bornCityId = bornCityId;
    }
}
