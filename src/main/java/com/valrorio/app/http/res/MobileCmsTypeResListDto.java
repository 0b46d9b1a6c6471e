/*
 * Holds one article type as cmsTypeId, code and name strings. Code and id are separate fields with
 * plain accessors, so nothing here derives one from the other or checks that either is set.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

public class MobileCmsTypeResListDto implements Serializable {
    private String cmsTypeId;
    private String code;
    private String name;

    public String getCmsTypeId() {
        return cmsTypeId;
    }

    public void setCmsTypeId(String cmsTypeId) {
        this.cmsTypeId = cmsTypeId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
