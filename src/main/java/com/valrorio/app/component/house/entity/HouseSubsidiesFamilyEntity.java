/*
 * Carries one minor child listed on a rental subsidy application: name, relation to the applicant
 * and identity document, with each coded field paired with its display name, plus a delete flag;
 * it is a plain Serializable bean that checks nothing.
 */
package com.valrorio.app.component.house.entity;

import java.io.Serializable;

/**
 * 租房补贴-未成年子女信息 (names as in MobileMatterResRentalSubsidyFamilyListDto); delete marks a row added on this screen
 */
public class HouseSubsidiesFamilyEntity implements Serializable {
    /**
     * Only setFamilyId sets it, so a new instance holds null until then.
     */
    private String familyId;
    private String userName;//姓名
    private String relation;//与申请人关系
    /**
     * relation holds the code and relationName the text for it; nothing ties the two together, so
     * callers must set them as a pair.
     */
    private String relationName;//与申请人关系名称
    private String credentialsType;//证件类别
    private String credentialsTypeName;//证件类别名称
    private String credentialsNo;//证件号码
    /**
     * Defaults to false, so a freshly created row counts as not deleted until setDelete(true) is
     * called.
     */
    private boolean delete;

    public String getFamilyId() {
        return familyId;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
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

    public String getRelationName() {
        return relationName;
    }

    public void setRelationName(String relationName) {
        this.relationName = relationName;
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

    public boolean getDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }
}
