/*
 * Result of creating an application, which carries only the new application's ID as a string.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

/**
 * <p>Description: 创建申请 </p>
 */
public class MobileHouseApplyResApplyDto implements Serializable {
    //申请ID
    private String applyId;

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }
}
