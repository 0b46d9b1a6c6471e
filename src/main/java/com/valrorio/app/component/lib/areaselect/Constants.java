/*
 * Forwards a file path to the shared base URL helper to build a file URL.
 */
package com.valrorio.app.component.lib.areaselect;

import com.valrorio.app.component.common.utils.BaseUrl;

public class Constants {

    public static String getFileUrl(String path) {
        return BaseUrl.getFileUrl(path);
    }
}
