/*
 * Carries a list of type names to look up. The list starts null and is stored by reference.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;
import java.util.List;

public class ConfigReqDictListDto implements Serializable {
    private List<String> typeList;

    public List<String> getTypeList() {
        return typeList;
    }

    public void setTypeList(List<String> typeList) {
        this.typeList = typeList;
    }
}
