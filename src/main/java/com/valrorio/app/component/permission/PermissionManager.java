/*
 * setPermissionCallback returns the manager, so setting the callback and requesting can be
 * chained.
 */
package com.valrorio.app.component.permission;

/**
 * 请求危险权限
 */
public interface PermissionManager {

    PermissionManager setPermissionCallback(ReqPermissionCallback callback);

    void requestPermission(String... permission);
}
