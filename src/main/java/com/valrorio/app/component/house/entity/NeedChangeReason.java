/*
 * Serializable holder pairing a change-reason label with a value string, both set through the
 * constructor and changeable later through setters.
 */
package com.valrorio.app.component.house.entity;

import java.io.Serializable;

public class NeedChangeReason implements Serializable {
    private String needChangeReason;
    private String value;

    /**
     * This is the only constructor, so Java adds no no-argument one and both strings must be given
     * at creation.
     */
    public NeedChangeReason(String needChangeReason, String value) {
        this.needChangeReason = needChangeReason;
        this.value = value;
    }

    public String getNeedChangeReason() {
        return needChangeReason;
    }

    public void setNeedChangeReason(String needChangeReason) {
        this.needChangeReason = needChangeReason;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
