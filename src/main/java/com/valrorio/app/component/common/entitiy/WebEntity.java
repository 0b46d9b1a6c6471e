package com.valrorio.app.component.common.entitiy;

import java.io.Serializable;

/**
 * A web page for CommonWebFragment: a url to load, or HTML content when showContent is set;
 * with reload (the default) the page is loaded again when its screen comes back.
 */
public class WebEntity implements Serializable {
    private String url;
    private String title;
    private String content;
    private boolean showContent;
    private boolean reload = true;
    private String type;
    private String publicityId;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean getShowContent() {
        return showContent;
    }

    public void setShowContent(boolean showContent) {
        this.showContent = showContent;
    }

    public boolean getReload() {
        return reload;
    }

    public void setReload(boolean reload) {
        this.reload = reload;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPublicityId() {
        return publicityId;
    }

    public void setPublicityId(String publicityId) {
        this.publicityId = publicityId;
    }
}
