/*
 * Carries only a memberId, the same id field that MobileHouseApplyReqFamilyMemberDto holds.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class MobileHouseApplyReqFamilyMemberDeleteDto implements Serializable {
    private String memberId;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
