/*
 * Holds the content string of one article's detail, stored unchanged by its setter.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

public class CmsResArticleInfoDto implements Serializable {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
