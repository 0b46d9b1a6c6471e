/*
 * Request holder for a cmsId and a parentCode, both Strings. Unlike the Cms request classes, it
 * does not implement Serializable.
 */
package com.valrorio.app.http.req;

public class MobileCmsArticleReqInfoDto {

    private String cmsId;
    private String parentCode;

    public String getCmsId() {
        return cmsId;
    }

    public void setCmsId(String cmsId) {
        this.cmsId = cmsId;
    }

    public String getParentCode() {
        return parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }
}
