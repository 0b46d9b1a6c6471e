/*
 * Returns the stored member info, re-parsed from StorageHelper's user JSON on every call, so
 * results follow the latest stored data.
 */
package com.valrorio.app.component.common.utils;

import com.alibaba.fastjson.JSON;
import com.valrorio.app.http.res.MobileMemberResInfoDto;

/**
 * 用户帮助模型
 */
public class UserModel {

    private static String token = "";
	private static MobileMemberResInfoDto info;

	public static MobileMemberResInfoDto getUserInfo() {
        setDate();
		return info;
	}

    public static String getToken() {
        setDate();
        // The token comes from the parsed member info and not from the separately stored token. It
        // is null when no user JSON is stored.
        return info == null ? null : info.getLoginToken();
    }

    private static void setDate() {
        String userInfo = StorageHelper.Companion.getUserInfoJson();
        if(userInfo != null) {
            info = JSON.parseObject(userInfo, MobileMemberResInfoDto.class);
        }else{
            info = null;
        }
    }

}
