/*
 * Serializable request for marking messages read. It holds an isAllRead flag as a String, a list
 * of message ids, and the receiver's id, nickname and type.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;
import java.util.List;

public class MessageReqInfoReadDto implements Serializable {

    /**
     * isAllRead is text, not a boolean. Nothing here stops it being set together with a non-empty
     * msgIdList.
     */
    private String isAllRead;
    private List<String> msgIdList;
    private String recUserId;
    private String recUserNickname;
    private String recUserType;

    public String getIsAllRead() {
        return isAllRead;
    }

    public void setIsAllRead(String isAllRead) {
        this.isAllRead = isAllRead;
    }

    public List<String> getMsgIdList() {
        return msgIdList;
    }

    /**
     * The list is kept by reference, so later changes by the caller show up in this request.
     */
    public void setMsgIdList(List<String> msgIdList) {
        this.msgIdList = msgIdList;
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
