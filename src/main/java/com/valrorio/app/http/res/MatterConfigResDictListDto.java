/*
 * Holds one entry of a dictionary list as value, label, number, content, remarks, an isOptional
 * flag and a templateFileId, all strings. The two derived checks read remarks and templateFileId
 * without changing them, so they reflect whatever the setters last stored.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

public class MatterConfigResDictListDto implements Serializable {
    private String content;
    /**
     * isOptional is a String, so the flag is whatever text was set, and nothing here converts it
     * to a boolean.
     */
    private String isOptional;
    private String label;
    private String number;
    private String remarks;
    private String templateFileId;
    private String value;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIsOptional() {
        return isOptional;
    }

    public void setIsOptional(String isOptional) {
        this.isOptional = isOptional;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getTemplateFileId() {
        return templateFileId;
    }

    public void setTemplateFileId(String templateFileId) {
        this.templateFileId = templateFileId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * True when remarks holds a web address (http or https), which is then shown as a help link.
     */
    public boolean isWebUrl() {
        return remarks != null && (remarks.startsWith("http://") || remarks.startsWith("https://"));
    }

    /**
     * True when a template file is attached, so the mail and download buttons are offered.
     */
    public boolean needDownloadTemplate() {
        // An empty string counts as no template, but the value is not trimmed, so " " gives true
        // while "" and null give false.
        return templateFileId != null && !templateFileId.isEmpty();
    }
}
