/*
 * Serializable request holding a list of word ids. The setter keeps the caller's list reference,
 * so later changes to that list show up here.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;
import java.util.List;

/**
 * 敏感词删除接口请求实体
 */

public class ConfigReqSensitiveWordsDeleteDto implements Serializable {

    private List<String> wordIdList;

    public List<String> getWordIdList() {
        return wordIdList;
    }

    public void setWordIdList(List<String> wordIdList) {
        this.wordIdList = wordIdList;
    }
}
