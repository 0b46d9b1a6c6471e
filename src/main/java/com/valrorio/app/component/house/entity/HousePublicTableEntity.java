/*
 * Holds one public notice row: id, title, author, content, the notice window, release time and a
 * sort value, all Strings stored as set.
 */
package com.valrorio.app.component.house.entity;

/**
 * 公示列表条目
 */
public class HousePublicTableEntity {
    private String publicityId;
    private String title;
    private String author;
    /**
     * content is stored as received; nothing here shortens or renders it.
     */
    private String content;
    /**
     * The window's begin and end are text; nothing here parses them or checks that begin comes
     * before end.
     */
    private String publicityBeginTime;
    private String publicityEndTime;
    private String releaseTime;
    /**
     * sort is text, so comparing it as a string puts "10" before "9".
     */
    private String sort;

    public String getPublicityId() {
        return publicityId;
    }

    public void setPublicityId(String publicityId) {
        this.publicityId = publicityId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPublicityBeginTime() {
        return publicityBeginTime;
    }

    public void setPublicityBeginTime(String publicityBeginTime) {
        this.publicityBeginTime = publicityBeginTime;
    }

    public String getPublicityEndTime() {
        return publicityEndTime;
    }

    public void setPublicityEndTime(String publicityEndTime) {
        this.publicityEndTime = publicityEndTime;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
}
