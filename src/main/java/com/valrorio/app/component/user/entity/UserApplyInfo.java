/*
 * Groups key/value lines under one section title. infoTexts starts null, and the getter hands back
 * the very list that was set.
 */
package com.valrorio.app.component.user.entity;

import java.util.List;

/**
 * One titled section of an application's details.
 */
public class UserApplyInfo {
    private String title;// 分组标题
    private List<UserApplyInfoText> infoTexts;// 键值行

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<UserApplyInfoText> getInfoTexts() {
        return infoTexts;
    }

    public void setInfoTexts(List<UserApplyInfoText> infoTexts) {
        this.infoTexts = infoTexts;
    }
}
