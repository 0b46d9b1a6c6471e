/*
 * Describes one attached file by three Strings: attchType, fileId and fileType.
 * MobileHouseApplyReqFamilyMemberDto keeps a list of these, one entry per file.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class MobileHouseApplyReqAttchDto implements Serializable {
    private String attchType;
    private String fileId;
    private String fileType;

    public String getAttchType() {
        return attchType;
    }

    public void setAttchType(String attchType) {
        this.attchType = attchType;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }
}
