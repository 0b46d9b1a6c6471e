/*
 * Wraps a single boolean check result; a new instance reports false until setPass(true) is called.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

public class MobileHouseResCheckLimitDto implements Serializable {
    private boolean pass;

    public boolean isPass() {
        return pass;
    }

    public void setPass(boolean pass) {
        this.pass = pass;
    }
}
