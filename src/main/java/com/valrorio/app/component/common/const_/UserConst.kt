/*
 * Holds the user module's component string and seven action strings as plain vals on a companion
 * object, not const, so they cannot serve as annotation arguments.
 */
package com.valrorio.app.component.common.const_

class UserConst {
    companion object {
       /**
        * 用户 模块
        */
        val COMPONENT_USER="ComponentUser"
        val ACTION_GET_INDEX_USER="getIndexUser"
        val ACTION_MESSAGE="messagePage"
        val ACTION_APPLY_DETAIL="applyDetail"
        val ACTION_JUMP_TO_VERIFY="jumpToVerify"
        val ACTION_TALENT_APPLY_DETAIL = "applyTalentDetail"
        val ACTION_ALLOWANCE_APPLY_DETAIL = "applyAllowanceDetail"
        val ACTION_SUBSIDIES_APPLY_DETAIL = "applySubsidiesDetail"
    }
}
