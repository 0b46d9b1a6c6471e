/*
 * Holds the result of an app version check as five String fields with bare accessors; unlike most
 * classes in this package, it does not implement Serializable.
 */
package com.valrorio.app.http.res;

public class MobileResAppVersionCheckDto {
    private String currIsErr;
    private String fileId;
    /**
     * isMustUpdate and isNeedUpdate are separate strings, so nothing here stops them from
     * contradicting each other, and callers decide how to combine them.
     */
    private String isMustUpdate;
    private String isNeedUpdate;
    private String versionDesc;

    public String getCurrIsErr() {
        return currIsErr;
    }

    public void setCurrIsErr(String currIsErr) {
        this.currIsErr = currIsErr;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getIsMustUpdate() {
        return isMustUpdate;
    }

    public void setIsMustUpdate(String isMustUpdate) {
        this.isMustUpdate = isMustUpdate;
    }

    public String getIsNeedUpdate() {
        return isNeedUpdate;
    }

    public void setIsNeedUpdate(String isNeedUpdate) {
        this.isNeedUpdate = isNeedUpdate;
    }

    public String getVersionDesc() {
        return versionDesc;
    }

    public void setVersionDesc(String versionDesc) {
        this.versionDesc = versionDesc;
    }
}
