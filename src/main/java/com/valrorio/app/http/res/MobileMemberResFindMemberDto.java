/*
 * Returns a found member's userName as a single string field, null until setUserName is called.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

public class MobileMemberResFindMemberDto implements Serializable {
    private String userName;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
