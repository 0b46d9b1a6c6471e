/*
 * Builds one runtime-permission request from a shared singleton. init sets the callback view and
 * empties the list, addPermission appends names, and requestPermissions passes them all to a
 * PermissionBuilder and then resets both. Because every caller shares one instance, each request
 * must run init, then addPermission, then requestPermissions, without another caller in between.
 */
package com.valrorio.app.component.main.utils;

import android.app.Activity;

import com.valrorio.app.component.permission.PermissionBuilder;
import com.valrorio.app.component.permission.ReqPermissionCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限申请：收集要申请的权限，一次请求，结果回调给 PermissionView
 */
public class PermissionPresenter {

    private static final PermissionPresenter instance = new PermissionPresenter();

    private PermissionView mView;
    private List<String> mPermissions = new ArrayList<>();

    private PermissionPresenter() {
    }

    public static PermissionPresenter getInstance() {
        return instance;
    }

    /**
     * 设置回调并清空上次添加的权限
     */
    public PermissionPresenter init(PermissionView view) {
        mView = view;
        mPermissions.clear();
        return this;
    }

    public PermissionPresenter addPermission(String permission) {
        mPermissions.add(permission);
        return this;
    }

    public void requestPermissions(Activity activity) {
        // The view is copied into a local so the callbacks can still reach it after mView is set
        // to null at the end of this method.
        final PermissionView view = mView;
        new PermissionBuilder(activity)
                .addPermission(mPermissions.toArray(new String[0]))
                .setCallback(new ReqPermissionCallback() {
                    @Override
                    public void granted(String permission) {
                        // The permission name is not examined, so any granted callback reports
                        // success to the view.
                        if (view != null) {
                            view.onAuthSuccess();
                        }
                    }

                    @Override
                    public void denied(boolean permanently) {
                        if (view != null) {
                            view.onAuthFailure();
                        }
                    }
                })
                .request();
        // The list and view are reset right after request is called. A second requestPermissions
        // without a new init sends an empty list and has no view to notify.
        mPermissions.clear();
        mView = null;
    }
}
