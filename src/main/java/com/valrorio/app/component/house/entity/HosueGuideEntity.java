/*
 * Plain holder for one housing guide list entry, pairing an image string with a title string; it
 * only stores and returns the two values.
 */
package com.valrorio.app.component.house.entity;

/**
 * 住房指南列表类
 */

public class HosueGuideEntity {
    private String imgEduction;//图片
    private String educationName;//标题

    public String getEducationName() {
        return educationName;
    }

    public void setEducationName(String educationName) {
        this.educationName = educationName;
    }

    public String getImgEduction() {
        return imgEduction;
    }

    public void setImgEduction(String imgEduction) {
        this.imgEduction = imgEduction;
    }


}
