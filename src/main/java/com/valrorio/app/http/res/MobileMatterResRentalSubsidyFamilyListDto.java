/*
 * Represents one family member in a rental subsidy record as six strings with plain accessors,
 * covering identity document details, relation and name.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

public class MobileMatterResRentalSubsidyFamilyListDto implements Serializable {
    /**
     * credentialsNo is stored as given, with no check against credentialsType.
     */
    private String credentialsNo;
    /**
     * Each code field has a paired name field: credentialsType goes with credentialsTypeName, and
     * relation goes with relationName. They are set separately, so a caller that updates one must
     * update the other itself.
     */
    private String credentialsTypeName;
    private String relationName;
    private String userName;
    private String relation;
    private String credentialsType;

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

    public String getRelationName() {
        return relationName;
    }

    public void setRelationName(String relationName) {
        this.relationName = relationName;
    }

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
}
