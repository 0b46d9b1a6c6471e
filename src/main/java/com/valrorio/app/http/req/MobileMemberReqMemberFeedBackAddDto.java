/*
 * Holds the text, the type and the attached file list of a new feedback entry.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;
import java.util.List;

public class MobileMemberReqMemberFeedBackAddDto implements Serializable {
    private String centent;
    private String type;
    private List<String> fileList;

    public String getCentent() {
        return centent;
    }

    public void setCentent(String centent) {
        this.centent = centent;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns the stored list itself rather than a copy, and the setter keeps the caller's list,
     * so changes made on either side are shared.
     */
    public List<String> getFileList() {
        return fileList;
    }

    public void setFileList(List<String> fileList) {
        this.fileList = fileList;
    }
}
