package com.valrorio.app.http.upload;

/**
 * One uploaded file of an upload answer.
 */
public class UploadResDto {
    private String fileId;

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }
}
