/*
 * Answers CC component calls by collecting the four tab fragments of the main page from other
 * registered components. Each fragment comes from a CC call to the house, found, policy and user
 * components in turn, and is keyed 0 to 3 in that order. The map is returned under
 * MainPageConst.ACTION_GET_INDEX_MAINPAGE.
 */
package com.valrorio.app.component.main.component

import com.billy.cc.core.component.CC
import com.billy.cc.core.component.CCResult
import com.billy.cc.core.component.IComponent
import com.valrorio.app.component.common.const_.FoundConst
import com.valrorio.app.component.common.const_.HouseConst
import com.valrorio.app.component.common.const_.MainPageConst
import com.valrorio.app.component.common.const_.PolicyConst
import com.valrorio.app.component.common.const_.UserConst
import com.valrorio.app.module.framework.BaseFragment

import java.util.HashMap

class MainComponent: IComponent{
    override fun getName() = MainPageConst.COMPONENT_MAINPAGE
    /**
     * The action name in cc is never checked, so every call builds and returns the same map.
     */
    override fun onCall(cc: CC): Boolean {
        //对外提供  主界面所需要的index fragment
        var map = HashMap<Int, BaseFragment>()

        //注意！这里是通过CC框架 调用其他已注册组件的
        map[0] = CC.obtainBuilder(HouseConst.COMPONENT_HOUSE)
                .setActionName(HouseConst.ACTION_GET_INDEX_MAIN_PAGE)
                .build()
                .call()
                .getDataItem(HouseConst.ACTION_GET_INDEX_MAIN_PAGE)

        map[1] = CC.obtainBuilder(FoundConst.COMPONENT_FOUND)
                .setActionName(FoundConst.ACTION_GET_INDEX_FOUND)
                .build()
                .call()
                .getDataItem(FoundConst.ACTION_GET_INDEX_FOUND)

        map[2] = CC.obtainBuilder(PolicyConst.COMPONENT_POLICY)
                .setActionName(PolicyConst.ACTION_GET_INDEX_POLICY)
                .build()
                .call()
                .getDataItem(PolicyConst.ACTION_GET_INDEX_POLICY)

        map[3] = CC.obtainBuilder(UserConst.COMPONENT_USER)
                .setActionName(UserConst.ACTION_GET_INDEX_USER)
                .build()
                .call()
                .getDataItem(UserConst.ACTION_GET_INDEX_USER)

        val result = CCResult.success().addData(MainPageConst.ACTION_GET_INDEX_MAINPAGE, map)

        CC.sendCCResult(cc.callId,result)
        // Returning false tells CC that the result was already sent through sendCCResult, so CC
        // does not wait for a later asynchronous one.
        return false
    }

}
