/*
 * Fluent builder that collects permission names and a callback for one Activity, then hands them
 * to a new RxPermissionManager when request() is called. Add permissions and set the callback
 * before calling request.
 */
package com.valrorio.app.component.permission;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionBuilder {
    private Activity mActivity;
    private ReqPermissionCallback mCallback;
    private List<String> mPermissionList;


    public PermissionBuilder(Activity activity) {
        this.mPermissionList = new ArrayList<>(2);
        if (activity == null) {
            // The check runs before any field is assigned, so a null Activity fails at
            // construction rather than later in request().
            throw  new IllegalStateException("Activity不能为null");
        }
        this.mActivity = activity;
    }


    public PermissionBuilder addPermission(String... permissions) {
        // A null array is rejected, but a call with no arguments passes an empty array and adds
        // nothing.
        if (permissions == null) {
            throw  new IllegalStateException("请添加要请求的权限");
        }
        mPermissionList.addAll(Arrays.asList(permissions));
        return this;
    }


    public PermissionBuilder setCallback(ReqPermissionCallback callback) {
        this.mCallback = callback;
        return this;
    }


    public void request() {
        PermissionManager permissionManager = new RxPermissionManager(mActivity);
        // A null callback is passed through as is; the manager then drops every result.
        permissionManager.setPermissionCallback(mCallback);
        permissionManager.requestPermission(mPermissionList.toArray(new String[mPermissionList.size()]));
    }
}
