/*
 * Describes one advertisement item by name, type, media and url strings with plain accessors. The
 * url is stored without any check, so a relative path or an empty string is kept exactly as set.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

public class MobileAdResPageDto implements Serializable {
    private String media;
    private String name;
    private String type;
    private String url;

    public String getMedia() {
        return media;
    }

    public void setMedia(String media) {
        this.media = media;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
