/*
 * Carries only an application id as the request body; it starts null and is passed through without
 * validation.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class MobileHouseApplyReqApplyTypeConfigDto implements Serializable {

    private String applyId ;

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }
}
