/*
 * Base for one application record: subclasses share the history list and override getTitle and the
 * six-slot getSummaryInfo, whose defaults are empty.
 */
package com.valrorio.app.component.jwt.json;

import java.io.Serializable;
import java.util.List;

/**
 * 申请信息总SuperClass
 */

public class ApplyInfo implements Serializable {

    List<History> history;

    public List<History> getHistory() {
        return history;
    }

    public String getTitle() {
        return "";
    }

    public String[] getSummaryInfo() {
        return new String[] {
                null, null, null,
                null, null, null};
    }
}
