/*
 * Carries only the application id the request refers to; it is null by default and not validated
 * here.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class MobileHouseReletReqSelectHouseDto implements Serializable {

    private String applyId ;//复审申请id

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }
}
