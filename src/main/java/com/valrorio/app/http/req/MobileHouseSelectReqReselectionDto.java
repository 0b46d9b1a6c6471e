/*
 * Holds only the apply ID for a reselection request. The value is stored and returned unchanged,
 * with no validation.
 */
package com.valrorio.app.http.req;

public class MobileHouseSelectReqReselectionDto {
    private String applyId; /** 新房选房申请ID **/

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }
}
