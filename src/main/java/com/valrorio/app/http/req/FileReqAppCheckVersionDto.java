/*
 * Sends the app's version as two Strings, versionCode and versionName. Each is null until set, and
 * neither is compared or parsed here.
 */
package com.valrorio.app.http.req;

import java.io.Serializable;

public class FileReqAppCheckVersionDto implements Serializable {
    private String versionCode;
    private String versionName;

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
