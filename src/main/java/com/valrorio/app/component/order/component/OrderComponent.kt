/*
 * A CC component registered under OrderConst.COMPONENT_ORDER that answers every call, regardless
 * of action, by returning the order index fragment under the key ACTION_GET_INDEX_ORDER.
 */
package com.valrorio.app.component.order.component

import com.billy.cc.core.component.CC
import com.billy.cc.core.component.CCResult
import com.billy.cc.core.component.IComponent
import com.valrorio.app.component.common.const_.OrderConst
import com.valrorio.app.component.order.fragment.OrderFragment
import com.valrorio.app.module.framework.BaseFragment

class OrderComponent : IComponent{

    override fun onCall(cc: CC): Boolean {
        var fragment = OrderFragment.getInstence()
        // The cast throws ClassCastException if the instance is not a BaseFragment.
        var baseFragment = fragment as BaseFragment
        CC.sendCCResult(cc.getCallId(), CCResult.success().addData(OrderConst.ACTION_GET_INDEX_ORDER, baseFragment))
        // False tells CC that the result was already sent within this call.
        return false
    }

    override fun getName(): String {
        return OrderConst.COMPONENT_ORDER
    }
}
