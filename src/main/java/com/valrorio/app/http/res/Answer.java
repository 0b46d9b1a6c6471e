/*
 * Holds one answer as an id, content, name, time string and two string lists of file ids and file
 * urls. Nothing keeps the two lists the same length or matched by index.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;
import java.util.List;

public class Answer implements Serializable {
    private String answerId;
    private String content;
    /**
     * The list reference is stored as passed, so later changes to that list show through this
     * object. Serializing the answer also needs the list implementation to be serializable.
     */
    private List<String> fileIdList;
    private List<String> fileUrlList;
    private String name;
    private String time;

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

    public List<String> getFileIdList() {
        return fileIdList;
    }

    public void setFileIdList(List<String> fileIdList) {
        this.fileIdList = fileIdList;
    }

    public List<String> getFileUrlList() {
        return fileUrlList;
    }

    public void setFileUrlList(List<String> fileUrlList) {
        this.fileUrlList = fileUrlList;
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
}
