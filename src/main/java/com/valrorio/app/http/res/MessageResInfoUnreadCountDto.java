/*
 * Carries unreadCount as a string, so a count such as "3" reaches the caller as text, not a
 * number.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

public class MessageResInfoUnreadCountDto implements Serializable {
    private String unreadCount;

    public String getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(String unreadCount) {
        this.unreadCount = unreadCount;
    }
}
