/*
 * A lazily created singleton that reads login state from StorageHelper. It reads the stored token,
 * and it parses the stored user JSON with fastjson into a LoginEntity. A user counts as logged in
 * when the token is non-empty. The remove methods clear the token, role and user info separately.
 */
package com.valrorio.app.component.common.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.valrorio.app.http.entity.LoginEntity;

public class UserInfoHelper {

    private static UserInfoHelper mInstance;

    private UserInfoHelper() {

    }

    public static UserInfoHelper getInstance() {
        if(mInstance == null) {
            synchronized (UserInfoHelper.class) {
                // Checked again inside the lock, so a thread that waited on the lock does not
                // create a second instance.
                if(mInstance == null) {
                    mInstance = new UserInfoHelper();
                }
            }
        }

        return mInstance;

    }

    public String getToken() {
        return StorageHelper.Companion.getToken();
    }

    public LoginEntity getUserInfoObject() {
        String json = StorageHelper.Companion.getUserInfoJson();

        if(!TextUtils.isEmpty(json)) {
            return JSON.parseObject(json, LoginEntity.class);
        }

        // Null when no user JSON is stored or it is empty.
        return null;
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(getToken());
    }

    public void removeToken() {
        StorageHelper.Companion.removeToken();
    }

    public void removeRole() {
        StorageHelper.Companion.removeLoginRole();
    }

    public void removeUserInfo() {
        StorageHelper.Companion.removeUserInfo();
    }

}
