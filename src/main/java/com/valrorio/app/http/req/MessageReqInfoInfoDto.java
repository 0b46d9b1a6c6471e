/*
 * Serializable request naming one message by msgId, along with the receiving user's id, nickname
 * and type. Each is a plain String with a getter and setter.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class MessageReqInfoInfoDto implements Serializable {


    /**
     * Unlike the delete and read requests, this one takes a single message id rather than a list.
     */
    private String msgId;
    private String recUserId;
    private String recUserNickname;
    private String recUserType;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getRecUserId() {
        return recUserId;
    }

    public void setRecUserId(String recUserId) {
        this.recUserId = recUserId;
    }

    public String getRecUserNickname() {
        return recUserNickname;
    }

    public void setRecUserNickname(String recUserNickname) {
        this.recUserNickname = recUserNickname;
    }

    public String getRecUserType() {
        return recUserType;
    }

    public void setRecUserType(String recUserType) {
        this.recUserType = recUserType;
    }
}
