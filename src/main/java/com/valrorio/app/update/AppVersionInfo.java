/*
 * Holds version update details: four private strings with getters and setters, plus three public
 * boolean flags.
 */
package com.valrorio.app.update;

/**
 * 版本更新信息
 */
public class AppVersionInfo {

    private String url;
    private String comment;
    private String fileName;
    private String versionName;
    /** 当前版本是否为故障版本 */
    public boolean curIsError;
    /** 是否强制更新 */
    public boolean force;
    /** 是否需要更新 */
    public boolean needUpdate;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    /**
     * force has a getter but no setter. Because the field is public, it is set by writing the
     * field directly.
     */
    public boolean isForce() {
        return force;
    }

    /**
     * needUpdate likewise has only a getter, and curIsError has no accessor at all, so it is read
     * through the field.
     */
    public boolean isNeedUpdate() {
        return needUpdate;
    }
}
