/*
 * Holds one row of a rental subsidy publicity log: apply type, apply unit with its name, gender,
 * publicitySn and a user name, all strings.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

public class MobileMatterResRentalSubsidyPublicityLogListDto implements Serializable {
    private String applyType;
    /**
     * applyUnit and applyUnitName are independent fields; nothing here derives the name from the
     * unit or checks that they agree.
     */
    private String applyUnit;
    private String applyUnitName;
    /**
     * gender is free text; this class enforces no allowed values.
     */
    private String gender;
    private String publicitySn;
    private String userName;

    public String getApplyType() {
        return applyType;
    }

    public void setApplyType(String applyType) {
        this.applyType = applyType;
    }

    public String getApplyUnit() {
        return applyUnit;
    }

    public void setApplyUnit(String applyUnit) {
        this.applyUnit = applyUnit;
    }

    public String getApplyUnitName() {
        return applyUnitName;
    }

    public void setApplyUnitName(String applyUnitName) {
        this.applyUnitName = applyUnitName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getPublicitySn() {
        return publicitySn;
    }

    public void setPublicitySn(String publicitySn) {
        this.publicitySn = publicitySn;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
