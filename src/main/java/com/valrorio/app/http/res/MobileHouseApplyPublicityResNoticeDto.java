/*
 * Wraps the fileId string of a notice file, stored unchanged and null until set.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

public class MobileHouseApplyPublicityResNoticeDto implements Serializable {
    private String fileId;

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }
}
