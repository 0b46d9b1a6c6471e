package com.valrorio.app.component.common.entitiy;

import java.io.Serializable;

/**
 * One picture of a picture list: its uploaded file id and the path or url it is shown from.
 */
public class TakePituresEntity implements Serializable {
    private String fileId;
    private String path;

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
