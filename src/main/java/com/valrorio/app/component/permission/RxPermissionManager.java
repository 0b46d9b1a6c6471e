/*
 * Requests runtime permissions through RxPermissions and turns the combined outcome into a granted
 * or a denied callback.
 */
package com.valrorio.app.component.permission;

import android.app.Activity;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

/**
 * <p>请求危险权限</p>
 */
class RxPermissionManager implements PermissionManager {
    private Activity mActivity;
    private ReqPermissionCallback mCallback;


    RxPermissionManager(Activity activity) {
        this.mActivity = activity;
    }

    @Override
    public PermissionManager setPermissionCallback(ReqPermissionCallback callback) {
        this.mCallback = callback;
        return this;
    }

    @Override
    public void requestPermission(String... permission) {
        RxPermissions rxPermissions = new RxPermissions(mActivity);
        // requestEachCombined emits one Permission that sums up all the names. It is granted only
        // if every permission is granted, and it carries the rationale flag if any denied
        // permission can still be asked for again.
        rxPermissions.requestEachCombined(permission)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        // With no callback set, the result is dropped.
                        if (mCallback == null) {
                            return;
                        }
                        if (permission.granted) {
                            mCallback.granted("获取权限成功");
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // denied(false): at least one denied permission can still be requested
                            // again.
                            mCallback.denied(false);
                        } else {
                            // denied(true): denied with no rationale, meaning the system will not
                            // show the request dialog again for it.
                            mCallback.denied(true);
                        }
                    }
                });

    }
}
