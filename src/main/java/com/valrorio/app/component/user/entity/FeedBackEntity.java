package com.valrorio.app.component.user.entity;

import android.text.TextUtils;

/**
 * One row of "我的反馈": the question, the latest answer and the feedback id.
 */
public class FeedBackEntity {
    private String question;// 反馈内容
    private String answer;// 最新回复
    private String answerId;// 回复ID
    private String feedId;// 反馈ID

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAnswerId() {
        return answerId;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    public String getFeedId() {
        return feedId;
    }

    public void setFeedId(String feedId) {
        this.feedId = feedId;
    }

    /**
     * Answered once the feedback has a reply: an answer id or answer text.
     */
    public boolean isAnswerd() {
        return !TextUtils.isEmpty(answerId) || !TextUtils.isEmpty(answer);
    }
}
