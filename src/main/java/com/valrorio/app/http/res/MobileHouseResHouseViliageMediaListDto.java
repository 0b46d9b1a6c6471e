/*
 * Holds one village media item as a thumb string and a type string, read and written through
 * accessors without validation.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

public class MobileHouseResHouseViliageMediaListDto implements Serializable {
    private String thumb;
    private String type;

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
