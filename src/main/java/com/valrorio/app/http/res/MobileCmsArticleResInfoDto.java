/*
 * Holds an article's detail as a centent string and a linkUrl string, each stored unchanged. Under
 * JavaBeans naming, the property is named centent.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

public class MobileCmsArticleResInfoDto implements Serializable {
    private String centent;
    private String linkUrl;

    public String getCentent() {
        return centent;
    }

    public void setCentent(String centent) {
        this.centent = centent;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }
}
