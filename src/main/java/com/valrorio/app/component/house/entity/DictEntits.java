package com.valrorio.app.component.house.entity;

import android.text.TextUtils;

import com.valrorio.app.component.house.utils.DaxieUtil;

import java.io.Serializable;

/**
 * 字典项 with the pinyin of its label, for the lettered employer/estate lists
 */
public class DictEntits implements Serializable {
    private String value;
    private String label;
    private String pingy;//label首字拼音

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getPingy() {
        return pingy;
    }

    public void setPingy(String pingy) {
        this.pingy = pingy;
    }

    /**
     * Letter of the side bar this entry falls under: the upper-cased first letter of pingy, or "#".
     */
    public String getIndex() {
        return TextUtils.isEmpty(pingy) ? "#" : DaxieUtil.DaxieUtil(pingy.charAt(0));
    }
}
