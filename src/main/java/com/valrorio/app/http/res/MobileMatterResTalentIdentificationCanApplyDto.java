/*
 * Holds the answer to whether a talent identification application can be made, as three String
 * flags and a message with plain getters and setters and no logic.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

/**
 * 人才认定 - 是否可申报
 */
public class MobileMatterResTalentIdentificationCanApplyDto implements Serializable {

    /**
     * Because the field name itself begins with is and the type is String, the accessors are
     * getIsCanApply and setIsCanApply, so the bean property is isCanApply, not canApply.
     */
    private String isCanApply;//是否可申报
    private String isExpired;//是否已过期
    private String isFilingApply;
    /**
     * Free text carried next to the flags; nothing here ties its content to their values.
     */
    private String msg;

    public String getIsCanApply() {
        return isCanApply;
    }

    public void setIsCanApply(String isCanApply) {
        this.isCanApply = isCanApply;
    }

    public String getIsExpired() {
        return isExpired;
    }

    public void setIsExpired(String isExpired) {
        this.isExpired = isExpired;
    }

    public String getIsFilingApply() {
        return isFilingApply;
    }

    public void setIsFilingApply(String isFilingApply) {
        this.isFilingApply = isFilingApply;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
