/*
 * Wraps a single application id string with plain accessors and no checks; the default is null.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class MobileHouseReletReqReletDto implements Serializable {

    private String applyId ;

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }
}
