/*
 * Describes one family member for a preview by name, relation with relationName,
 * censusRegisterType with censusRegisterTypeName, credentialsNo, phone, corpName, memberId and a
 * list of attachment entries. Each code field has its display name stored separately, so setting
 * one leaves the other unchanged.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;
import java.util.List;

public class MobileHouseApplyResPreviewFamilyDto implements Serializable {
    /**
     * The list reference is kept as passed and starts as null. Serializing this object also
     * serializes each attachment, which is itself Serializable, but the list implementation must
     * be serializable too.
     */
    private List<MobileHouseApplyResAttchDto> attchList;
    private String censusRegisterType;
    private String censusRegisterTypeName;
    private String corpName;
    /**
     * credentialsNo and phone are kept as strings, so leading zeros and formatting survive
     * unchanged, and nothing here checks their format.
     */
    private String credentialsNo;
    private String memberId;
    private String name;
    private String phone;
    private String relation;
    private String relationName;

    public List<MobileHouseApplyResAttchDto> getAttchList() {
        return attchList;
    }

    public void setAttchList(List<MobileHouseApplyResAttchDto> attchList) {
        this.attchList = attchList;
    }

    public String getCensusRegisterType() {
        return censusRegisterType;
    }

    public void setCensusRegisterType(String censusRegisterType) {
        this.censusRegisterType = censusRegisterType;
    }

    public String getCensusRegisterTypeName() {
        return censusRegisterTypeName;
    }

    public void setCensusRegisterTypeName(String censusRegisterTypeName) {
        this.censusRegisterTypeName = censusRegisterTypeName;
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

    public String getRelationName() {
        return relationName;
    }

    public void setRelationName(String relationName) {
        this.relationName = relationName;
    }
}
