/*
 * Holds only an application id that identifies the source data; it is null until set and never
 * validated here.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class MobileHouseExpectDeliverReqListDto implements Serializable {

    private String applyId ; //数据来源applyId

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }
}
