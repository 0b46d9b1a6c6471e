/*
 * Holds one type entry as typeId, queryCode and name strings. With no serialVersionUID declared,
 * Java computes one from the class shape, so adding or removing a field breaks reading earlier
 * serialized copies.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

public class CmsResTypeListDto implements Serializable {
    private String typeId;
    private String queryCode;
    private String name;

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getQueryCode() {
        return queryCode;
    }

    public void setQueryCode(String queryCode) {
        this.queryCode = queryCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
