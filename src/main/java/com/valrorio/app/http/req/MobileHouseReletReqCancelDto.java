/*
 * Carries a lone application id; it starts null and the accessors neither validate nor transform
 * it.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class MobileHouseReletReqCancelDto implements Serializable {

    private String applyId ;

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }
}
