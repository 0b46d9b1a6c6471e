/*
 * Plain bean for one forum question as a list row, with its fields kept in their raw types.
 */
package com.valrorio.app.component.qa.entity;

/**
 * 论坛问题 (title, answer count, hotness, hot flag, resolved state "yes"/"no", update time)
 */
public class BbsQuestion {
    private String question_title;
    /**
     * Count of answers as an int, unlike hotness, which is kept as text.
     */
    private int answer_count;
    private String hotness;
    /**
     * Hot flag as an int, while is_resolved is a string, so the two flags are checked in different
     * ways.
     */
    private int is_hot;
    private String is_resolved;
    /**
     * Update time kept as an unparsed string.
     */
    private String update_time;

    public String getQuestion_title() {
        return question_title;
    }

    public void setQuestion_title(String question_title) {
        this.question_title = question_title;
    }

    public int getAnswer_count() {
        return answer_count;
    }

    public void setAnswer_count(int answer_count) {
        this.answer_count = answer_count;
    }

    public String getHotness() {
        return hotness;
    }

    public void setHotness(String hotness) {
        this.hotness = hotness;
    }

    public int getIs_hot() {
        return is_hot;
    }

    public void setIs_hot(int is_hot) {
        this.is_hot = is_hot;
    }

    public String getIs_resolved() {
        return is_resolved;
    }

    public void setIs_resolved(String is_resolved) {
        this.is_resolved = is_resolved;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
