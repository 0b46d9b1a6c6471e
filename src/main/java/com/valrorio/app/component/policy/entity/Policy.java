/*
 * Plain bean for one policy: numeric id, title and a qualified flag, which is false until set.
 */
package com.valrorio.app.component.policy.entity;

/**
 * 政策 (id, title, whether the user qualifies for it)
 */
public class Policy {
    private int id;
    private String title;
    private boolean qualified;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isQualified() {
        return qualified;
    }

    public void setQualified(boolean qualified) {
        this.qualified = qualified;
    }
}
