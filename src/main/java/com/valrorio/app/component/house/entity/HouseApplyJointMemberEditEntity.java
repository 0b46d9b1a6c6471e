/*
 * Holds one co-tenant of a personal application: the application id plus the co-tenant's own id,
 * name, credential number and mobile, all as Strings. Serializable lets it pass through Java
 * serialization.
 */
package com.valrorio.app.component.house.entity;

import java.io.Serializable;

/**
 * 个人申请-合租人信息 (names as in MobileHouseApplyResPreviewJointMemberDto)
 */
public class HouseApplyJointMemberEditEntity implements Serializable {
    /**
     * applyId and jointId are independent strings; nothing here ties one to the other or checks
     * that either is set.
     */
    private String applyId;
    private String credentialsNo;//证件号
    private String jointId;//合租人id
    private String memberName;//姓名
    /**
     * mobile is stored as given, with no format check.
     */
    private String mobile;//账户手机号

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getCredentialsNo() {
        return credentialsNo;
    }

    public void setCredentialsNo(String credentialsNo) {
        this.credentialsNo = credentialsNo;
    }

    public String getJointId() {
        return jointId;
    }

    public void setJointId(String jointId) {
        this.jointId = jointId;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
