/*
 * Holds one dictionary entry as value, label, descriptions and remarks strings, each behind a
 * plain getter and setter. It has the same fields as CommonConfigResDictListDto plus remarks, but
 * the two classes share no type, so one cannot be passed where the other is expected.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

public class ConfigResDictListDto implements Serializable {
    private String descriptions;
    private String label;
    private String remarks;
    private String value;

    public String getDescriptions() {
        return descriptions;
    }

    public void setDescriptions(String descriptions) {
        this.descriptions = descriptions;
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

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
