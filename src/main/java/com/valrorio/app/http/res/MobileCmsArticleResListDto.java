/*
 * Describes one article in a list by cmsId, title, cover, showType and the createTime and
 * updataTime strings. The times stay as text, and nothing here parses, compares or orders them.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

public class MobileCmsArticleResListDto implements Serializable {
    private String cmsId;
    private String cover;
    private String createTime;
    private String title;
    private String showType;
    /**
     * updataTime uses the same spelling in the field and its accessors, which fixes the property
     * name under JavaBeans naming.
     */
    private String updataTime;

    public String getCmsId() {
        return cmsId;
    }

    public void setCmsId(String cmsId) {
        this.cmsId = cmsId;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShowType() {
        return showType;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public String getUpdataTime() {
        return updataTime;
    }

    public void setUpdataTime(String updataTime) {
        this.updataTime = updataTime;
    }
}
