/*
 * Holds one string flag for a talent identification preview request; any text or null is stored as
 * given.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class MobileMatterReqTalentIdentificationPreviewDto implements Serializable {
    private String isFilingApply;

    public String getIsFilingApply() {
        return isFilingApply;
    }

    public void setIsFilingApply(String isFilingApply) {
        this.isFilingApply = isFilingApply;
    }
}
