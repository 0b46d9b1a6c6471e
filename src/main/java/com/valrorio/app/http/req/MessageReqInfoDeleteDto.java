/*
 * Serializable request for deleting messages. It holds a list of message ids, two String flags
 * (isClear and isSystem), and the receiving user's id, nickname and type. The flags are Strings,
 * so this class does not fix which values are accepted.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;
import java.util.List;

public class MessageReqInfoDeleteDto implements Serializable {

    private String isClear;
    private String isSystem;
    /**
     * The setter stores the caller's list by reference, not as a copy. An empty list and a null
     * list are both passed on as set.
     */
    private List<String> msgIdList;
    private String recUserId;
    private String recUserNickname;
    private String recUserType;

    public String getIsClear() {
        return isClear;
    }

    /**
     * isClear is free text, and nothing here ties it to msgIdList being empty or filled.
     */
    public void setIsClear(String isClear) {
        this.isClear = isClear;
    }

    public String getIsSystem() {
        return isSystem;
    }

    public void setIsSystem(String isSystem) {
        this.isSystem = isSystem;
    }

    public List<String> getMsgIdList() {
        return msgIdList;
    }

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
