/*
 * Routes CC calls sent to UserConst.COMPONENT_USER. One action returns the user index fragment as
 * result data. The other listed actions open a user activity with cc.context and then report a
 * plain success. onCall dispatches on cc.actionName to a private handler, and each handler calls
 * CC.sendCCResult itself before onCall returns false, so every listed action answers
 * synchronously. Activity parameters are read from the call by string key and passed straight to
 * each activity's start method.
 */
package com.valrorio.app.component.user.component

import com.billy.cc.core.component.CC
import com.billy.cc.core.component.CCResult
import com.billy.cc.core.component.IComponent
import com.valrorio.app.component.common.const_.UserConst
import com.valrorio.app.component.user.activity.UserMessageActivity
import com.valrorio.app.component.user.activity.UserVerifyActivity
import com.valrorio.app.component.user.activity.applyAcivity.UserAllowanceApplyDetailActivity
import com.valrorio.app.component.user.activity.applyAcivity.UserApplyDetaiActivity
import com.valrorio.app.component.user.activity.applyAcivity.UserSubsidiesApplyDetailActivity
import com.valrorio.app.component.user.activity.applyAcivity.UserTalentApplyDetailActivity
import com.valrorio.app.component.user.fragment.UserIndexFragment
import com.valrorio.app.module.framework.BaseFragment

class UserComponent :IComponent{
    override fun onCall(cc: CC): Boolean {
        when(cc.actionName){
            UserConst.ACTION_GET_INDEX_USER->{
                getIndexUser(cc)
            }
            UserConst.ACTION_JUMP_TO_VERIFY->{
                jumpToVerify(cc)
            }
            UserConst.ACTION_MESSAGE->{
                messagePage(cc)
            }
            UserConst.ACTION_APPLY_DETAIL->{
                applyDetali(cc)
            }
            UserConst.ACTION_TALENT_APPLY_DETAIL->{
                applyTalentDateils(cc)
            }
            UserConst.ACTION_SUBSIDIES_APPLY_DETAIL->{
                applySubsidiesDateils(cc)
            }
            UserConst.ACTION_ALLOWANCE_APPLY_DETAIL->{
                applyAllowanceDateils(cc)
            }

        }
        return false
    }

    private fun applyAllowanceDateils(cc: CC) {
        // matterId is read as a String and forwarded as is. The talent, subsidies and allowance
        // handlers all have this shape and differ only in the activity they start.
        UserAllowanceApplyDetailActivity.start(cc.context,cc.getParamItem<String>("matterId"))
        CC.sendCCResult(cc.callId,CCResult.success())
    }

    private fun applySubsidiesDateils(cc: CC) {
        UserSubsidiesApplyDetailActivity.start(cc.context,cc.getParamItem<String>("matterId"))
        CC.sendCCResult(cc.callId,CCResult.success())
    }

    private fun applyTalentDateils(cc: CC) {
        UserTalentApplyDetailActivity.start(cc.context,cc.getParamItem<String>("matterId"))
        CC.sendCCResult(cc.callId,CCResult.success())
    }

    private fun applyDetali(cc: CC) {
        // Five params are read by key and passed by position in this order: applyId, houseId,
        // residencePermit, villageName, houseSelectionNotice. Reordering them changes what the
        // activity receives.
        UserApplyDetaiActivity.start(cc.context,cc.getParamItem<String>("applyId"),cc.getParamItem<String>("houseId"),cc.getParamItem<String>("residencePermit"),cc.getParamItem<String>("villageName"),cc.getParamItem<String>("houseSelectionNotice"))
        CC.sendCCResult(cc.callId,CCResult.success())
    }

    override fun getName(): String {
        return UserConst.COMPONENT_USER
    }

    private fun getIndexUser(cc: CC) {

        // The cast throws ClassCastException if getInstance returns something that is not a
        // BaseFragment.
        val fragment = UserIndexFragment.getInstance() as BaseFragment
        // The fragment is stored under the action name itself, and callers must read it back with
        // that same key.
        CC.sendCCResult(cc.callId,CCResult.success().addData(UserConst.ACTION_GET_INDEX_USER,fragment))
    }
    private fun jumpToVerify(cc: CC) {
        UserVerifyActivity.start(cc.context)
        CC.sendCCResult(cc.callId,CCResult.success())
    }
    private fun messagePage(cc: CC) {
        UserMessageActivity.start(cc.context)
        CC.sendCCResult(cc.callId,CCResult.success())
    }

}
