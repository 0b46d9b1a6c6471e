/*
 * Carries basic personal information for a talent identification matter as fourteen strings, most
 * in code and name pairs such as nation with nationName, credentialsType with credentialsTypeName
 * and bornProId with bornPro. Getters and setters pass values through unchanged, with no
 * validation or defaults, so every field is null until set.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

public class MobileMatterResTalentIdentificationBasicInfoDto implements Serializable {
    /**
     * birthDate is a string, so neither its format nor its consistency with credentialsNo is
     * checked here.
     */
    private String birthDate;
    /**
     * bornCity and bornPro pair with bornCityId and bornProId, which are declared further down.
     * Each is set on its own, so a change to one needs a matching change to its partner.
     */
    private String bornCity;
    private String bornPro;
    private String credentialsNo;
    private String credentialsTypeName;
    private String gender;
    private String nationName;
    private String politicalStatusName;
    private String userName;
    private String bornCityId;
    private String bornProId;
    private String credentialsType;
    /**
     * nation and politicalStatus pair with nationName and politicalStatusName; no lookup between
     * them happens here.
     */
    private String nation;
    private String politicalStatus;

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getBornCity() {
        return bornCity;
    }

    public void setBornCity(String bornCity) {
        this.bornCity = bornCity;
    }

    public String getBornPro() {
        return bornPro;
    }

    public void setBornPro(String bornPro) {
        this.bornPro = bornPro;
    }

    public String getCredentialsNo() {
        return credentialsNo;
    }

    public void setCredentialsNo(String credentialsNo) {
        this.credentialsNo = credentialsNo;
    }

    public String getCredentialsTypeName() {
        return credentialsTypeName;
    }

    public void setCredentialsTypeName(String credentialsTypeName) {
        this.credentialsTypeName = credentialsTypeName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getNationName() {
        return nationName;
    }

    public void setNationName(String nationName) {
        this.nationName = nationName;
    }

    public String getPoliticalStatusName() {
        return politicalStatusName;
    }

    public void setPoliticalStatusName(String politicalStatusName) {
        this.politicalStatusName = politicalStatusName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getBornCityId() {
        return bornCityId;
    }

    public void setBornCityId(String bornCityId) {
        this.bornCityId = bornCityId;
    }

    public String getBornProId() {
        return bornProId;
    }

    public void setBornProId(String bornProId) {
        this.bornProId = bornProId;
    }

    public String getCredentialsType() {
        return credentialsType;
    }

    public void setCredentialsType(String credentialsType) {
        this.credentialsType = credentialsType;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getPoliticalStatus() {
        return politicalStatus;
    }

    public void setPoliticalStatus(String politicalStatus) {
        this.politicalStatus = politicalStatus;
    }
}
