/*
 * Carries one memberId string with a plain getter and setter; it is null until set.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

public class MobileHouseApplyResFamilyMemberEditDto implements Serializable {
    private String memberId;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
