/*
 * Serializable request carrying only the receiver's id and type. Unlike the other message
 * requests, it has no nickname and no message ids.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class MessageReqInfoUnreadCountDto implements Serializable {

    private String recUserId;
    private String recUserType;

    public String getRecUserId() {
        return recUserId;
    }

    public void setRecUserId(String recUserId) {
        this.recUserId = recUserId;
    }

    public String getRecUserType() {
        return recUserType;
    }

    public void setRecUserType(String recUserType) {
        this.recUserType = recUserType;
    }
}
