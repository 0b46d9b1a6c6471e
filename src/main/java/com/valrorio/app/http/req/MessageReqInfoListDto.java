/*
 * Request body for a message list: paging through start and size, one type filter and a sortType,
 * all Strings that stay null until set. MessageReqInfoRecListDto has the same fields but takes a
 * list of types.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class MessageReqInfoListDto implements Serializable {
    private String size;
    private String sortType;
    private String start;
    private String type;

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
