/*
 * Holds a list of health-code strings and an isOpen string, each stored by reference through plain
 * accessors.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;
import java.util.List;

public class MobileHouseApplyResPreviewExtendHealthCodeItem implements Serializable {

    private List<String> healthCodeList;

    /**
     * Any string or null is accepted; the list field has no default and starts null.
     */
    private String isOpen;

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
