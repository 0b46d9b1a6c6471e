/*
 * Pairs a group title with its attachments split by subtitle, and is Serializable. The subtitle
 * list starts null, and the getter returns the same reference that the setter stored, with no
 * copy.
 */
package com.valrorio.app.component.user.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One titled group of an application's attachments, by subtitle.
 */
public class UserApplyAttachment implements Serializable {
    private String title;// 分组标题
    private List<HouseApplySubtitleEntity> subtitleList;// 按子标题分的附件

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<HouseApplySubtitleEntity> getSubtitleList() {
        return subtitleList;
    }

    public void setSubtitleList(List<HouseApplySubtitleEntity> subtitleList) {
        this.subtitleList = subtitleList;
    }
}
