package com.valrorio.app.component.user.entity;

/**
 * One dictionary item (e.g. a credentials type): the label shown and the value sent.
 */
public class DictEntity {
    private String label;
    private String value;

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
