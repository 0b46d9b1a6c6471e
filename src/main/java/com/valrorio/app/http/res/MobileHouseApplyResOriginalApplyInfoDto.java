/*
 * Facts about an earlier application, attached by the detail view as originalApplyInfoDto: whether
 * it can be reapplied, whether the original house or another choice may be picked, when it
 * expires, its ID and a renewal tip. The three choice flags are independent "0"/"1" strings, so
 * more than one can be "1" at the same time.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

/**
 * <p>Description: 原房源申请信息 </p>
 */
public class MobileHouseApplyResOriginalApplyInfoDto implements Serializable {
    //是否可以重新申请(0否/1是)
    private String canReApply;
    //是否可选择原申请当时房源(0否/1是)
    private String canSelectOriginal;
    //是否可选择其它意向(0否/1是)
    private String canSelectOther;
    //过期时间
    private String expirationDate;
    //原申请ID
    private String originalApplyId;
    //续租提示语
    private String reletTipMsg;

    /**
     * The flag is spelled canReApply, so its accessors are getCanReApply and setCanReApply, not
     * the canReapply form used on the detail view.
     */
    public String getCanReApply() {
        return canReApply;
    }

    public void setCanReApply(String canReApply) {
        this.canReApply = canReApply;
    }

    public String getCanSelectOriginal() {
        return canSelectOriginal;
    }

    public void setCanSelectOriginal(String canSelectOriginal) {
        this.canSelectOriginal = canSelectOriginal;
    }

    public String getCanSelectOther() {
        return canSelectOther;
    }

    public void setCanSelectOther(String canSelectOther) {
        this.canSelectOther = canSelectOther;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public String getOriginalApplyId() {
        return originalApplyId;
    }

    public void setOriginalApplyId(String originalApplyId) {
        this.originalApplyId = originalApplyId;
    }

    public String getReletTipMsg() {
        return reletTipMsg;
    }

    public void setReletTipMsg(String reletTipMsg) {
        this.reletTipMsg = reletTipMsg;
    }
}
