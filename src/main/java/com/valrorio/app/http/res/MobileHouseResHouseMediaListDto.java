/*
 * Carries one media entry for a house as two strings, thumb and pos, stored and returned unchanged
 * through accessors.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

public class MobileHouseResHouseMediaListDto implements Serializable {
    private String thumb;
    private String pos;

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getPos() {
        return pos;
    }

    public void setPos(String pos) {
        this.pos = pos;
    }
}
