/*
 * Mutable bean holding four strings for one banner news item, each read and written through its
 * own getter and setter; unset fields stay null.
 */
package com.valrorio.app.component.common.entitiy;

/**
 * A news item shown in a banner: id, title, cover url and time.
 */
public class BannerNewsEntity {
    private String id;
    private String title;
    private String url;
    /**
     * Kept as text, not parsed into a date or time type.
     */
    private String time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
