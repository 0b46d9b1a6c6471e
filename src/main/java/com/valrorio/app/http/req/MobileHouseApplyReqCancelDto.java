/*
 * Carries one application id as its only data; the id starts null and is read and replaced with no
 * validation.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class MobileHouseApplyReqCancelDto implements Serializable {
    private String applyId ;
    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }
}
