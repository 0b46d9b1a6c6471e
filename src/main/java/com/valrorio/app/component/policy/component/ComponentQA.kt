/*
 * A CC component named "ComponentQA" that, on any call, starts AutoQaActivity from the caller's
 * context and then reports success with no data.
 */
package com.valrorio.app.component.policy.component

import android.content.Intent

import com.billy.cc.core.component.CC
import com.billy.cc.core.component.CCResult
import com.billy.cc.core.component.IComponent
import com.valrorio.app.component.qa.activity.AutoQaActivity
import com.valrorio.app.http.entity.LoginEntity

class ComponentQA : IComponent{

    override fun onCall(cc: CC): Boolean {
        var context = cc.getContext()
        var intent = Intent(context, AutoQaActivity::class.java)
        context.startActivity(intent)
        CC.sendCCResult(cc.getCallId(), CCResult.success())
        return false
    }

    override fun getName(): String {
        return "ComponentQA"
    }

    /**
     * This makes a synchronous CC call to the component "CompnentLogin" with action getLoginInfo
     * and reads the "getLoginInfo" item. It throws NullPointerException with an empty message when
     * that item is absent.
     */
    private fun getLoginInfo(): LoginEntity {
        var loginEntity = CC.obtainBuilder("CompnentLogin")
                .setActionName("getLoginInfo")
                .build().call().getDataItem<LoginEntity>("getLoginInfo", null)
        return loginEntity ?: throw NullPointerException("")
    }
}
