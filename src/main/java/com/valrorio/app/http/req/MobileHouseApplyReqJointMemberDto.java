/*
 * Mutable serializable bean with four String properties, credentialsNo, jointId, memberName and
 * mobile, each behind a plain getter and setter.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class MobileHouseApplyReqJointMemberDto implements Serializable {
    /**
     * None of the four is checked here: each starts null and its setter takes any String, the
     * empty one included.
     */
    private String credentialsNo;
    private String jointId;
    private String memberName;
    private String mobile;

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
