package com.valrorio.app.component.found.entity;

/**
 * One key/value row of an order's info list; textColor is a colour resource id, -1 keeps the layout's colour.
 */
public class FoundOrderDetailEntity {

    private String key;
    private String value;
    private int textColor = -1;
    private String typestate;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public String getTypestate() {
        return typestate;
    }
}
