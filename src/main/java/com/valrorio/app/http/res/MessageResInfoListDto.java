/*
 * Holds one message list entry as msgId, type, content, createTime, extData and an isReaded flag,
 * all as strings. isReaded is not a boolean, so the read state is whatever text was set, and under
 * JavaBeans naming its getter getIsReaded yields a property named isReaded. extData is kept as an
 * opaque string that nothing here parses.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

public class MessageResInfoListDto implements Serializable {
    private String content;
    private String createTime;
    private String extData;
    private String isReaded;
    private String msgId;
    private String type;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getExtData() {
        return extData;
    }

    public void setExtData(String extData) {
        this.extData = extData;
    }

    public String getIsReaded() {
        return isReaded;
    }

    public void setIsReaded(String isReaded) {
        this.isReaded = isReaded;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
