/*
 * Holds an attachment type and an email address for a mail-sending response, both plain Strings
 * with accessors and no format checks.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

public class MobileHouseApplyResSendMailDto implements Serializable {
    private String attchType;

    public String getAttchType() {
        return attchType;
    }

    public void setAttchType(String attchType) {
        this.attchType = attchType;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    private String email;
}
