/*
 * Carries the health-code section, which is a list of image keys and an on/off flag stored as
 * text.
 */
package com.valrorio.app.component.house.entity;

import java.io.Serializable;
import java.util.List;

public class HouseApplyExtendHealthCodeItem implements Serializable {
    // 健康码图片 key
    private List<String> healthCodeList;
    // 是否开启
    private String isOpen;

    /**
     * Returns the stored list reference, so adding or removing keys through it changes this
     * object.
     */
    public List<String> getHealthCodeList() {
        return healthCodeList;
    }

    public void setHealthCodeList(List<String> healthCodeList) {
        this.healthCodeList = healthCodeList;
    }
    public String getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }
}
