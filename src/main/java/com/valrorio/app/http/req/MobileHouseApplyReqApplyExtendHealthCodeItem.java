/*
 * Wraps one list of image strings; the list starts null, and the accessors store and return the
 * same reference with no copying.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;
import java.util.List;

public class MobileHouseApplyReqApplyExtendHealthCodeItem implements Serializable {
    private List<String> healthCodeList;//健康码的图片

    public List<String> getHealthCodeList() {
        return healthCodeList;
    }

    public void setHealthCodeList(List<String> healthCodeList) {
        this.healthCodeList = healthCodeList;
    }
}
