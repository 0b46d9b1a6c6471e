/*
 * Plain bean for one special tag: its text and an int type set by the caller.
 */
package com.valrorio.app.component.search.entity;

/**
 * 特色标签 (name and its position/type)
 */
public class SearchListSpecialEntity {
    private String name;
    private int type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
