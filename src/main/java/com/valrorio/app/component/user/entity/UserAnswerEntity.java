/*
 * Carries one feedback reply as four text fields plus a list of file urls, each with a getter and
 * a setter. The time is kept as a String. fileList starts null rather than empty, and getFileList
 * returns the stored list itself, so changes made through it show in this object.
 */
package com.valrorio.app.component.user.entity;

import java.util.List;

/**
 * One reply to a feedback, with the urls of its files.
 */
public class UserAnswerEntity {
    private String answerId;// 回复ID
    private String content;// 回复内容
    private String name;// 回复人
    private String time;// 回复时间
    private List<String> fileList;// 附件地址

    public String getAnswerId() {
        return answerId;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<String> getFileList() {
        return fileList;
    }

    public void setFileList(List<String> fileList) {
        this.fileList = fileList;
    }
}
