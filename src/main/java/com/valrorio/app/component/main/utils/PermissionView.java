/*
 * Callback pair run after a permission request succeeds or fails.
 */
package com.valrorio.app.component.main.utils;

/**
 * 权限申请回调；
 * 申请权限成功或失败后执行对应代码
 */
public interface PermissionView {
    void onAuthSuccess();
    void onAuthFailure();
}
