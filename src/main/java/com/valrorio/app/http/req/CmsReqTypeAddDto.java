/*
 * Serializable request holder for adding a column: icon, push flag, name, parent id, query code
 * and sort order. Each is stored as a String with a plain getter and setter.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class CmsReqTypeAddDto  implements Serializable {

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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * The push flag is a String, not a boolean, so whatever text the caller sets is passed through
     * unchanged.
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

    /**
     * parentId is only a String; nothing here checks that it refers to an existing column.
     */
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

    /**
     * Sort order is text too, so any numeric meaning is up to the receiver.
     */
    public String getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }
}
