/*
 * Carries one smsType string for a picture code request, stored without checks.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class MobileMemberReqPictureCodeDto implements Serializable {
    private String smsType;

    public String getSmsType() {
        return smsType;
    }

    public void setSmsType(String smsType) {
        this.smsType = smsType;
    }
}
