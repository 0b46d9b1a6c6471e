/*
 * Serializable request carrying one string, orgStr, for a sensitive-word lookup; it is null until
 * set.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

/**
 * 敏感词查询接口请求实体
 */

public class ConfigReqSensitiveWordsFindDto implements Serializable {

    private String orgStr;

    public String getOrgStr() {
        return orgStr;
    }

    public void setOrgStr(String orgStr) {
        this.orgStr = orgStr;
    }
}
