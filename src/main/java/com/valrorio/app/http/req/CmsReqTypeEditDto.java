/*
 * Holds the same six fields as CmsReqTypeAddDto plus typeId, which names the column being edited.
 * Every value is a String with a plain accessor, and the class is Serializable.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class CmsReqTypeEditDto implements Serializable {

    //栏目图标
    private String icon;
    //是否推送
    private String isPush;
    //栏目名称
    private String name;
    //父栏目ID
    private String parentId;
    //查询码
    private String queryCode;
    //排序
    private String sortOrder;
    //栏目id
    private String typeId;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * As in the add request, the push flag is free text rather than a boolean.
     */
    public String getIsPush() {
        return isPush;
    }

    public void setIsPush(String isPush) {
        this.isPush = isPush;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getQueryCode() {
        return queryCode;
    }

    public void setQueryCode(String queryCode) {
        this.queryCode = queryCode;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    /**
     * typeId is the only field not found in CmsReqTypeAddDto. Without it, the request carries no
     * column id.
     */
    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}
