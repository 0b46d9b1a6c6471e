/*
 * Pairs a type with a value, both Strings that stay null until set, with the same shape as
 * MatterConfigReqDictInfoDto.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class MobileConfigReqInfoDto implements Serializable {
    private String type;
    private String value;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
