/*
 * Builds file URLs by joining a shared host, a fixed read or download path and a file id. baseHost
 * is public, static and starts empty, so whatever value it holds when a method runs goes into
 * every URL built. getFileAction returns the read prefix alone, and the other two methods append
 * an id when one is given.
 */
package com.valrorio.app.component.common.utils;

import android.text.TextUtils;

/**
 * 基础路径相关
 */
public class BaseUrl {
    /**
     * While empty, the methods return host-less paths, e.g.
     * talent-room-file/mobile/MobileFile/read?fileId=42 for id 42.
     */
    public static String baseHost = "";
    /**
     * Common
     */
    public static String fileReadAction = "talent-room-file/mobile/MobileFile/read?fileId=";
    public static String fileDownloadFileAction="talent-room-file/mobile/MobileFile/download?fileId=";

    public BaseUrl() {
    }

    /**
     * Description:获取文件路径前缀
     */
    public static String getFileAction() {
        return baseHost + fileReadAction;
    }

    /**
     * Description:获取完整图片URL,注意，只能获得读取路局，在图片控件显示相关
     *
     * @param fileId
     */
    public static String getFileUrl(String fileId) {
        StringBuilder sb = new StringBuilder();
        sb.append(baseHost);
        sb.append(fileReadAction);
        // A null or empty id leaves the prefix ending in fileId=, identical to getFileAction().
        if (!TextUtils.isEmpty(fileId)) {
            sb.append(fileId);
        }
        return sb.toString();
    }

    /**
     * Description:获取完整下载文件URL
     *
     * @param fileId
     */
    public static String getDownloadFileUrl(String fileId) {
        StringBuilder sb = new StringBuilder();
        sb.append(baseHost);
        // Same steps as getFileUrl, with the download path in place of the read path.
        sb.append(fileDownloadFileAction);
        if (!TextUtils.isEmpty(fileId)) {
            sb.append(fileId);
        }
        return sb.toString();
    }
}
