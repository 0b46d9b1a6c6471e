/*
 * Holds one list of sensitive words; unlike the similar ConfigResSensitiveWordsFindDto, it does
 * not implement Serializable.
 */
package com.valrorio.app.http.res;

import java.util.List;

/**
 * <p>Description: 敏感词过滤 </p>
 */
public class MobileConfigResSensitiveWordsFindDto {
    private List<String> sensitiveWordsList;

    public List<String> getSensitiveWordsList() {
        return sensitiveWordsList;
    }

    public void setSensitiveWordsList(List<String> sensitiveWordsList) {
        this.sensitiveWordsList = sensitiveWordsList;
    }
}
