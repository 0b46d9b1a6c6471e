/*
 * Holds one apply-type option as value, label and remarks strings. The three fields are set
 * independently through plain setters, so a label is not looked up from its value, and remarks may
 * be null.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

public class MobileHouseApplyResApplyTypeConfigDto implements Serializable {
    private String value;
    private String label;
    private String remarks;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
