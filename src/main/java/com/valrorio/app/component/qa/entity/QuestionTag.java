/*
 * Bean for one question tag; selected is a mutable flag, false by default and changed only through
 * setSelected.
 */
package com.valrorio.app.component.qa.entity;

/**
 * 问题标签 (id, name and whether the user picked it)
 */
public class QuestionTag {
    private int tag_id;
    private String tag_name;
    private boolean selected;

    public int getTag_id() {
        return tag_id;
    }

    public void setTag_id(int tag_id) {
        this.tag_id = tag_id;
    }

    public String getTag_name() {
        return tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
