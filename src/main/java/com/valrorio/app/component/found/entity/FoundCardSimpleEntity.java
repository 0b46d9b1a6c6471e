package com.valrorio.app.component.found.entity;

/**
 * One choice of a card filter pop-up: its label and the code sent for it.
 */
public class FoundCardSimpleEntity {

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
