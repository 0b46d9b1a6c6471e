/*
 * Serializable request holder for an article id and a column query code. Both are plain Strings
 * with no checks, and either may be null if it was not set.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

/**
 * 资料详情接口请求实体
 */

public class CmsReqArticleInfoDto  implements Serializable {

    //文章id
    private String articleId;
    //栏目编码
    private String queryCode;

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getQueryCode() {
        return queryCode;
    }

    public void setQueryCode(String queryCode) {
        this.queryCode = queryCode;
    }
}
