/*
 * Holds one subsidy item a user can apply for: value carries the item id, label the name shown,
 * and select whether it is ticked; being Serializable, a list of them can be put into an Intent or
 * Bundle.
 */
package com.valrorio.app.component.house.entity;

import java.io.Serializable;

/**
 * 申报补贴项目 (value = itemId, label = name)
 */
public class HouseReportingEntity implements Serializable {
    private String value;
    private String label;
    private boolean select;//是否选中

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

    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
