/*
 * Carries one application id only; the value starts null and is passed through untouched.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class MobileHouseReletReqRequeueDto implements Serializable {

    private String applyId ;

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }
}
