package com.valrorio.app.component.order.entitiy;

/**
 * One key/value row of an order's price, bill or time lists; color is a colour resource id.
 */
public class OrderKeyValueEntity {

    private String key;
    private String value;
    private String extra;
    private int color;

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

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
