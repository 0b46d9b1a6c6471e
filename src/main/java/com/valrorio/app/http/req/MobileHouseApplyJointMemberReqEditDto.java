/*
 * Serializable request for editing a joint buyer. It holds the application id, credential number,
 * joint member id, name and mobile number, all Strings with plain getters and setters.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

/**
 * 编辑联名购房人请求实体
 */

public class MobileHouseApplyJointMemberReqEditDto implements Serializable {

    //申请编号
    private String applyId;
    //证件号码
    private String credentialsNo;
    //联名人id
    private String jointId;
    //联名人姓名
    private String memberName;
    //手机号码
    private String mobile;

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

    /**
     * jointId is the one field this edit request shares with the delete request, which carries
     * nothing else.
     */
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

    /**
     * The mobile number is a String, so leading zeros or a plus sign are kept as set.
     */
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
