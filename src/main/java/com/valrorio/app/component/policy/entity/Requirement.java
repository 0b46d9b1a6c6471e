/*
 * Plain bean for one requirement line; its text and display level are stored as given.
 */
package com.valrorio.app.component.policy.entity;

/**
 * 人才认定要求 (text and its display level: 0 title, 1 subtitle, 2 content)
 */
public class Requirement {
    private String title;
    private int dis_level;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getDis_level() {
        return dis_level;
    }

    public void setDis_level(int dis_level) {
        this.dis_level = dis_level;
    }
}
