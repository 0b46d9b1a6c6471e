/*
 * One read-only progress step; operation is an int, while time and number are kept as text.
 */
package com.valrorio.app.component.window.entity;

/**
 * 申报进度
 */
public class RecordProcess {
    private String time;
    private String operationName;
    private int operation;
    private String number;

    public String getTime() {
        return time;
    }

    public String getOperationName() {
        return operationName;
    }

    public int getOperation() {
        return operation;
    }

    public String getNumber() {
        return number;
    }
}
