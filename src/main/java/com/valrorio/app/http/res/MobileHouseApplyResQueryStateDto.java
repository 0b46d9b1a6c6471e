/*
 * Reports the state of a housing application: its id, a state string, a failure reason, a
 * residence-permit value and two joint-member strings. All are plain Strings set and read through
 * accessors, with no mapping from state to reason.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

public class MobileHouseApplyResQueryStateDto implements Serializable {

    /**
     * No code here relates it to the other fields; it is stored as given.
     */
    private String residencePermit;

    public String getResidencePermit() {
        return residencePermit;
    }

    public void setResidencePermit(String residencePermit) {
        this.residencePermit = residencePermit;
    }

    private String applyId;
    //申请状态
    private String applyState;

    private String failureReason;

    /**
     * hasJointMembers and isAllJointMemberPass are independent strings; nothing here keeps
     * isAllJointMemberPass consistent with hasJointMembers.
     */
    private String hasJointMembers;

    private String isAllJointMemberPass;

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getApplyState() {
        return applyState;
    }

    public void setApplyState(String applyState) {
        this.applyState = applyState;
    }

    public String getFailureReason() {
        return failureReason;
    }

    public void setFailureReason(String failureReason) {
        this.failureReason = failureReason;
    }

    public String getHasJointMembers() {
        return hasJointMembers;
    }

    public void setHasJointMembers(String hasJointMembers) {
        this.hasJointMembers = hasJointMembers;
    }

    public String getIsAllJointMemberPass() {
        return isAllJointMemberPass;
    }

    public void setIsAllJointMemberPass(String isAllJointMemberPass) {
        this.isAllJointMemberPass = isAllJointMemberPass;
    }

}
