/*
 * Request holder for a single jointId string naming the joint buyer to remove; it is not
 * Serializable.
 */
package com.valrorio.app.http.req;

/**
 * 删除联名购房人请求实体
 */

public class MobileHouseApplyJointMemberReqDeleteDto {


    private String jointId;

    public String getJointId() {
        return jointId;
    }

    public void setJointId(String jointId) {
        this.jointId = jointId;
    }
}
