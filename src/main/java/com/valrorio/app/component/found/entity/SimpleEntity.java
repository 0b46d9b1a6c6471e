package com.valrorio.app.component.found.entity;

/**
 * One choice of a single-choice list.
 */
public class SimpleEntity {

    private String name;

    public String getName() {
        return name;
    }
}
