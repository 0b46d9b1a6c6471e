/*
 * A CC component registered under PolicyConst.COMPONENT_POLICY that answers every call, whatever
 * the action, by sending back the policy index fragment under the key ACTION_GET_INDEX_POLICY,
 * synchronously.
 */
package com.valrorio.app.component.policy.component

import com.billy.cc.core.component.CC
import com.billy.cc.core.component.CCResult
import com.billy.cc.core.component.IComponent
import com.valrorio.app.component.common.const_.PolicyConst
import com.valrorio.app.component.policy.fragment.PolicyIndexFragment
import com.valrorio.app.module.framework.BaseFragment

class PolicyComponent : IComponent{

    override fun onCall(cc: CC): Boolean {
        var fragment = PolicyIndexFragment.getInstence()
        // The cast throws ClassCastException if the instance is not a BaseFragment.
        var baseFragment = fragment as BaseFragment
        CC.sendCCResult(cc.getCallId(), CCResult.success().addData(PolicyConst.ACTION_GET_INDEX_POLICY, baseFragment))
        // Returning false tells CC that the result was already sent synchronously above.
        return false
    }

    override fun getName(): String {
        return PolicyConst.COMPONENT_POLICY
    }
}
