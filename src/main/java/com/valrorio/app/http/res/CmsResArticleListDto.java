/*
 * Describes one entry of an article list by its id, channel name and icon, cover, title, sort
 * order, show type and two time strings. Every field is a String with a plain getter and setter,
 * so sortOrder and the times are not compared or parsed here. If they were compared as text, "10"
 * would sort before "9".
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

public class CmsResArticleListDto implements Serializable {
    private String articleId;
    private String channelIcon;
    private String channelName;
    private String cover;
    private String createTime;
    private String sortOrder;
    private String title;
    /**
     * The field and its accessors are spelled updataTime, which sets the property name under
     * JavaBeans naming, so renaming them changes that name.
     */
    private String updataTime;
    private String showType;

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getChannelIcon() {
        return channelIcon;
    }

    public void setChannelIcon(String channelIcon) {
        this.channelIcon = channelIcon;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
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

    public String getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUpdataTime() {
        return updataTime;
    }

    public void setUpdataTime(String updataTime) {
        this.updataTime = updataTime;
    }

    public String getShowType() {
        return showType;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }
}
