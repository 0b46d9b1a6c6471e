/*
 * Carries one mobile number string for a member lookup request, with no format check.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class MobileMemberReqFindMemberDto implements Serializable {
    private String mobile;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
