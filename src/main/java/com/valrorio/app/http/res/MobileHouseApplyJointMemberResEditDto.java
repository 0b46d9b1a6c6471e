/*
 * Result of editing a joint owner, which returns only the joint owner's ID as a string.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

/**
 * <p>Description: 编辑共有人信息 </p>
 */
public class MobileHouseApplyJointMemberResEditDto implements Serializable {
    //共有人ID
    private String jointId;

    public String getJointId() {
        return jointId;
    }

    public void setJointId(String jointId) {
        this.jointId = jointId;
    }
}
