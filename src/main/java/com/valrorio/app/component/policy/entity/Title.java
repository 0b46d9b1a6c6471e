/*
 * Plain bean for one line of a policy's details. The setters enforce no range on level, and
 * labelColor is stored as a single string that is not split in this class. ref_did is a plain int,
 * so 0 is what an unset reference reads as.
 */
package com.valrorio.app.component.policy.entity;

/**
 * 政策详情的一行 (title, content, level 0..5, step label colours "start,label,end", referenced document id)
 */
public class Title {
    private String title;
    private String content;
    private int level;
    private String labelColor;
    private int ref_did;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getLabelColor() {
        return labelColor;
    }

    public void setLabelColor(String labelColor) {
        this.labelColor = labelColor;
    }

    public int getRef_did() {
        return ref_did;
    }

    public void setRef_did(int ref_did) {
        this.ref_did = ref_did;
    }
}
