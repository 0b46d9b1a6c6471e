/*
 * Serves a CC component named TestComponentConst.COMPONENT_TEST that gives callers a map of
 * freshly created test fragments. onCall builds the result and sends it with CC.sendCCResult
 * before it returns, so the caller gets it within the same call.
 */
package com.valrorio.app.component.test.one

import com.billy.cc.core.component.CC
import com.billy.cc.core.component.CCResult
import com.billy.cc.core.component.IComponent
import com.valrorio.app.component.common.const_.TestComponentConst
import com.valrorio.app.component.test.one.fragment.TestFirstFragment
import com.valrorio.app.component.test.one.fragment.TestFourFragment
import com.valrorio.app.component.test.one.fragment.TestSecondFragment
import com.valrorio.app.component.test.one.fragment.TestThirdFragment

class TestComponent :IComponent{
    override fun onCall(cc: CC): Boolean {
               // Only the index-fragment action gets fragments, keyed 0 to 3 as First, Second,
               // Third, Four. Any other action gets an empty map, still stored under the same data
               // key.
               val map = if(cc.actionName== TestComponentConst.ACTION_GET_INDEX_FRAGMENT){
                   mapOf(Pair<Int,Any>(0,TestFirstFragment.newInstance()),
                       Pair<Int,Any>(1,TestSecondFragment.newInstance()),
                       Pair<Int,Any>(2,TestThirdFragment.newInstance()),
                       Pair<Int,Any>(3,TestFourFragment.newInstance()))
               }else{
                   HashMap()
               }
              CC.sendCCResult(cc.callId,CCResult.success().addData(TestComponentConst.ACTION_GET_INDEX_FRAGMENT,map))
        // false tells CC that the result has already been sent above.
        return false
    }

    override fun getName(): String {
        return TestComponentConst.COMPONENT_TEST

    }
}
