/*
 * Pairs an edit type string with an edit value string; neither is checked, and the meaning of each
 * type value is not defined here.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class MobileMemberReqEditDto implements Serializable {
    private String editUserType;
    private String editValue;

    public String getEditUserType() {
        return editUserType;
    }

    public void setEditUserType(String editUserType) {
        this.editUserType = editUserType;
    }

    public String getEditValue() {
        return editValue;
    }

    public void setEditValue(String editValue) {
        this.editValue = editValue;
    }
}
