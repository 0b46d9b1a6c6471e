package com.valrorio.app.component.common.selectview.entity;

/**
 * A filter tag: its name and its id (type).
 */
public class FilterEntity {
    private String name;
    private String type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
