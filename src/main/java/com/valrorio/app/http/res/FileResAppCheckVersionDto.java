/*
 * Result of an app version check: whether the running version is flagged as faulty, whether an
 * update exists and whether it is forced, plus the new version's file ID and description. Every
 * flag is a String holding "1" or "0" rather than a boolean, so readers compare text, and any
 * field not set stays null.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

/**
 * <p>Description: APP版本检测更新 </p>
 */
public class FileResAppCheckVersionDto implements Serializable {
    //当前是否为异常版本(1是/0否)
    private String currIsErr;
    //文件ID
    private String fileId;
    //是否强制更新(1是/0否)
    private String isMustUpdate;
    //是否有新版本(1有/0无)
    private String isNeedUpdate;
    //新版本信息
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
