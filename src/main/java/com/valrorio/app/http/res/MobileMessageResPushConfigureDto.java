/*
 * Describes one push configuration entry as a push type with its title, description and an open
 * flag.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

public class MobileMessageResPushConfigureDto implements Serializable {
    private String description;
    /**
     * open is a String rather than a boolean, so callers compare its text to tell on from off; it
     * is null until set.
     */
    private String open;
    private String pushType;
    private String title;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getOpen() {
        return open;
    }

    public void setOpen(String open) {
        this.open = open;
    }

    public String getPushType() {
        return pushType;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
