/*
 * Holds the title and content strings of one message's detail, with plain accessors that store and
 * return them unchanged.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

public class MessageResInfoInfoDto implements Serializable {
    private String content;
    private String title;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
