/*
 * Wraps a single state string that is null until set, with no allowed values checked.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

public class MobileUserAppServiceResOrderStateDto implements Serializable {
    private String state;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
