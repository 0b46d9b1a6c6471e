/*
 * Holds one title/content line fixed at construction. Both parameters are Strings, so swapping
 * them compiles and shows the title as the content.
 */
package com.valrorio.app.component.user.entity;

/**
 * One title/content line of a rental record row.
 */
public class UserApplyRentListInfoEntity {
    private String title;
    private String content;

    public UserApplyRentListInfoEntity(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
