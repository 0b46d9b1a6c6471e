/*
 * Holds the sensitive-words list read from a lookup response. The getter returns the stored list
 * itself, or null if it was never set.
 */
package com.valrorio.app.http.entity;

import java.util.List;

/**
 * 敏感词查询接口返回实体
 */

public class SensitiveWordEntity {

    private List<String> sensitiveWordsList;

    public List<String> getSensitiveWordsList() {
        return sensitiveWordsList;
    }

    public void setSensitiveWordsList(List<String> sensitiveWordsList) {
        this.sensitiveWordsList = sensitiveWordsList;
    }
}
