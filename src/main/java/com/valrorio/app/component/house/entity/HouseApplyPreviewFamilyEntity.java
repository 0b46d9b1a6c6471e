/*
 * Holds one family member of a personal application preview: identity, contact, employer and
 * relation to the applicant, plus that member's attachments. Fields are set and read through plain
 * accessors, and, as in the base section, relation and household registration come as code and
 * name pairs.
 */
package com.valrorio.app.component.house.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 个人申请-家庭成员信息 (names as in MobileHouseApplyResPreviewFamilyDto)
 */
public class HouseApplyPreviewFamilyEntity implements Serializable {
    /**
     * Has no initial value, so getAttchList returns null until setAttchList runs; a member whose
     * list was never set reads null, not an empty list.
     */
    private List<HouseApplyAttchEntity> attchList;//附件
    /**
     * The registration type's code and name are separate fields, so setting one leaves the other
     * unchanged.
     */
    private String censusRegisterType;//户口类型
    private String censusRegisterTypeName;//户口类型名称
    private String corpName;//所在单位
    private String credentialsNo;//证件号
    /**
     * memberId is plain text; nothing here checks that it is unique among members.
     */
    private String memberId;//成员id
    private String name;//姓名
    private String phone;//联系方式
    /**
     * setRelation changes only the code; relationName keeps its label until it is set too.
     */
    private String relation;//与本人关系
    private String relationName;//与本人关系名称

    public List<HouseApplyAttchEntity> getAttchList() {
        return attchList;
    }

    public void setAttchList(List<HouseApplyAttchEntity> attchList) {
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
