package com.valrorio.app.component.found.entity;

import java.util.List;

/**
 * One group of the discovery catalogue: a title and its apps.
 */
public class IndexEntity {

    private String title;
    private List<IndexSubEntity> mList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<IndexSubEntity> getmList() {
        return mList;
    }

    public void setmList(List<IndexSubEntity> mList) {
        this.mList = mList;
    }
}
