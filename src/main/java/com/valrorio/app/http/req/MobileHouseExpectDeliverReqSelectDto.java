/*
 * Pairs an application id with a time configuration id in one request. Both start null, are
 * independent strings and are passed through without any check that they belong together.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class MobileHouseExpectDeliverReqSelectDto implements Serializable {

    private String applyId; //数据来源applyId
    private String timeConfigId ;

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getTimeConfigId() {
        return timeConfigId;
    }

    public void setTimeConfigId(String timeConfigId) {
        this.timeConfigId = timeConfigId;
    }
}
