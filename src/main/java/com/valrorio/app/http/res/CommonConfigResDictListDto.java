/*
 * Holds one dictionary entry as a value, its label and a descriptions text, all strings with plain
 * accessors. Value and label are independent fields, and nothing here looks one up from the other
 * or checks that either is set.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

public class CommonConfigResDictListDto implements Serializable {
    private String descriptions;
    private String label;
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

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
