/*
 * Holds one orgStr string like ConfigReqSensitiveWordsFindDto, but does not implement
 * Serializable.
 */
package com.valrorio.app.http.req;

/**
 * 敏感词查询接口请求实体
 */

public class MobileConfigReqSensitiveWordsFindDto {

    private String orgStr;

    public String getOrgStr() {
        return orgStr;
    }

    public void setOrgStr(String orgStr) {
        this.orgStr = orgStr;
    }
}
