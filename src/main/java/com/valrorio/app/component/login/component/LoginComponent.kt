/*
 * Exposes the login module to the CC component bus. onCall sends each known action name to one of
 * three handlers, and each handler replies through CC.sendCCResult with the caller's call id
 * before onCall returns. The handlers open the login screen, return a new login fragment, or
 * return the stored user info parsed into a LoginEntity.
 */
package com.valrorio.app.component.login.component

import android.app.Activity
import android.content.Intent
import com.alibaba.fastjson.JSON
import com.billy.cc.core.component.CC
import com.billy.cc.core.component.CCResult
import com.billy.cc.core.component.IComponent
import com.valrorio.app.component.common.const_.LoginComponentConst
import com.valrorio.app.component.common.utils.StorageHelper
import com.valrorio.app.component.login.activity.LoginMainActivity
import com.valrorio.app.component.login.fragment.LoginMainFragment
import com.valrorio.app.http.entity.LoginEntity
import java.util.HashMap

class LoginComponent : IComponent {
    override fun onCall(cc: CC): Boolean {
        when (cc.actionName) {
            LoginComponentConst.ACTION_LOGIN ->
                toLogin(cc)

            LoginComponentConst.ACTION_GET_LOGIN_FRAGMENT ->
                getLoginFragment(cc)

            LoginComponentConst.ACTION_GET_LOGIN_INFO ->
                getLoginInfo(cc)
        }
        // Returning false tells CC the result is not sent later. Every matched branch has already
        // sent its result, but an unmatched action name sends nothing here.
        return false
    }

    override fun getName(): String {
        return LoginComponentConst.COMPONENT_LOGIN
    }

    /**
     * 登录
     */
    fun toLogin(cc: CC) {
        val context = cc.context
        val intent = Intent(context, LoginMainActivity::class.java)
        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity context,
        // such as the application context.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
        CC.sendCCResult(cc.callId, CCResult.success())
    }

    fun getLoginFragment(cc: CC) {
        val data: MutableMap<String, Any> = HashMap()
        // The fragment is stored under the action name itself, so callers must read it back with
        // that same key. Each call builds a new instance.
        data[LoginComponentConst.ACTION_GET_LOGIN_FRAGMENT] = LoginMainFragment.newInstance()
        CC.sendCCResult(cc.callId, CCResult.success(data))
    }

    fun getLoginInfo(cc: CC) {
        var loginEntity: LoginEntity? = null
        try {
            loginEntity = JSON.parseObject(StorageHelper.getUserInfoJson(), LoginEntity::class.java)
        } catch (e: Exception) {
            print(e)
        } finally {
            // The finally block always reports success. A parse exception reaches the caller as a
            // success whose value is null, never as an error.
            CC.sendCCResult(cc.callId, CCResult.success(LoginComponentConst.ACTION_GET_LOGIN_INFO, loginEntity))
        }
    }
}
