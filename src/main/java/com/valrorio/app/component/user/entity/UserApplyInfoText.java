/*
 * Key/value pair whose two Strings are fixed by the constructor, since the class offers getters
 * only.
 */
package com.valrorio.app.component.user.entity;

/**
 * One key/value line of an application's details.
 */
public class UserApplyInfoText {
    private String key;
    private String value;

    public UserApplyInfoText(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
