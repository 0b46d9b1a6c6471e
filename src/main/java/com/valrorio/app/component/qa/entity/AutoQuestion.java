/*
 * Plain bean for one suggested Q&A entry, with the question and answer text and three int
 * identifiers.
 */
package com.valrorio.app.component.qa.entity;

/**
 * 智能问答的一条候选问题 (question, answer, its id, the id of the user's question it answers, and its number in the list)
 */
public class AutoQuestion {
    private String question;
    private String answer;
    /**
     * Id of this candidate question itself.
     */
    private int question_id;
    /**
     * Links the candidate back to the question the user asked.
     */
    private int user_question_id;
    /**
     * Position number in the suggestion list; nothing here checks it against the list.
     */
    private int sn;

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

    public int getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(int question_id) {
        this.question_id = question_id;
    }

    public int getUser_question_id() {
        return user_question_id;
    }

    public void setUser_question_id(int user_question_id) {
        this.user_question_id = user_question_id;
    }

    public int getSn() {
        return sn;
    }

    public void setSn(int sn) {
        this.sn = sn;
    }
}
