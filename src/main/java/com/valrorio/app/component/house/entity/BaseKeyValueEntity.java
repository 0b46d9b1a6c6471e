package com.valrorio.app.component.house.entity;

/**
 * 信息行: key shown on the left, value on the right; mExtra carries an id for rows that open a
 * page (the village id on the "小区名称" row).
 */
public class BaseKeyValueEntity {
    private String key;
    private String value;
    private String mExtra;

    public BaseKeyValueEntity() {
    }

    public BaseKeyValueEntity(String key, String value) {
        this.key = key;
        this.value = value;
    }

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

    public String getmExtra() {
        return mExtra;
    }

    public void setmExtra(String mExtra) {
        this.mExtra = mExtra;
    }
}
