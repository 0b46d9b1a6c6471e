/*
 * Response carrier that pairs an input string with a list of sensitive words; both fields start
 * null and change only through the setters, which store whatever reference they are given.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;
import java.util.List;

/**
 * <p>Description: 敏感词过滤 </p>
 */
public class ConfigResSensitiveWordsFindBatchDto implements Serializable {
    private String orgStr;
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
