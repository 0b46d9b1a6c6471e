/*
 * Answers login questions for other components: it opens the login screen and reads login details
 * through the CC component bus under "CompnentLogin", while token and customer state come from
 * StorageHelper. Each getter calls loginInfo afresh, making its own CC call.
 */
package com.valrorio.app.component.common.utils

import android.app.Activity
import android.text.TextUtils

import com.billy.cc.core.component.CC
import com.valrorio.app.http.entity.LoginEntity

class LoginUtil {

    fun toLogin(){
        CC.obtainBuilder("CompnentLogin")
                .setActionName("ActionToLogin")
                .build()
                .call()
    }
    /**
     * Same action as toLogin(), but passes the activity as the CC context.
     */
    fun toLogin(activity: Activity){
        CC.obtainBuilder("CompnentLogin")
                .setContext(activity)
                .setActionName("ActionToLogin")
                .build()
                .call()
    }

    fun isLogin(): Boolean {
        // Logged in means a non-empty stored token, so null and "" both count as logged out.
        return !TextUtils.isEmpty(StorageHelper.getToken())
    }

    fun isCustomer():Boolean{
        if (StorageHelper.isCustomerLogin()){
            return true
        }else{
            return false
        }
    }

    fun loginInfo(): LoginEntity {
        // If the reply has no "getLoginInfo" item, a new empty LoginEntity is returned.
        return CC.obtainBuilder("CompnentLogin")
                .setActionName("getLoginInfo")
                .build()
                .call()
                .getDataItem<LoginEntity>("getLoginInfo",LoginEntity())
    }
    /**
     * 是否通过实名认证
     */
    fun isRealNamePassed():Boolean{
        val loginEntity = loginInfo()
        // Needs both a token and realState "passed"; loginInfo is called even when there is no
        // token.
        return isLogin()
                && loginEntity.realState == "passed"
    }

    /**
     * 获取身份证号码
     */
    fun getIdCardNo():String{
        val loginEntity = loginInfo()
        return loginEntity.idcardNo?:""
    }

    /**
     * 获取手机号
     */
    fun getPhone():String{
        val loginEntity = loginInfo()
        // The phone number is read from account, and null gives an empty string.
        return loginEntity.account?:""
    }

}
