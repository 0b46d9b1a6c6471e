/*
 * Holds a string, orgStr, next to a list of sensitive words, as plain fields with a getter and
 * setter each. Both stay null until they are set.
 */
package com.valrorio.app.http.entity;

import java.util.List;

/**
 * 批量敏感词检测接口返回实体
 */

public class SensitiveWordsFindBatchEntity {

    private String orgStr;
    /**
     * The setter keeps the caller's list reference, so later changes to that list show up here.
     */
    private List<String> sensitiveWordsList;

    public String getOrgStr() {
        return orgStr;
    }

    public void setOrgStr(String orgStr) {
        this.orgStr = orgStr;
    }

    public List<String> getSensitiveWordsList() {
        return sensitiveWordsList;
    }

    public void setSensitiveWordsList(List<String> sensitiveWordsList) {
        this.sensitiveWordsList = sensitiveWordsList;
    }
}
