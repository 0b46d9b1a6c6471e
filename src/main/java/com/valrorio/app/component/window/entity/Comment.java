/*
 * Holds a rating with its text and a record id. star starts at -1000, the value WindowInfoEntity
 * uses for an unchosen field, so a new Comment reads -1000 until setStar runs. createTime has no
 * setter in this class.
 */
package com.valrorio.app.component.window.entity;

/**
 * 申报评价
 */
public class Comment {
    private int recordId;
    private int star = -1000;
    private String comment;
    private String createTime;

    public int getRecordId() {
        return recordId;
    }

    public void setRecordId(int recordId) {
        this.recordId = recordId;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCreateTime() {
        return createTime;
    }
}
