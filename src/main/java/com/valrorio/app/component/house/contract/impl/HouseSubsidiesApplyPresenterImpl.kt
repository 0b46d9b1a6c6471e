/*
 * Validates and submits a rental-subsidy application one form page at a time, and requests a
 * sensitive-word check on the same form. apply reads the form entity from the view, sets isApply
 * on it and runs checkApplyParam for the given page. Only if no check throws does it send the
 * entity through the model; otherwise the first failed check's message becomes a toast. Page 1
 * checks the applicant, page 2 the spouse and minor children, and page 3 the uploaded attachments
 * against the material configuration list the view supplies.
 */
package com.valrorio.app.component.house.contract.impl

import android.text.TextUtils

import com.blankj.utilcode.util.RegexUtils
import com.valrorio.app.component.house.contract.HouseSubsidiesApplyContract
import com.valrorio.app.component.house.entity.HouseApplyAttchEntity
import com.valrorio.app.component.house.entity.HouseSubsidiesApplyEntity
import com.valrorio.app.component.house.entity.HouseSubsidiesFamilyEntity
import com.valrorio.app.component.house.model.HouseSubsidiesApplyModel
import com.valrorio.app.component.house.model.impl.HouseSubsidiesApplyModelImpl
import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver
import com.valrorio.app.http.entity.SensitiveWordsFindBatchEntity
import com.valrorio.app.http.res.MatterConfigResDictListDto

import java.util.regex.Pattern

/**
 * 租房补贴申请
 */
class HouseSubsidiesApplyPresenterImpl(view: HouseSubsidiesApplyContract.View) : AbsPresenter<HouseSubsidiesApplyContract.View, HouseSubsidiesApplyModel>(view), HouseSubsidiesApplyContract.Presenter {
    override fun createModel(): HouseSubsidiesApplyModel {
        return HouseSubsidiesApplyModelImpl()
    }

    /**
     * isApply is assigned before validation, so it is already set on the entity even when a check
     * then throws.
     */
    override fun apply(isApply: String, page: Int) {
        var param: HouseSubsidiesApplyEntity = view.getApplyParam()
        //参数校验通过后提交
        try {
            param.isApply = isApply
            // A page value other than 1, 2 or 3 runs no checks at all, so that page is submitted
            // unchecked.
            checkApplyParam(param, page, view.matterInfoParam())
            model.apply(param)
                    .compose(tranMain())
                    .subscribe(object : HttpObserver<String>(view, compositeDisposable, true) {
                        override fun onNext(t: String) {
                           // The view gets back the same isApply and page that were submitted.
                           view?.applySuccess(isApply, page)
                        }
                    })
        } catch (e: Exception) {
            view.showToast(e.localizedMessage)
        }
    }

    /**
     * 申请保存和提交参数校验
     */
    private fun checkApplyParam(param: HouseSubsidiesApplyEntity, page: Int,matterInfo:List<MatterConfigResDictListDto>) {
        //申请人信息参数校验
        if (page == 1) {
            //证件类别
            if (TextUtils.isEmpty(param.basicInfo!!.credentialsType)) {
                // Checks run in a fixed order and stop at the first failure, so the user sees one
                // message at a time, always for the earliest missing field.
                throw Exception("请选择证件类别")
            }
            //证件号码
            if (TextUtils.isEmpty(param.basicInfo!!.credentialsNo)) {
                throw Exception("请填写证件号码")
            }
            //身份证号码合法校验
            if ("1" == param.basicInfo!!.credentialsType) {
                // Only credentials type "1" gets a format check; the number passes if it satisfies
                // either the 18-digit or the 15-digit ID-card rule of RegexUtils, and other types
                // only need to be non-empty.
                if (!RegexUtils.isIDCard18(param.basicInfo!!.credentialsNo) && !RegexUtils.isIDCard15(param.basicInfo!!.credentialsNo)) {
                    throw Exception("身份证号输入有误！")
                }
            }
            //性别
            if (TextUtils.isEmpty(param.basicInfo!!.gender)) {
                throw Exception("请选择性别")
            }
            //出生年月
            if (TextUtils.isEmpty(param.basicInfo!!.birthDate)) {
                throw Exception("请选择出生年月")
            }
            //婚姻状况
            if (TextUtils.isEmpty(param.basicInfo!!.maritalStatus)) {
                throw Exception("请选择婚姻状况")
            }
            //手机号
            if (TextUtils.isEmpty(param.basicInfo!!.mobile)) {
                throw Exception("请填写手机号")
            } else if (!isMobile(param.basicInfo!!.mobile)) {
                // Reached only for a non-empty mobile, so an empty value gets the "fill in"
                // message rather than the "wrong format" one.
                throw Exception("手机号填写有误")
            }

            //户籍类型
            if (TextUtils.isEmpty(param.basicInfo!!.censusRegisterType)) {
                throw Exception("请选择户籍类型")
            }
            //户口所在地
            if (TextUtils.isEmpty(param.basicInfo!!.accountLocation)) {
                throw Exception("请填写户口所在地")
            }
            //联系地址
            if (TextUtils.isEmpty(param.basicInfo!!.contactAddress)) {
                throw Exception("请填写联系地址")
            }
            //工作单位
            if (TextUtils.isEmpty(param.basicInfo!!.corpId) || TextUtils.isEmpty(param.basicInfo!!.corpName)) {
                // Both corpId and corpName must be set; if either is missing, the same message is
                // shown.
                throw Exception("请选择工作单位")
            }
            //单位性质
            if (TextUtils.isEmpty(param.basicInfo!!.unitNature)) {
                throw Exception("请选择单位性质")
            }
            //申报人才类别
            if (TextUtils.isEmpty(param.basicInfo!!.talentType)) {
                throw Exception("请选择申报人才类别")
            }
            //在萧工作情况
            if (TextUtils.isEmpty(param.basicInfo!!.workSituation)) {
                throw Exception("请选择在萧工作情况")
            }
            //来萧工作时间
            if (TextUtils.isEmpty(param.basicInfo!!.workTime)) {
                throw Exception("来萧工作时间")
            }
        } else if (page == 2) {
            //配偶信息校验
            if (param.basicInfo!!.maritalStatus == "1") {
                //配偶姓名
                if (TextUtils.isEmpty(param.spouseInfo.spouseUserName)) {
                    // Spouse fields are checked only when basicInfo.maritalStatus is "1"; for any
                    // other status, page 2 goes straight to the children list.
                    throw Exception("请填写配偶姓名")
                }
                //证件类别
                if (TextUtils.isEmpty(param.spouseInfo.spouseCredentialsType)) {
                    throw Exception("请选择证件类别")
                }
                //证件号码
                if (TextUtils.isEmpty(param.spouseInfo.spouseCredentialsNo)) {
                    throw Exception("请填写证件号码 ")
                }
                //身份证号码合法校验
                if ("0" == param.spouseInfo!!.spouseCredentialsType) {
                    // The spouse's number is format-checked only when spouseCredentialsType is
                    // "0".
                    if (!RegexUtils.isIDCard18(param.spouseInfo.spouseCredentialsNo) && !RegexUtils.isIDCard15(param.spouseInfo.spouseCredentialsNo)) {
                        throw Exception("配偶身份证号输入有误！")
                    }
                }
                //工作单位
                if (TextUtils.isEmpty(param.spouseInfo.spouseEmployer)) {
                    throw Exception("请填写工作单位")
                }
                //手机号
                if (TextUtils.isEmpty(param.spouseInfo!!.spouseMobile)) {
                    throw Exception("请填写手机号")
                } else if (!isMobile(param.spouseInfo!!.spouseMobile)) {
                    throw Exception("手机号填写有误")
                }
            }
            //未成年子女信息
            if (param.familyList != null && param.familyList.size > 0) {
                // A null or empty familyList passes page 2 without any child checks; otherwise
                // each entry is checked in list order and the first incomplete one stops
                // validation.
                for (info: HouseSubsidiesFamilyEntity in param.familyList) {
                    //未成年子女姓名
                    if (TextUtils.isEmpty(info.userName)) {
                        throw Exception("请填写未成年子女姓名")
                    }
                    //与申请人关系
                    if (TextUtils.isEmpty(info.relation)) {
                        throw Exception("请选择与申请人关系")
                    }
                    //证件类别
                    if (TextUtils.isEmpty(info.credentialsType)) {
                        throw Exception("请选择证件类别")
                    }
                    //证件号码
                    if (TextUtils.isEmpty(info.credentialsNo)) {
                        throw Exception("请填写证件号码 ")
                    }
                    //身份证号码合法校验
                    if ("0" == info.credentialsType) {
                        if (!RegexUtils.isIDCard18(info.credentialsNo) && !RegexUtils.isIDCard15(info.credentialsNo)) {
                            throw Exception("未成年子女身份证号输入有误！")
                        }
                    }
                }
            }
        } else if (page == 3) {
            // Attachments belong to a material type when mo.value equals attchType. For example,
            // if a required type has two matching attachments, sum is 2 and the count check
            // passes, but the loop below still fails if either has an empty fileId. An empty
            // matterInfo list lets page 3 pass without looking at any attachment.
            for (mo: MatterConfigResDictListDto in matterInfo){
                //该类资料已上传的数量
                var sum=0
                //统计对应资料类型的上传数量
                for (info: HouseApplyAttchEntity in param.attchList) {
                    if (mo.value==info.attchType){
                        sum++
                    }
                }
                //必填资料未上传时提示
                 if (!TextUtils.isEmpty(mo.isOptional)){
                     // Only isOptional equal to "no" makes a type required; an empty value or any
                     // other value lets zero uploads pass.
                     if (mo.isOptional == "no"){
                         if (sum<=0){
                             throw Exception("请上传"+mo.label+mo.content+"图片")
                         }
                     }
                 }
                //检验已上传的是否完整
                for (info: HouseApplyAttchEntity in param.attchList) {
                    if (mo.value==info.attchType){
                        if (TextUtils.isEmpty(info.fileId)){
                            throw Exception(mo.label+"未上传完整！")
                        }
                    }
                }
            }
        }
    }
    fun isMobile(mobile: String): Boolean {
        // The whole string must match: one of the listed three-digit prefixes followed by exactly
        // eight digits, 11 digits in all. "13812345678" matches (138 plus eight digits), while
        // "1381234567" has only seven digits after the prefix and fails.
        val p = Pattern.compile("^((13[0-9])|(15[0-35-9])|(166)|(17[0-8])|(18[0-9])|(19[8-9])|(147)|(145))\\d{8}$")
        val m = p.matcher(mobile)
        return m.matches()
    }
    /**
     * 敏感词校验
     */
    override fun loadSensitiveWordsFindBatch() {
        // The form entity is read from the view at call time, so the check covers whatever the
        // form holds at that moment.
        val sensitiveWordsInfoParam = view.getApplyParam()
        model.getSensitiveWordsFindBatch(sensitiveWordsInfo(sensitiveWordsInfoParam)).compose(tranMain()).subscribe(object : HttpObserver<List<SensitiveWordsFindBatchEntity>>(view, compositeDisposable, true) {
            override fun onNext(t: List<SensitiveWordsFindBatchEntity>) {
                // The list of matches from the model goes to the view unchanged.
                view.SensitiveWords(t)
            }
        })
    }
    /**
     * 敏感词校验内容（去重）
     */
    private fun sensitiveWordsInfo(param: HouseSubsidiesApplyEntity): List<String> {
        var arr = arrayListOf<String>()
        // toHashSet drops duplicate strings before the list is sent, and the order of the
        // resulting list need not follow the input order.
        return arr.toHashSet().toList()
    }
}
