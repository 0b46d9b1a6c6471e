/*
 * Entry point of the found component for the CC call framework. onCall dispatches on the call's
 * action name: it starts the card activity, starts the shop-index activity, returns a
 * FoundIndexFragment instance as result data, or answers any other action with a plain success.
 * Each branch sends its CCResult before onCall returns false.
 */
package com.valrorio.app.component.found.component

import android.app.Application
import android.content.Context
import android.content.Intent
import com.billy.cc.core.component.CC
import com.billy.cc.core.component.CCResult
import com.billy.cc.core.component.IComponent
import com.valrorio.app.component.common.const_.FoundConst
import com.valrorio.app.component.found.activity.FoundCardActivity
import com.valrorio.app.component.found.activity.FoundShopIndexActivity
import com.valrorio.app.component.found.fragment.FoundIndexFragment

class FoundComponent : IComponent{
    override fun getName(): String {
        return FoundConst.COMPONENT_FOUND
    }

    override fun onCall(cc: CC): Boolean {
        if (FoundConst.ACTION_GET_FOUND_CARD == cc.actionName) {
            toJumpCardFragment(cc)
        } else if (FoundConst.ACTION_TO_SHOP_INDEX == cc.actionName) {
            toShopIndexFragment(cc)
        } else if (FoundConst.ACTION_GET_INDEX_FOUND ==cc.actionName){
            // The fragment is returned with the action name itself as its data key.
            CC.sendCCResult(cc.callId, CCResult.success().addData(FoundConst.ACTION_GET_INDEX_FOUND, FoundIndexFragment.getInstence()))
        } else {
            CC.sendCCResult(cc.callId, CCResult.success())
        }
        return false
    }

    /**
     * Passes the typeId and appId call parameters on as the keyTypeId and keyAppId extras, using
     * an empty string for any the caller left out.
     */
    fun toJumpCardFragment(cc: CC) {
        val context: Context = cc.context
        val intent = Intent(context, FoundCardActivity::class.java)
        intent.putExtra("keyTypeId", cc.getParamItem<String>("typeId", ""))
        intent.putExtra("keyAppId", cc.getParamItem<String>("appId", ""))
        // An Application context is not an Activity, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK; an Activity context starts it in its current task.
        if (context is Application) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
        CC.sendCCResult(cc.callId, CCResult.success())
    }

    fun toShopIndexFragment(cc: CC) {
        val context: Context = cc.context
        val intent = Intent(context, FoundShopIndexActivity::class.java)
        if (context is Application) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
        CC.sendCCResult(cc.callId, CCResult.success())
    }

}
