/*
 * Holds one entry of a subsidy list as an itemId and a name, both strings stored unchanged and
 * null until set.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

public class MatterResReportingSubsidyListDto implements Serializable {
    private String itemId;
    private String name;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
