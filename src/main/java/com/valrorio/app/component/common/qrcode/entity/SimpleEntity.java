package com.valrorio.app.component.common.qrcode.entity;

/**
 * A key/value row of an order detail; textColor is a color resource id for the value, -1 keeps the default.
 */
public class SimpleEntity {
    private String key;
    private String value;
    private int textColor = -1;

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
}
