/*
 * Has the same two fields as HouseApplyExtendHealthCodeItem: the health-code image keys and an
 * on/off flag stored as text.
 */
package com.valrorio.app.component.house.entity;

import java.io.Serializable;
import java.util.List;

public class HouseApplyExtendHealthCodeItemEntity implements Serializable {
    // 健康码图片 key
    private List<String> healthCodeList;
    // 是否开启
    private String isOpen;

    public List<String> getHealthCodeList() {
        return healthCodeList;
    }

    /**
     * Keeps the caller's list reference without copying, so later edits to that list show up here.
     */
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
