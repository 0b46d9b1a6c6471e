/*
 * Carries a feedback record with its content, time, attached file ids and a list of Answer
 * elements, passing each value through unchanged.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;
import java.util.List;

public class MobileMemberFeedBackResInfoDto implements Serializable {
    /**
     * Both list setters keep the caller's list reference, so later edits to that list show through
     * the getter. Each list is null, not empty, until it is set.
     */
    private List<Answer> answerList;
    private String feedContent;
    private String feedTime;
    private List<String> fileIdList;

    public List<Answer> getAnswerList() {
        return answerList;
    }

    public void setAnswerList(List<Answer> answerList) {
        this.answerList = answerList;
    }

    public String getFeedContent() {
        return feedContent;
    }

    public void setFeedContent(String feedContent) {
        this.feedContent = feedContent;
    }

    public String getFeedTime() {
        return feedTime;
    }

    public void setFeedTime(String feedTime) {
        this.feedTime = feedTime;
    }

    public List<String> getFileIdList() {
        return fileIdList;
    }

    public void setFileIdList(List<String> fileIdList) {
        this.fileIdList = fileIdList;
    }
}
