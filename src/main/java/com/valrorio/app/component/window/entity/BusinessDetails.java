/*
 * Gathers an application's item, numeric status, submit time, feedback and step history, all
 * read-only. feedback is a Comment whose star reads -1000 until it is set, and the history list
 * may be null.
 */
package com.valrorio.app.component.window.entity;

import java.util.List;

/**
 * 申报详情
 */
public class BusinessDetails {
    private Business itemExt;
    private int status;
    private String submitTime;
    private Comment feedback;
    private List<RecordProcess> operationHistoryList;

    public Business getItemExt() {
        return itemExt;
    }

    public int getStatus() {
        return status;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public Comment getFeedback() {
        return feedback;
    }

    public List<RecordProcess> getOperationHistoryList() {
        return operationHistoryList;
    }
}
