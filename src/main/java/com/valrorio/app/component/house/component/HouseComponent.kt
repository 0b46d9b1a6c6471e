/*
 * Routes calls made through the CC component framework to the house module's screens, using the
 * call's action name. onCall dispatches to one handler per action, and each handler reads typed
 * parameters from the call and starts an activity. Each handler then reports success with
 * CC.sendCCResult. An action with no handler gets a fragment back in the result instead of opening
 * a screen. getName gives the component name that callers use to reach it.
 */
package com.valrorio.app.component.house.component

import android.app.Application
import android.content.Context
import android.content.Intent

import com.billy.cc.core.component.CC
import com.billy.cc.core.component.CCResult
import com.billy.cc.core.component.IComponent
import com.valrorio.app.component.common.const_.HouseConst
import com.valrorio.app.component.house.activity.HouseAllowanceApplyActivity
import com.valrorio.app.component.house.activity.HouseApplyActivity
import com.valrorio.app.component.house.activity.HouseDetailActivity
import com.valrorio.app.component.house.activity.HouseFutureActivity
import com.valrorio.app.component.house.activity.HouseListActivity
import com.valrorio.app.component.house.activity.HouseSendMeailActivity
import com.valrorio.app.component.house.activity.HouseSubsidiesApplyActivity
import com.valrorio.app.component.house.activity.HouseTableDateilsActivity
import com.valrorio.app.component.house.activity.HouseTalentApplyActivity
import com.valrorio.app.component.house.activity.HouseVillageActivity
import com.valrorio.app.component.house.activity.SweepActivity
import com.valrorio.app.component.house.fragment.HouseFragment
import com.valrorio.app.component.house.fragment.MainPageFragment2
import com.valrorio.app.http.res.MobileHouseApplyResPreviewDto
import com.valrorio.app.http.res.MobileHouseResHouseInfoDto
import com.valrorio.app.http.res.MobileMatterResLifeAllowancePreviewDto
import com.valrorio.app.http.res.MobileMatterResRentalSubsidyPreviewDto
import com.valrorio.app.http.res.MobileMatterResTalentIdentificationPreviewDto
import com.valrorio.app.module.framework.BaseFragment

class HouseComponent : IComponent {
    override fun onCall(cc: CC): Boolean {
        // The fragment is chosen before dispatch but is only used by the else branch below.
        var mainPageFragment: BaseFragment
        if (cc.actionName == HouseConst.ACTION_GET_INDEX_HOUSE) {
            mainPageFragment = HouseFragment.getInstance()
        } else {
            mainPageFragment = MainPageFragment2.getInstence()
        }
        // The first matching branch wins, so each action runs exactly one handler.
        when (cc.actionName) {
            HouseConst.ACTION_GET_INDEX_HOUSE -> toLogin(cc)
            HouseConst.ACTION_GET_INDEX_HOUSE_DETAIL -> toDetail(cc)
            HouseConst.ACTION_GET_INDEX_VILLAGE_DETAIL -> toDetailVillage(cc)
            HouseConst.ACTION_TO_SEND_EMAIL -> toSendMaill(cc)
            HouseConst.ACTION_TO_PERMIT_EMAIL -> toEmailPermit(cc)
            HouseConst.ACTION_TALENT_EMAIL -> totalentEmail(cc)
            HouseConst.ACTION_TO_PERMIT_EMAIL -> toEmailPermit(cc)

            HouseConst.ACTION_TO_APPLY -> toApply(cc)
            HouseConst.ACTION_FUTURE -> toFuture(cc)
            HouseConst.ACTION_TALENT_APPLY -> talentApply(cc)
            HouseConst.ACTION_SUBSIDIES_APPLY -> subaidiesApply(cc)
            HouseConst.ACTION_ALLOWANCE_APPLY -> allowanceApply(cc)
            HouseConst.ACTION_TABLE_DATEILS -> tableDateils(cc)

            HouseConst.ACTION_SWEEP_CODE -> toSweep(cc)
            else -> {
                // ACTION_GET_INDEX_HOUSE is always caught by the toLogin branch. So this branch
                // only ever returns the MainPageFragment2 instance, under the key
                // ACTION_GET_INDEX_MAIN_PAGE.
                CC.sendCCResult(cc.callId,
                        CCResult.success().addData(HouseConst.ACTION_GET_INDEX_MAIN_PAGE, mainPageFragment))
            }
        }
        // Returning false tells CC the result is not sent later on another thread. This holds
        // because every branch has already called CC.sendCCResult before onCall returns.
        return false
    }

    override fun getName(): String {
        return HouseConst.COMPONENT_HOUSE
    }

    /**
     * This opens the house list screen, whatever the handler's name suggests.
     */
    fun toLogin(cc: CC) {
        val context: Context = cc.context
        val intent = Intent(context, HouseListActivity::class.java)
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK. The caller's context is only an Activity when the call came from
        // one.
        if (context is Application) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
        CC.sendCCResult(cc.callId, CCResult.success())
    }

    fun toDetail(cc: CC) {
        val context: Context = cc.context
        val intent = Intent(context, HouseDetailActivity::class.java)
        if (context is Application) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // The non-null cast makes HOUSEID required: if it is missing or not a String, the cast
        // throws before the activity starts or any result is sent.
        intent.putExtra("HOUSEID", cc.getParamItem("HOUSEID") as String)
        context.startActivity(intent)
        CC.sendCCResult(cc.callId, CCResult.success())
    }

    fun toDetailVillage(cc: CC) {
        val context: Context = cc.context
        val intent = Intent(context, HouseVillageActivity::class.java)
        if (context is Application) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // VILLAGEID is required in the same way as HOUSEID in toDetail.
        intent.putExtra("VILLAGEID", cc.getParamItem("VILLAGEID") as String)
        context.startActivity(intent)
        CC.sendCCResult(cc.callId, CCResult.success())
    }

    /**
     * 发送邮件/邮箱修改
     */
    fun toSendMaill(cc: CC) {
        val context: Context = cc.context
        // Each default argument repeats the same lookup, so an absent key still yields no value.
        // The generic return type is inferred from the parameter types of start.
        HouseSendMeailActivity.start(
                context,
                cc.getParamItem("emailType", cc.getParamItem("emailType")),
                cc.getParamItem("applyId", cc.getParamItem("applyId"))
        )
        CC.sendCCResult(cc.callId, CCResult.success())
    }

    /**
     * 邮件许可
     */
    fun toEmailPermit(cc: CC) {
        val context: Context = cc.context
        HouseSendMeailActivity.start(
                context, cc.getParamItem("emailType", cc.getParamItem("emailType")),
                cc.getParamItem("applyId", cc.getParamItem("applyId"))
        )
        CC.sendCCResult(cc.callId, CCResult.success())
    }

    /**
     * 引进人才邮箱
     * applyClass
     * matterId
     */
    fun totalentEmail(cc: CC) {
        val context: Context = cc.context
        // start1 takes applyClass and matterId instead of emailType and applyId. Otherwise it
        // reports success the same way as the other mail handlers.
        HouseSendMeailActivity.start1(
                context,
                cc.getParamItem("applyClass", cc.getParamItem("applyClass")),
                cc.getParamItem("matterId", cc.getParamItem("matterId"))
        )
        CC.sendCCResult(cc.callId, CCResult.success())
    }

    /**
     * 跳转到申请界面
     */
    fun toApply(cc: CC) {
        var context: Context = cc.context
        // preview, houseInfo and type are all cast as non-null. All three must be present with
        // these exact types, or the cast throws.
        var previewDto = cc.getParamItem("preview") as MobileHouseApplyResPreviewDto
        var houseInfo = cc.getParamItem("houseInfo") as MobileHouseResHouseInfoDto
        var type = cc.getParamItem("type") as String
        HouseApplyActivity.start(context, previewDto, houseInfo, type)
        CC.sendCCResult(cc.callId, CCResult.success())
    }

    /**
     * 跳转到上传材料界面
     */
    fun toFuture(cc: CC) {
        var context = cc.context
        // size must be present as an Int. type and previewDto use nullable casts, so either may be
        // left out.
        var size = cc.getParamItem("size") as Int
        var type = cc.getParamItem("type") as String?
        var previewDto = cc.getParamItem("previewDto") as MobileHouseApplyResPreviewDto?
        HouseFutureActivity.start(context, size, type, previewDto)
        CC.sendCCResult(cc.callId, CCResult.success())
    }

    /**
     * 跳转到人才引进的申请界面
     */
    fun talentApply(cc: CC) {
        var context: Context = cc.context
        // Each apply handler expects a preview DTO of its own type; passing another matter's
        // preview to this key throws a ClassCastException.
        var preview = cc.getParamItem("preview") as MobileMatterResTalentIdentificationPreviewDto
        HouseTalentApplyActivity.start(context, preview)
        CC.sendCCResult(cc.callId, CCResult.success())
    }

    /**
     * 跳转到租赁补贴的申请界面
     */
    private fun subaidiesApply(cc: CC) {
        var context: Context = cc.context
        var preview = cc.getParamItem("preview") as MobileMatterResRentalSubsidyPreviewDto
        HouseSubsidiesApplyActivity.start(context, preview)
        CC.sendCCResult(cc.callId, CCResult.success())
    }

    /**
     * 跳转到生活补贴申请界面
     */
    private fun allowanceApply(cc: CC) {
        var context: Context = cc.context
        var preview = cc.getParamItem("preview") as MobileMatterResLifeAllowancePreviewDto
        HouseAllowanceApplyActivity.start(context, preview)
        CC.sendCCResult(cc.callId, CCResult.success())
    }

    /**
     * 表格详情
     */
    private fun tableDateils(cc: CC) {
        // All three parameters use nullable casts, so a caller may omit any of them without making
        // this handler throw.
        HouseTableDateilsActivity.start(
            cc.context,
            cc.getParamItem("type") as String?,
            cc.getParamItem("id") as String?,
            cc.getParamItem("title") as String?
        )
        CC.sendCCResult(cc.callId, CCResult.success())
    }

    fun toSweep(cc: CC) {
        // type is optional here, and the context is passed through without the NEW_TASK check that
        // the intent-based handlers make.
        SweepActivity.start(cc.context, cc.getParamItem("type") as String?)
        CC.sendCCResult(cc.callId, CCResult.success())
    }


}
