/*
 * Holds one message-centre row as plain fields, each with a getter and a setter, and no logic of
 * its own. Every field, times and ids included, is a String, so nothing here parses, checks or
 * converts a value, and a field that was never set reads back as null. The rec and send fields
 * form two parallel groups of id, nickname and type with the same shape and no link between them.
 */
package com.valrorio.app.component.user.entity;

/**
 * The latest message of one category, one row of the message centre.
 */
public class MessageCenterEntity {
    private String content;// 消息内容
    /**
     * Kept as text, so comparing two values compares characters, not times.
     */
    private String createTime;// 创建时间
    /**
     * Not parsed here; any structure inside it is left to the code that reads it.
     */
    private String extData;// 扩展数据
    /**
     * Being text rather than a boolean, a read check is a string comparison: isReaded.equals(...)
     * throws NullPointerException when it was never set, while "yes".equals(isReaded) simply
     * yields false for null.
     */
    private String isReaded;// 是否已读 yes/no
    private String msgId;// 消息ID
    private String recUserId;
    private String recUserNickname;
    private String recUserType;
    private String sendUserId;
    private String sendUserNickname;
    private String sendUserType;
    private String title;// 标题
    private String type;// 消息类型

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

    public String getSendUserId() {
        return sendUserId;
    }

    public void setSendUserId(String sendUserId) {
        this.sendUserId = sendUserId;
    }

    public String getSendUserNickname() {
        return sendUserNickname;
    }

    public void setSendUserNickname(String sendUserNickname) {
        this.sendUserNickname = sendUserNickname;
    }

    public String getSendUserType() {
        return sendUserType;
    }

    public void setSendUserType(String sendUserType) {
        this.sendUserType = sendUserType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
