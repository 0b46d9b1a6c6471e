/*
 * Describes one attachment by attchType with its display attchTypeName, a fileId and a fileType,
 * all strings. attchType and attchTypeName are set separately, so the class keeps no link between
 * a type code and its name. MobileHouseApplyResPreviewFamilyDto holds a list of these.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

public class MobileHouseApplyResAttchDto implements Serializable {
    private String attchType;
    private String attchTypeName;
    private String fileId;
    private String fileType;

    public String getAttchType() {
        return attchType;
    }

    public void setAttchType(String attchType) {
        this.attchType = attchType;
    }

    public String getAttchTypeName() {
        return attchTypeName;
    }

    public void setAttchTypeName(String attchTypeName) {
        this.attchTypeName = attchTypeName;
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
