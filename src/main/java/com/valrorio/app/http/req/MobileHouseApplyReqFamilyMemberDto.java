/*
 * Carries one family member of a housing application as seven String fields, plus the member's
 * files as MobileHouseApplyReqAttchDto entries. Each field has a plain getter and setter, and
 * memberId matches the id that MobileHouseApplyReqFamilyMemberDeleteDto carries. Unlike the String
 * fields, which start null, attchList starts as an empty list.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MobileHouseApplyReqFamilyMemberDto implements Serializable {
    private String censusRegisterType;
    private String corpName;
    private String credentialsNo;
    private String memberId;
    private String name;
    private String phone;
    private String relation;
    /**
     * Starts empty rather than null, so getAttchList().add(...) works on a new instance.
     * getAttchList returns this same list, so anything added through it changes the object.
     */
    private List<MobileHouseApplyReqAttchDto> attchList = new ArrayList<>();

    public String getCensusRegisterType() {
        return censusRegisterType;
    }

    public void setCensusRegisterType(String censusRegisterType) {
        this.censusRegisterType = censusRegisterType;
    }

    public String getCorpName() {
        return corpName;
    }

    public void setCorpName(String corpName) {
        this.corpName = corpName;
    }

    public String getCredentialsNo() {
        return credentialsNo;
    }

    public void setCredentialsNo(String credentialsNo) {
        this.credentialsNo = credentialsNo;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public List<MobileHouseApplyReqAttchDto> getAttchList() {
        return attchList;
    }

    /**
     * Replaces the list reference outright; passing null makes getAttchList return null.
     */
    public void setAttchList(List<MobileHouseApplyReqAttchDto> attchList) {
        this.attchList = attchList;
    }
}
