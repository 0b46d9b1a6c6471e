/*
 * Mutable bean for one article entry: eight string fields, each with a plain getter and setter and
 * no logic of its own, so every field stays null until it is set.
 */
package com.valrorio.app.component.common.entitiy;

/**
 * An article of the CMS article list.
 */
public class CmsArticleListEntity {
    private String image;
    /**
     * time and createTime are separate fields, and both are kept as strings.
     */
    private String time;
    private String title;
    private String createTime;
    private String url;
    /**
     * A string, so comparing two values directly orders them as text, e.g. "10" before "9".
     */
    private String sortOrder;
    private String channelIcon;
    private String channelName;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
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
}
