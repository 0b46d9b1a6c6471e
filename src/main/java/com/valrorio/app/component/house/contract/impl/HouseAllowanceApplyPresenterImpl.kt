/*
 * Validates one page of a multi-page housing allowance application, then submits it; it can also
 * request a sensitive-word check. apply reads the entity from the view, sets isApply, runs
 * checkApplyParam for the given page and calls model.apply only if no rule throws. The success
 * callback gives isApply and page back to the view. loadSensitiveWordsFindBatch sends the strings
 * built by sensitiveWordsInfo to the model and gives the matches to view.SensitiveWords.
 */
package com.valrorio.app.component.house.contract.impl

import android.text.TextUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.StringUtils
import com.valrorio.app.component.house.contract.HouseAllowanceApplyContract
import com.valrorio.app.component.house.entity.HouseAllowanceApplyEntity
import com.valrorio.app.component.house.model.HouseAllowanceApplyModel
import com.valrorio.app.component.house.model.impl.HouseAllowanceApplyModelImpl
import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver
import com.valrorio.app.http.entity.SensitiveWordsFindBatchEntity
import com.valrorio.app.http.res.MatterConfigResDictListDto
import java.util.regex.Pattern

internal class HouseAllowanceApplyPresenterImpl (view: HouseAllowanceApplyContract.View) :
        AbsPresenter<HouseAllowanceApplyContract.View, HouseAllowanceApplyModel>(view),
    HouseAllowanceApplyContract.Presenter {

    /**
     * 创建Model
     */
    override fun createModel(): HouseAllowanceApplyModel {
        // Returns a new HouseAllowanceApplyModelImpl instead of an injected model.
        return HouseAllowanceApplyModelImpl()
    }

    override fun apply(isApply:String,page:Int) {
        val entity = view.getApplyParam()
        // Each validation failure is an exception whose message becomes the toast, so only the
        // first failing rule is shown and no request is sent. The NullPointerException from !! on
        // a null basicInfo or subsidyInfo also lands here. Errors from the request itself reach
        // HttpObserver, not this catch.
        try{
            entity.isApply = isApply
            checkApplyParam(entity,page,view.matterInfoParam())
            model.apply(entity).compose(tranMain()).subscribe(object :
                HttpObserver<String>(view, compositeDisposable,true){
                override fun onNext(t: String) {
                    view?.applySuccess(isApply,page)
                }
            }
            )
        }catch (e:Exception){
            view.showToast(e.localizedMessage)
        }
    }

    /**
     * Checks only the fields of page 1 (basic info), 2 (subsidy), 3 (resume) or 4 (attachments);
     * any other page number checks nothing and the submit goes ahead. matterInfoLit is used only
     * on page 4.
     */
    private fun checkApplyParam(entity: HouseAllowanceApplyEntity,page:Int,matterInfoLit: List<MatterConfigResDictListDto>) {
        if (page == 1){
            if (TextUtils.isEmpty(entity.basicInfo!!.credentialsType)) {
                throw Exception("请选择证件类别")
            }
            if (TextUtils.isEmpty(entity.basicInfo!!.credentialsNo)) {
                throw Exception("请填写证件号码")
            }
            // Type "1" must match either the 18-digit or the 15-digit ID card format. Other types
            // only need a non-empty number.
            if ("1".equals(entity.basicInfo!!.credentialsType)) {
                if (!RegexUtils.isIDCard18(entity.basicInfo!!.credentialsNo)) {
                    if (!RegexUtils.isIDCard15(entity.basicInfo!!.credentialsNo)) {
                        throw Exception("身份证号输入有误！")
                    }
                }
            }
            if (TextUtils.isEmpty(entity.basicInfo!!.gender)) {
                throw Exception("请选择性别")
            }
            if (TextUtils.isEmpty(entity.basicInfo!!.birthDate)) {
                throw Exception("请选择出生年月")
            }
            if (TextUtils.isEmpty(entity.basicInfo!!.education)) {
                throw Exception("请选择最高学历")
            }
            if (TextUtils.isEmpty(entity.basicInfo!!.degree)) {
                throw Exception("请选择最高学位")
            }
            if (TextUtils.isEmpty(entity.basicInfo!!.graduatedSchool)) {
                throw Exception("请填写毕业院校")
            }
            if (TextUtils.isEmpty(entity.basicInfo!!.mobile)) {
                throw Exception("请填写手机号")
            }
            // Runs after the emptiness check, so a blank number gets the fill-in prompt rather
            // than the format error.
            if (!isMobile(entity.basicInfo!!.mobile)) {
                throw Exception("手机号填写有误")
            }
            if (TextUtils.isEmpty(entity.basicInfo!!.skillLevel)) {
                throw Exception("请选择职称/技能等级")
            }
            if (TextUtils.isEmpty(entity.basicInfo!!.skillObtainTime)) {
                throw Exception("请选择取得时间 ")
            }
            if (TextUtils.isEmpty(entity.basicInfo!!.profession)) {
                throw Exception("请填写从事专业")
            }
            if ((TextUtils.isEmpty(entity.basicInfo!!.applyTypeOne) || TextUtils.isEmpty(entity.basicInfo!!.applyTypeTwo))) {
                throw Exception("请选择申请类型")
            }

            if (entity.basicInfo!!.applyTypeOne == "1" && entity.basicInfo!!.applyTypeOne != "") {
                if (TextUtils.isEmpty(entity.basicInfo!!.applyConditionId)) {
                    throw Exception("请选择申报条件")
                }

                if (TextUtils.isEmpty(entity.basicInfo!!.applyConditionAcquisitionTime)) {
                    throw Exception("请选择申报条件的证书取得时间")
                }
            }


            // workTime is required in both branches; talentType "2" only selects a different
            // prompt.
            if (entity.basicInfo?.talentType == "2") {
                if (TextUtils.isEmpty(entity.basicInfo!!.workTime)) {
                    throw Exception("请选择何时参加工作")
                }
            } else {
                if (TextUtils.isEmpty(entity.basicInfo!!.workTime)) {
                    throw Exception("请选择何时来萧工作")
                }
            }

            if (TextUtils.isEmpty(entity.basicInfo!!.preWorkUnit)) {
                throw Exception("请填写来萧前工作单位")
            }
            if (TextUtils.isEmpty(entity.basicInfo!!.corpId)|| TextUtils.isEmpty(entity.basicInfo!!.corpName)) {
                throw Exception("请选择现工作单位 ")
            }

        }else if(page == 2){

            if (TextUtils.isEmpty(entity.subsidyInfo!!.curApplyTotalAmount)) {
                throw Exception("请填写本次申请金额")
            }
            // The replenishment amount is required only when isReplenishment is exactly "yes"; any
            // other value, including null, skips the check.
            if (entity.subsidyInfo?.isReplenishment == "yes") {

                if (TextUtils.isEmpty(entity.subsidyInfo!!.replenishmentTotalAmount)) {
                    throw Exception("请填写提档补差金额")
                }

            }
            if (TextUtils.isEmpty(entity.subsidyInfo!!.allTotalAmount)) {
                throw Exception("请填写合计金额")
            }

            if (TextUtils.isEmpty(entity.subsidyInfo!!.bankAccount)) {
                throw Exception("请填写银行账号")
            }
        }else if(page == 3){
            if (TextUtils.isEmpty(entity.resume)) {
                throw Exception("请填写本人简历")
            }
        }else if(page == 4){

            // For each configured matter, k counts the attachments whose attchType equals its
            // value. If isOptional is "no", at least one match is required, and every match must
            // have a non-empty fileId. Example: for value "A" with isOptional "no", no "A"
            // attachment throws the upload prompt; one "A" attachment with an empty fileId passes
            // the count but throws the incomplete message.
            matterInfoLit.forEach {
                var k = 0
                entity.attchList.forEach { e ->
                    if (it.value == e.attchType){
                        k++
                    }
                }
                if (!TextUtils.isEmpty(it.isOptional) && it.isOptional.equals("no")){
                    if( k <= 0){
                        throw Exception("请上传"+it.label+it.content+"图片")
                    }
                }

                entity.attchList.forEach { e ->
                    if (it.value == e.attchType){
                        if (StringUtils.isEmpty(e.fileId)){
                            throw Exception("${it.label}未上传完整！")
                        }
                    }

                }
            }


        }



    }
    /**
     * Accepts exactly 11 digits, made of a listed three-digit prefix (such as 130-139, 150-153,
     * 155-159, 166 or 170-178) followed by 8 digits. So "13812345678" matches and "16012345678"
     * does not.
     */
    fun isMobile(mobile: String): Boolean {
        val regex =
            "^((13[0-9])|(15[0-35-9])|(166)|(17[0-8])|(18[0-9])|(19[8-9])|(147)|(145))\\d{8}$"
        return Pattern.compile(regex).matcher(mobile).matches()
    }

    override fun loadSensitiveWordsFindBatch() {
        val entity = view.getApplyParam()
        model.getSensitiveWordsFindBatch(sensitiveWordsInfo(entity)).compose(tranMain()).subscribe(object :
            HttpObserver<List<SensitiveWordsFindBatchEntity>>(view, compositeDisposable,true){
            override fun onNext(t: List<SensitiveWordsFindBatchEntity>) {
                view.SensitiveWords(t)
            }
        }
        )
    }
    /**
     * Passing the list through a HashSet removes duplicate strings, and the order of the result
     * then follows the set.
     */
    private fun sensitiveWordsInfo(entity:HouseAllowanceApplyEntity):List<String>{
        val list = ArrayList<String>()
        return list.toHashSet().toList()
    }

}
