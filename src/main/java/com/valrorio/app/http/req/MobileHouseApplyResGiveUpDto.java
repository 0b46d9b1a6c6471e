/*
 * Serializable bean carrying an applyId and free-form remarks, both Strings with plain accessors
 * and no length or content check.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class MobileHouseApplyResGiveUpDto implements Serializable {
    private String applyId;
    private String remarks;

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
