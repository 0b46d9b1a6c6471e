/*
 * List-row form of an application: id, item, numeric status and submit time, read-only, without
 * the feedback and history that BusinessDetails adds.
 */
package com.valrorio.app.component.window.entity;

/**
 * 申报记录
 */
public class BusinessRecord {
    private int id;
    private Business itemExt;
    private int status;
    private String submitTime;

    public int getId() {
        return id;
    }

    public Business getItemExt() {
        return itemExt;
    }

    public int getStatus() {
        return status;
    }

    public String getSubmitTime() {
        return submitTime;
    }
}
