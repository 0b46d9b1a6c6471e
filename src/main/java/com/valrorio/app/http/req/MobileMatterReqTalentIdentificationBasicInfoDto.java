package com.valrorio.app.http.req;

import java.io.Serializable;

/**
 * Mutable serializable bean holding eleven String properties, each with a plain getter and setter,
 * stored without parsing, trimming or validation.
 */
public class MobileMatterReqTalentIdentificationBasicInfoDto implements Serializable {
    private String userName;
    /**
     * credentialsType and credentialsNo are independent fields; setting one does not check or
     * reset the other.
     */
    private String credentialsType;
    private String credentialsNo;
    private String gender;
    /**
     * birthDate is raw text, so no date format is parsed or enforced here.
     */
    private String birthDate;
    private String nation;
    /**
     * bornProId and bornPro are separate fields, so an id can be updated while the matching name
     * keeps an old value; nothing here ties them together.
     */
    private String bornProId;
    private String bornPro;
    /**
     * The same holds for bornCityId and bornCity, and nothing checks that the city fields agree
     * with the bornPro fields.
     */
    private String bornCityId;
    private String bornCity;
    /**
     * politicalStatus and nation accept any String, with no list of allowed values enforced.
     */
    private String politicalStatus;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCredentialsType() {
        return credentialsType;
    }

    public void setCredentialsType(String credentialsType) {
        this.credentialsType = credentialsType;
    }

    public String getCredentialsNo() {
        return credentialsNo;
    }

    public void setCredentialsNo(String credentialsNo) {
        this.credentialsNo = credentialsNo;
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

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getBornProId() {
        return bornProId;
    }

    public void setBornProId(String bornProId) {
        this.bornProId = bornProId;
    }

    public String getBornPro() {
        return bornPro;
    }

    public void setBornPro(String bornPro) {
        this.bornPro = bornPro;
    }

    public String getBornCityId() {
        return bornCityId;
    }

    public void setBornCityId(String bornCityId) {
        this.bornCityId = bornCityId;
    }

    public String getBornCity() {
        return bornCity;
    }

    public void setBornCity(String bornCity) {
        this.bornCity = bornCity;
    }

    public String getPoliticalStatus() {
        return politicalStatus;
    }

    public void setPoliticalStatus(String politicalStatus) {
        this.politicalStatus = politicalStatus;
    }
}
