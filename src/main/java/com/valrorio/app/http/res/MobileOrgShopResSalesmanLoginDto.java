/*
 * Returns a single token string from a salesman login, null until setToken is called.
 */
package com.valrorio.app.http.res;

import java.io.Serializable;

public class MobileOrgShopResSalesmanLoginDto implements Serializable {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
