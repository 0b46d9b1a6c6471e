/*
 * Carries one itemId, kept as a String, for the subsidy list request.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class MatterReqReportingSubsidyListDto implements Serializable {
    private String itemId;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }
}
