/*
 * Request holder for one publicityId string, with no validation; it is not Serializable.
 */
package com.valrorio.app.http.req;

/**
 * 公示通知接口请求实体
 */

public class MobileHouseApplyPublicityReqNoticeDto {

    // 公示ID
    private String publicityId;

    public String getPublicityId() {
        return publicityId;
    }

    public void setPublicityId(String publicityId) {
        this.publicityId = publicityId;
    }
}
