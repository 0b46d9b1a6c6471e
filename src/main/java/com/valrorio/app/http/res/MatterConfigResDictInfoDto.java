/*
 * Holds the label and descriptions strings of a single dictionary item; both start as null and
 * their setters store them unchanged.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

public class MatterConfigResDictInfoDto implements Serializable {
    private String descriptions;
    private String label;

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
}
