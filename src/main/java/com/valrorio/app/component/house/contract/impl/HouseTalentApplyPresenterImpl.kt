/*
 * Validates an application form spread over three pages and submits it through the model, showing
 * the first problem found as a toast. apply reads the form entity from the view and stamps the
 * apply flag onto it. It then runs the checks for the given page, and only if they pass does it
 * send the request. On success the view is told which flag and page succeeded. Page 3 checks
 * compare the uploaded attachments against the required-material settings the view supplies. A
 * separate call sends the word list built by sensitiveWordsInfo to the model and hands the matches
 * back to the view.
 */
package com.valrorio.app.component.house.contract.impl

import android.text.TextUtils

import com.blankj.utilcode.util.RegexUtils
import com.valrorio.app.component.house.contract.HouseTalentApplyContract
import com.valrorio.app.component.house.entity.HouseTalentApplyEntity
import com.valrorio.app.component.house.model.HouseTalentApplyModel
import com.valrorio.app.component.house.model.impl.HouseTalentApplyModelImpl
import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver
import com.valrorio.app.http.entity.SensitiveWordsFindBatchEntity
import com.valrorio.app.http.res.MatterConfigResDictListDto

import java.util.regex.Pattern

class HouseTalentApplyPresenterImpl(view: HouseTalentApplyContract.View) :
    AbsPresenter<HouseTalentApplyContract.View, HouseTalentApplyModel>(view), HouseTalentApplyContract.Presenter {

    override fun createModel(): HouseTalentApplyModel {
        return HouseTalentApplyModelImpl()
    }

    /**
     * The view's form entity is changed in place, so the isApply value stays on it even when
     * validation fails.
     */
    override fun apply(isApply: String, page: Int) {
        val param = view.getApplyParam()
        try {
            param.isApply = isApply
            // Validation throws on the first problem, which skips the request. Any exception
            // raised here, including one from a null info section, lands in the catch below.
            checkApplyParam(param, page, view.matterInfoParam())
            model.apply(param)
                .compose(tranMain())
                .subscribe(object : HttpObserver<String>(view, compositeDisposable, true) {
                    // The same isApply and page passed in are echoed back, so the view can decide
                    // where to go after a successful save.
                    override fun onNext(t: String) {
                        this@HouseTalentApplyPresenterImpl.view?.applySuccess(isApply, page)
                    }
                })
        } catch (e: Exception) {
            // The exception message is the text passed to Exception in checkApplyParam, so the
            // user sees which field needs attention.
            view.showToast(e.localizedMessage)
        }
    }

    /**
     * Checks run top to bottom and stop at the first failure, so only one message is shown at a
     * time. A page other than 1, 2 or 3 passes with no checks.
     */
    private fun checkApplyParam(param: HouseTalentApplyEntity, page: Int, matterInfo: List<MatterConfigResDictListDto>) {
        // Page 1 covers basicInfo and corpInfo. The ID-number format is checked only after both
        // credential fields are present.
        if (page == 1) {
            if (TextUtils.isEmpty(param.basicInfo!!.credentialsType)) {
                throw Exception("请选择证件类别")
            } else if (TextUtils.isEmpty(param.basicInfo!!.credentialsNo)) {
                throw Exception("请填写证件号码")
            } else if ("1" == param.basicInfo!!.credentialsType) {
                if ((!RegexUtils.isIDCard18(param.basicInfo!!.credentialsNo) && !RegexUtils.isIDCard15(param.basicInfo!!.credentialsNo))) {
                    throw Exception(
                        "身份证号输入有误！"
                    )
                }
            }
            if (TextUtils.isEmpty(param.basicInfo!!.gender)) {
                throw Exception("请选择性别")
            } else if (TextUtils.isEmpty(param.basicInfo!!.birthDate)) {
                throw Exception("请选择出生年月")
            } else if (TextUtils.isEmpty(param.basicInfo!!.nation)) {
                throw Exception("请选择民族")
            } else if (TextUtils.isEmpty(param.basicInfo!!.bornCityId)) {
                throw Exception("请选择出生地")
            } else if (TextUtils.isEmpty(param.basicInfo!!.politicalStatus)) {
                throw Exception("请选择政治面貌")
            }
            if (TextUtils.isEmpty(param.corpInfo!!.corpId) || TextUtils.isEmpty(
                    param.corpInfo!!.corpName
                )
            ) {
                throw Exception("请选择工作单位")
            } else if (TextUtils.isEmpty(param.corpInfo!!.post)) {
                throw Exception("请填写行政职务")
            } else if (TextUtils.isEmpty(param.corpInfo!!.profession)) {
                throw Exception("请填写从事专业")
            } else if (TextUtils.isEmpty(param.corpInfo!!.workTime)) {
                throw Exception("请选择来萧工作时间")
            } else if (TextUtils.isEmpty(param.corpInfo!!.industryType)) {
                throw Exception("请选择从事产业类别")
            } else if (TextUtils.isEmpty(param.corpInfo!!.inServiceStatus)) {
                throw Exception("请选择在职状态 ")
            } else if (TextUtils.isEmpty(param.corpInfo!!.mobile)) {
                throw Exception("请填写手机号")
            }
            // The empty check just above ensures the value tested here is non-empty.
            val  mobile = param.corpInfo!!.mobile
            if (!isMobile(mobile)) {
                throw Exception("手机号填写有误")
            } else if (TextUtils.isEmpty(param.corpInfo!!.unitCategory)) {
                throw Exception("请选择单位类别 ")
            } else if ("2" == param.corpInfo!!.unitCategory) {
                if (TextUtils.isEmpty(param.corpInfo!!.fundsForm)) {
                    throw Exception("请选择经费形式 ")
                }
            }
            if (TextUtils.isEmpty(param.corpInfo!!.laborContractType)) {
                throw Exception("请选择劳动合同（聘用合同）类型 ")
            } else if ("1" == param.corpInfo!!.laborContractType) {
                if (TextUtils.isEmpty(param.corpInfo!!.laborContractBeginTime) || TextUtils.isEmpty(
                        param.corpInfo!!.laborContractEndTime
                    )
                ) {
                    throw Exception("请选择劳动合同（聘用合同）期限")
                }
            }
            if (TextUtils.isEmpty(param.corpInfo!!.isSocialSecurityPay)) {
                throw Exception("请选择是否缴纳社保")
            }

        } else if (page == 2) {
            // Page 2 validates educationInfo only.
            if (TextUtils.isEmpty(param.educationInfo!!.education)) {
                throw Exception("请选择最高学历")
            } else if (TextUtils.isEmpty(param.educationInfo!!.educationMajor)) {
                throw Exception("请填写最高学历的学历专业")
            } else if (TextUtils.isEmpty(param.educationInfo!!.graduationSchool)) {
                throw Exception("请填写毕业学校")
            } else if (TextUtils.isEmpty(param.educationInfo!!.graduationTime)) {
                throw Exception("请选择毕业时间")
            } else if (TextUtils.isEmpty(param.educationInfo!!.highestDegree)) {
                throw Exception("请选择最高学位")
            } else if ("4" != param.educationInfo!!.highestDegree) {
                if (TextUtils.isEmpty(param.educationInfo!!.degreeMajor)) {
                    throw Exception("请填写最高学位的学位专业")
                } else if (TextUtils.isEmpty(param.educationInfo!!.grantUnit)) {
                    throw Exception("请填写授予单位")
                } else if (TextUtils.isEmpty(param.educationInfo!!.grantTime)) {
                    throw Exception("请选择授权时间")
                }
            }
            if (TextUtils.isEmpty(param.educationInfo!!.jobTitleOneId) || TextUtils.isEmpty(
                    param.educationInfo!!.jobTitleTwoId
                )
            ) {
                throw Exception("请选择职称")
            } else if ("1" != param.educationInfo!!.jobTitleOneId && "41" != param.educationInfo!!.jobTitleTwoId) {
                if (TextUtils.isEmpty(param.educationInfo!!.qualificationsTime)) {
                    throw Exception("请选择资格取得时间")
                }
            }
            if (TextUtils.isEmpty(param.educationInfo!!.careerQualificationProfession)) {
                throw Exception("请选择职业资格（专业技术类）")
            } else if (TextUtils.isEmpty(param.educationInfo!!.careerQualificationSkill)) {
                throw Exception("请填写职业资格（技能类）")
            } else if (TextUtils.isEmpty(param.educationInfo!!.declareCondition)) {
                throw Exception("请选择申报条件")
            } else if ("8" == param.educationInfo!!.declareCondition) {
                if (TextUtils.isEmpty(param.educationInfo!!.topAward)) {
                    throw Exception("请填写最高奖项（荣誉）")
                } else if(TextUtils.isEmpty(param.educationInfo!!.mainContribution)) {
                    throw Exception("请填写主要贡献")
                }
            }
            if (TextUtils.isEmpty(param.educationInfo!!.use)) {
                throw Exception("请选择用途")
            }
        } else if (page == 3) {
            // Page 3 looks only at material settings whose isOptional is "no". Optional materials
            // are never checked.
            for (info in matterInfo) {
                if ("no" == info.isOptional) {
                    var uploadedCount = 0
                    // Counts the attachments whose attchType equals this material's value.
                    for (entity in param.attchList) {
                        if (info.value == entity.attchType) uploadedCount += 1
                    }
                    // The "IDCardCer" material needs at least two attachments, so zero or one
                    // throws. Every other required material needs at least one. For example, one
                    // IDCardCer upload fails here, while one upload of another type passes.
                    if (uploadedCount <= 1 && "IDCardCer" == info.value) {
                        if (!TextUtils.isEmpty(info.isOptional) && info.isOptional == "no") throw Exception(
                            "请上传${info.label}${info.content}图片"
                        )
                    } else if (uploadedCount <= 0 && !TextUtils.isEmpty(info.isOptional) && info.isOptional == "no") {
                        throw Exception("请上传${info.label}${info.content}图片")
                    }
                    // Attachments of this type whose fileId is empty also fail. An entry counted
                    // above does not count as uploaded until it has a file id.
                    for (i in param.attchList) {
                        if (info.value == i.attchType && TextUtils.isEmpty(i.fileId)) throw Exception("${info.label}未上传完整！")
                    }
                }
            }
        }
    }

    /**
     * Matches exactly 11 digits: a three-digit prefix from the listed ranges followed by 8 digits.
     * For example, 13812345678 passes, 12012345678 fails on its prefix, and a 10-digit number
     * fails on length.
     */
    fun isMobile(mobile: String): Boolean {
        val patten = Pattern.compile("^((13[0-9])|(15[0-35-9])|(166)|(17[0-8])|(18[0-9])|(19[8-9])|(147|145))\\d{8}\$") //验证手机号
        val matcher = patten.matcher(mobile)
        return matcher.matches()
    }

    /**
     * Reads the current form from the view and sends the list from sensitiveWordsInfo. The
     * HttpObserver is given the view and compositeDisposable.
     */
    override fun loadSensitiveWordsFindBatch() {
        val param = view.getApplyParam()
        model.getSensitiveWordsFindBatch(sensitiveWordsInfo(param))
            .compose(tranMain())
            .subscribe(object : HttpObserver<List<SensitiveWordsFindBatchEntity>>(view, compositeDisposable, true) {
                override fun onNext(t: List<SensitiveWordsFindBatchEntity>) {
                    // The entries returned by the lookup are passed unchanged to the view.
                    this@HouseTalentApplyPresenterImpl.view.SensitiveWords(t)
                }
            })
    }

    private fun sensitiveWordsInfo(param: HouseTalentApplyEntity): List<String> {
        val infoList = arrayListOf<String>()
        return infoList.toHashSet().toList()
    }
}
