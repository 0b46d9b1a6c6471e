/*
 * One entry of an application's history, holding date, owner and content strings, with getters
 * only.
 */
package com.valrorio.app.component.jwt.json;

import java.io.Serializable;

/**
 * 申请的Sub History
 */

public class History implements Serializable {

    private String date;
    private String owner;
    private String content;

    public String getDate() {
        return date;
    }

    public String getOwner() {
        return owner;
    }

    public String getContent() {
        return content;
    }
}
