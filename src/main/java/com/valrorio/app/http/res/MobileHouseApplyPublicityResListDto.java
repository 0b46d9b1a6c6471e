/*
 * One entry in a list of public notices, pairing a notice ID with its title; both are strings and
 * start null.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

/**
 * <p>Description: 公示信息列表 </p>
 */
public class MobileHouseApplyPublicityResListDto implements Serializable {
    private String publicityId;
    private String title;

    public String getPublicityId() {
        return publicityId;
    }

    public void setPublicityId(String publicityId) {
        this.publicityId = publicityId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
