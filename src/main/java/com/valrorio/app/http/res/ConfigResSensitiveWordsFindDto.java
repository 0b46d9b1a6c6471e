/*
 * Response carrier holding one list of sensitive words; the setter keeps the caller's own list, so
 * later changes to that list show through the getter.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;
import java.util.List;

/**
 * <p>Description: 敏感词过滤 </p>
 */
public class ConfigResSensitiveWordsFindDto implements Serializable {
    private List<String> sensitiveWordsList;

    public List<String> getSensitiveWordsList() {
        return sensitiveWordsList;
    }

    public void setSensitiveWordsList(List<String> sensitiveWordsList) {
        this.sensitiveWordsList = sensitiveWordsList;
    }
}
