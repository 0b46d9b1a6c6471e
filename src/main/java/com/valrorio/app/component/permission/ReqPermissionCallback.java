package com.valrorio.app.component.permission;

/**
 * 权限请求结果回调
 */
public interface ReqPermissionCallback {

    /**
     * 全部权限已授予
     */
    void granted(String permission);

    /**
     * 有权限被拒绝；permanently 为 true 表示不会再弹出系统授权框
     */
    void denied(boolean permanently);
}
