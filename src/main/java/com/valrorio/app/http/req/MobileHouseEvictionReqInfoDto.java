/*
 * Carries one application id as the whole request body; it starts null and is stored without
 * checks.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class MobileHouseEvictionReqInfoDto implements Serializable {

    private String applyId  ; //申请id

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }
}
