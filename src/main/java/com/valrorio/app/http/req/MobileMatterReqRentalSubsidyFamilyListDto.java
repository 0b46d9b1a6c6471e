package com.valrorio.app.http.req;

import java.io.Serializable;

/**
 * Serializable bean with five String properties, userName, relation, credentialsType,
 * credentialsNo and familyId, each read and written through a plain getter and setter.
 */
public class MobileMatterReqRentalSubsidyFamilyListDto implements Serializable {
    private String userName;
    /**
     * relation is unrestricted text; no allowed set is checked.
     */
    private String relation;
    /**
     * credentialsType and credentialsNo are stored independently, so nothing keeps the number
     * consistent with its type.
     */
    private String credentialsType;
    private String credentialsNo;
    /**
     * familyId, like the rest, stays null until set, so readers see null for a missing id.
     */
    private String familyId;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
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

    public String getFamilyId() {
        return familyId;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }
}
