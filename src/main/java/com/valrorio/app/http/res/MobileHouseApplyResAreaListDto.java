/*
 * Describes one selectable area option by its value and label, a remainderCountDesc text, and the
 * canSelect and needChangeReason flags as strings. remainderCountDesc is a descriptive string, not
 * a count, so no arithmetic is done on it here, and canSelect is not checked against it.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

public class MobileHouseApplyResAreaListDto implements Serializable {
    private String needChangeReason;
    private String value;
    private String label;
    private String remainderCountDesc;
    /**
     * canSelect holds text rather than a boolean, so its meaning rests on the string that was set.
     */
    private String canSelect;

    public String getNeedChangeReason() {
        return needChangeReason;
    }

    public void setNeedChangeReason(String needChangeReason) {
        this.needChangeReason = needChangeReason;
    }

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

    public String getRemainderCountDesc() {
        return remainderCountDesc;
    }

    public void setRemainderCountDesc(String remainderCountDesc) {
        this.remainderCountDesc = remainderCountDesc;
    }

    public String getCanSelect() {
        return canSelect;
    }

    public void setCanSelect(String canSelect) {
        this.canSelect = canSelect;
    }
}
