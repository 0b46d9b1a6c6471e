/*
 * Request body for an article list that takes cmsTypeId and parentCode, a searchKey, start and
 * size, and sortType with sortField. Every field is a String with a plain getter and setter,
 * starts null and is never checked here. It differs from CmsReqArticleListDto in using searchKey,
 * cmsTypeId and parentCode instead of title, typeId, typeCode and state.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class MobileCmsArticleReqListDto implements Serializable {
    private String cmsTypeId;
    private String parentCode;
    private String searchKey;
    private String size;
    private String start;
    private String sortType;
    private String sortField;

    public String getCmsTypeId() {
        return cmsTypeId;
    }

    public void setCmsTypeId(String cmsTypeId) {
        this.cmsTypeId = cmsTypeId;
    }

    public String getParentCode() {
        return parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public String getSortField() {
        return sortField;
    }

    public void setSortField(String sortField) {
        this.sortField = sortField;
    }
}
