/*
 * Holds open and type for a push switch request as strings; open is not a boolean, so any text or
 * null is stored as given.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class MobileMessageReqPushSwitchDto implements Serializable {
    private String open;
    private String type;

    public String getOpen() {
        return open;
    }

    public void setOpen(String open) {
        this.open = open;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
