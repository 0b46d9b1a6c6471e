/*
 * Has the same paging and sort fields as MessageReqInfoListDto, but typeList replaces the single
 * type, so one request can name several types. The list starts null and is stored by reference.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;
import java.util.List;

public class MessageReqInfoRecListDto implements Serializable {
    private String size;
    private String sortType;
    private String start;
    private List<String> typeList;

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

    public List<String> getTypeList() {
        return typeList;
    }

    public void setTypeList(List<String> typeList) {
        this.typeList = typeList;
    }
}
