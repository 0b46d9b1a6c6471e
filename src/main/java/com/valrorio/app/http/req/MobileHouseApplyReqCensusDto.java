/*
 * Holds an applicant's registration details as strings, plus its own attachment list. All fields
 * except attchList start null, and the accessors only read or replace a field.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MobileHouseApplyReqCensusDto implements Serializable {

    /**
     * Starts as an empty ArrayList, so getAttchList is non-null unless a null list is set.
     */
    private List<MobileHouseApplyReqAttchDto> attchList =new ArrayList<MobileHouseApplyReqAttchDto>();
    private String censusRegisterType;
    /**
     * isHangZhouNative is a string flag, not a boolean, so any value the client sends is kept as
     * is.
     */
    private String isHangZhouNative;
    private String nation;
    /**
     * residencePermitNo is set independently of censusRegisterType, and no check here requires one
     * when the other has a given value.
     */
    private String residencePermitNo;

    /**
     * Returns the live list rather than a copy, so caller changes show up here.
     */
    public List<MobileHouseApplyReqAttchDto> getAttchList() {
        return attchList;
    }

    public void setAttchList(List<MobileHouseApplyReqAttchDto> attchList) {
        this.attchList = attchList;
    }

    public String getCensusRegisterType() {
        return censusRegisterType;
    }

    public void setCensusRegisterType(String censusRegisterType) {
        this.censusRegisterType = censusRegisterType;
    }

    public String getIsHangZhouNative() {
        return isHangZhouNative;
    }

    public void setIsHangZhouNative(String isHangZhouNative) {
        this.isHangZhouNative = isHangZhouNative;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getResidencePermitNo() {
        return residencePermitNo;
    }

    public void setResidencePermitNo(String residencePermitNo) {
        this.residencePermitNo = residencePermitNo;
    }
}
