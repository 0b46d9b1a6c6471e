/*
 * Pairs a session string with a code string for one picture code response; both are set and read
 * independently.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

public class MobileMemberResPictureCodeDto implements Serializable {
    private String session;
    private String code;

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
