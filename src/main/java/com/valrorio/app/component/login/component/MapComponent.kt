/*
 * Exposes the map screens to the CC component bus under the name in MapConst.TOMAP. onCall maps
 * each of three action names to a method that starts one activity and then replies success with
 * the caller's call id. The three launch methods differ only in the activity class they open.
 */
package com.valrorio.app.component.login.component

import android.app.Activity
import android.content.Intent
import com.billy.cc.core.component.CC
import com.billy.cc.core.component.CCResult
import com.billy.cc.core.component.IComponent
import com.valrorio.app.component.common.const_.MapConst
import com.valrorio.app.component.map.activity.DrawActivity
import com.valrorio.app.component.map.activity.MyActActivity
import com.valrorio.app.component.map.activity.SecondActivity

class MapComponent : IComponent {

    override fun getName(): String {
        return MapConst.TOMAP
    }

    override fun onCall(cc: CC): Boolean {
        when (cc.actionName) {
            MapConst.JUMP_TO_ACT ->
                toAct(cc)
            MapConst.JUMP_TO_MAP ->
                toMap(cc)
            MapConst.JUMP_TO_DRAW ->
                toDraw(cc)

        }
        // False marks the call as answered synchronously. Action names that match no branch fall
        // through, and no result is sent.
        return false
    }

    fun toMap(cc: CC) {
        val context = cc.context
        val intent = Intent(context, SecondActivity::class.java)
        // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a non-Activity context,
        // so the flag is added only in that case.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
        CC.sendCCResult(cc.callId, CCResult.success())
    }

    fun toDraw(cc: CC) {
        val context = cc.context
        val intent = Intent(context, DrawActivity::class.java)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
        CC.sendCCResult(cc.callId, CCResult.success())
    }
    /**
     * 跳转到活动
     */
    fun toAct(cc: CC) {
        val context = cc.context
        val intent = Intent(context, MyActActivity::class.java)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
        CC.sendCCResult(cc.callId, CCResult.success())
    }



}
