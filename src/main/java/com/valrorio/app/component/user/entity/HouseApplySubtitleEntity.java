/*
 * Groups a list of attachment records under one subtitle and a type string. Being Serializable, it
 * can be written out only while every list element is serializable too, which
 * HouseApplyAttchEntity is.
 */
package com.valrorio.app.component.user.entity;

import java.io.Serializable;
import java.util.List;

public class HouseApplySubtitleEntity implements Serializable {
    private String subtitle;//附件子标题
    private String type;
    private List<HouseApplyAttchEntity> attchList;

    public HouseApplySubtitleEntity(){}


    /**
     * Leaves type null until setType is called; the list is kept by reference, not copied.
     */
    public HouseApplySubtitleEntity(String subtitle, List<HouseApplyAttchEntity> attchList) {
        this.subtitle = subtitle;
        this.attchList = attchList;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public List<HouseApplyAttchEntity> getAttchList() {
        return attchList;
    }

    public void setAttchList(List<HouseApplyAttchEntity> attchList) {
        this.attchList = attchList;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
