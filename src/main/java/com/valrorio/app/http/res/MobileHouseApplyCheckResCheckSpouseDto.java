/*
 * Answer to a spouse application check, reduced to a single "1"/"0" string flag that stays null
 * until set.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

/**
 * <p>Description: 配偶申请检查 </p>
 */
public class MobileHouseApplyCheckResCheckSpouseDto implements Serializable {
    //是否存在配偶关联申请(1有/0无)
    private String isApply;

    public String getIsApply() {
        return isApply;
    }

    public void setIsApply(String isApply) {
        this.isApply = isApply;
    }
}
