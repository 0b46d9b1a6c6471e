/*
 * Holds one entry of a chat list: its text, a type code telling whether the user sent it or it is
 * a reply carrying a list of suggested questions or one chosen answer, a timestamp and a like
 * state. Each of the four constructors passes through the five-argument one, which also builds the
 * date formatter, so every instance can format its date.
 */
package com.valrorio.app.component.qa.entity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ChatMessage {

    /**
     * Type codes kept in type; the fragment uses TYPE_TO for the user's own text and the other two
     * for replies.
     */
    public static int TYPE_TO = 0;
    public static int TYPE_FROM_QUESTION = 1;
    public static int TYPE_FROM_ANSWER = 2;

    public static int ANSWER_LIKED = 1;
    public static int ANSWER_UNLIKED = 0;

    private String title;
    private int type;
    private Date date;
    private SimpleDateFormat simpleDateFormat;
    private List<AutoQuestion> questions;
    private AutoQuestion answer;
    /**
     * Starts at -1, which is neither ANSWER_LIKED nor ANSWER_UNLIKED, so a new message counts as
     * not yet rated.
     */
    private int liked = -1;

    public ChatMessage(String title, int type, Date date, List<AutoQuestion> questions, AutoQuestion answer) {
        this.title = title;
        this.type = type;
        this.date = date;
        // Each message gets its own formatter, so getDateString works on every instance whichever
        // constructor built it.
        simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        this.questions = questions;
        this.answer = answer;
    }

    public ChatMessage(String title, int type, Date date) {
        this(title, type, date, null, null);
    }

    public ChatMessage(String title, int type, Date date, List<AutoQuestion> questions) {
        this(title, type, date, questions, null);
    }

    public ChatMessage(String title, int type, Date date, AutoQuestion answer) {
        this(title, type, date, null, answer);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Formats the date current at call time, so a later setDate changes the shown string.
     */
    public String getDateString() {
        return simpleDateFormat.format(date);
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public List<AutoQuestion> getQuestions() {
        return questions;
    }

    public void setQuestions(List<AutoQuestion> questions) {
        this.questions = questions;
    }

    public AutoQuestion getAnswer() {
        return answer;
    }

    public void setAnswer(AutoQuestion answer) {
        this.answer = answer;
    }

    public int getLiked() {
        return liked;
    }

    public void setLiked(int liked) {
        this.liked = liked;
    }
}
