package com.valrorio.entity;

/**
 * Payload of a push message: its type, the id it refers to and an optional url.
 */
public class MessagEntity {
    private String type;
    private String extId;
    private String url;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getExtId() {
        return extId;
    }

    public void setExtId(String extId) {
        this.extId = extId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
