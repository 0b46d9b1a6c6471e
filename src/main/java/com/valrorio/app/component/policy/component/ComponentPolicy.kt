/*
 * A CC component named "ComponentPolicy" that, on any call, starts PolicyClassificationActivity
 * from the caller's context and then reports success with no data.
 */
package com.valrorio.app.component.policy.component

import android.content.Intent

import com.billy.cc.core.component.CC
import com.billy.cc.core.component.CCResult
import com.billy.cc.core.component.IComponent
import com.valrorio.app.component.policy.activity.PolicyClassificationActivity

class ComponentPolicy : IComponent{

    override fun onCall(cc: CC): Boolean {
        var context = cc.getContext()
        var intent = Intent(context, PolicyClassificationActivity::class.java)
        context.startActivity(intent)
        // The success result is sent right after the start request.
        CC.sendCCResult(cc.getCallId(), CCResult.success())
        return false
    }

    override fun getName(): String {
        return "ComponentPolicy"
    }
}
