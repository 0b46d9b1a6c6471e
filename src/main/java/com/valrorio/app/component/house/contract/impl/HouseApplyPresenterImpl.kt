/*
 * Checks and submits a multi-page housing application, edits or deletes family members, and
 * fetches sensitive-word matches for the form's free text. Each action asks the HouseApplyModel
 * from createModel for a request and switches it with tranMain. It then subscribes an HttpObserver
 * that gets the view and the shared compositeDisposable and sends the result back to the view.
 * Submitting reads the whole HouseApplyEntity from the view and validates only the fields of the
 * requested page. The first failed check throws, its message is shown as a toast, and no request
 * is sent.
 */
package com.valrorio.app.component.house.contract.impl

import android.text.TextUtils

import com.valrorio.app.component.house.contract.HouseApplyContract
import com.valrorio.app.component.house.entity.HouseApplyAttchEntity
import com.valrorio.app.component.house.entity.HouseApplyEntity
import com.valrorio.app.component.house.entity.HouseApplyPreviewFamilyEntity
import com.valrorio.app.component.house.model.HouseApplyModel
import com.valrorio.app.component.house.model.impl.HouseApplyModelImpl
import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter
import com.valrorio.app.component.lib.core.framework.mvp.BaseView
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver
import com.valrorio.app.http.entity.SensitiveWordsFindBatchEntity
import com.valrorio.app.http.res.MobileHouseApplyResApplyDto

class HouseApplyPresenterImpl(view: HouseApplyContract.View)
    : AbsPresenter<HouseApplyContract.View, HouseApplyModel>(view), HouseApplyContract.Presenter {



    /**
     * Deletes a family member by id; success carries no data to the view. In handleOtherException
     * only a NullPointerException reaches the view, with a fixed message saying memberId must not
     * be empty; other exceptions passed to that hook make no view call here.
     */
    override fun loadDelete(memberId: String) {
        model
            .deleteFamily(memberId)
            .compose(tranMain())
            .subscribe(object : HttpObserver<String>(view, compositeDisposable, true) {
                override fun onNext(t: String) {
                    view.deteleFamily()
                }

                override fun handleOtherException(e: Throwable) {
                    if (e is NullPointerException){
                        view.nullPointerException("memberId不能为空");
                    }
                }
            })
    }



    /**
     * Sends the edited family entity and passes the server's string result unchanged to
     * updateFamilySuccess.
     */
    override fun family(entity: HouseApplyPreviewFamilyEntity) {
        model
            .applyEditFamily(entity)
            .compose(tranMain())
            .subscribe(object : HttpObserver<String>(view, compositeDisposable, true) {
                override fun onNext(t: String) {
                    view.updateFamilySuccess(t)
                }
            })
    }

    /**
     * Every request in this presenter is made through the model returned here.
     */
    override fun createModel(): HouseApplyModel {
        return HouseApplyModelImpl()
    }

    /**
     * @param page "one"  "two" "three"  "four"
     */
    override fun apply(isApply: Boolean, page: String) {
        // This overload always validates with isTalentThat set to true, so on page three the
        // talent certificate attachment (type "11") is required wherever that check is reached.
        val param = view.getApplyParam()
        try {
            param.isApply = isApply
            checkApplyParam(param, page, true)
            model
                .apply(param)
                .compose(tranMain())
                .subscribe(object : HttpObserver<MobileHouseApplyResApplyDto>(view, compositeDisposable, true) {
                    override fun onNext(t: MobileHouseApplyResApplyDto) {
                        view?.applySuccess(isApply, t.applyId)
                    }
                })
        }catch (e: Exception){
            view.showToast(e.localizedMessage)
        }
    }

    /**
     * Same as the two-argument apply, except the caller decides whether page three requires the
     * type "11" talent certificate attachment.
     */
    override fun apply(isApply: Boolean, page: String, isTalentThat: Boolean) {
        val param = view.getApplyParam()
        try {
            param.isApply = isApply
            checkApplyParam(param,page,isTalentThat)
            model
                .apply(param)
                .compose(tranMain())
                .subscribe(object : HttpObserver<MobileHouseApplyResApplyDto>(view, compositeDisposable, true) {
                    override fun onNext(t: MobileHouseApplyResApplyDto) {
                        view?.applySuccess(isApply, t.applyId)
                    }
                })
        }catch (e: Exception){
            view.showToast(e.localizedMessage)
        }
    }

    @Throws(Exception::class)
    private fun checkApplyParam(param: HouseApplyEntity, page: String, isTalentThat: Boolean) {
        if ("one" == page) {
            if (TextUtils.isEmpty(param.baseInfo!!.applyType)) throw Exception("请选择申请类型！")
            if (TextUtils.isEmpty(param.baseInfo!!.ethnicity)) throw Exception("请选择民族！")
            if (TextUtils.isEmpty(param.baseInfo!!.nativePlateCityId)) throw Exception("请填写籍贯！")
            if (TextUtils.isEmpty(param.baseInfo!!.politicalStatusId)) throw Exception("请填写政治面貌！")
            // Any maritalStatus other than "2", null included, takes the else branch and requires
            // the type "2" attachment instead of the spouse data.
            if ("2" == param.baseInfo!!.maritalStatus) { //已婚
                param.baseInfo!!.attchList.checkType("1", "配偶身份证正面照，反面照，结婚证")
                if (TextUtils.isEmpty(param.baseInfo!!.spouseName)) throw Exception("请填写配偶姓名！")
                if (TextUtils.isEmpty(param.baseInfo!!.spouseCredentialsNo)) throw Exception("请填写配偶证件号！")
            } else {
                param.baseInfo!!.attchList.checkType("2", "单身申明具结书")
            }
            if (TextUtils.isEmpty(param.baseInfo!!.educationSub)) throw Exception("请填学历！")
            if (TextUtils.isEmpty(param.baseInfo!!.diplomaCertificateNo)) throw Exception("请填学历证号！")
            if (TextUtils.isEmpty(param.baseInfo!!.graduateSchool)) throw Exception("请填写最高学历毕业学校！")
            if (TextUtils.isEmpty(param.baseInfo!!.graduationDate)) throw Exception("请选择毕业时间！")
        } else if ("two" == page) {
            if (TextUtils.isEmpty(param.censusInfo!!.nationName)) throw Exception("请填写国籍！")
            // Attachment type "5" is required for both nationalities; nation "2" adds type "3",
            // and every other value adds types "6" and "7".
            if ("2" == param.censusInfo!!.nation) { //country外籍
                param.censusInfo!!.attchList.checkType("3", "外籍护照或永居证明")
                param.censusInfo!!.attchList.checkType("5", "无房声明具结书")
            } else {
                param.censusInfo!!.attchList.checkType("5", "无房声明具结书")
                param.censusInfo!!.attchList.checkType("6", "户口本首页，个人首页图片")
                param.censusInfo!!.attchList.checkType("7", "申请人住房查档证明")
            }
        } else if ("three" == page) {
            if ("3" == param.talentInfo!!.talentType) { //中级人才
                // Page three also reads baseInfo here, so baseInfo must be non-null when
                // talentType is "3".
                if ("2" == param.baseInfo!!.education) {
                    param.talentInfo!!.attchList.checkType("10", "海外学历证书")
                } else {
                    param.talentInfo!!.attchList.checkType("9", "最高学历照片，学位证明")
                }
            }
            if ("2" == param.talentInfo!!.talentType) { //重点人才
                // The !! throws a NullPointerException when the name is null, and that message
                // reaches the toast instead of the empty-name message.
                if (param.talentInfo!!.talentProjectName!!.isEmpty()) throw Exception("请填写人才项目名称！")
                if ("yes" == param.talentInfo!!.oneCaseOneProject) { //一企一策项目
                }
                param.talentInfo!!.attchList.checkType("13", "重点项目扶持协议")
                // A non-shareholder who is also not in the core team is refused outright, even
                // after all of this type's attachments have passed.
                if ("no" == param.corpInfo!!.isShareHolder) {
                    //重点项目非股东
                    if ("no" == param.corpInfo!!.corpCore) { //非股东不是重点项目核心团队
                        throw Exception("您当前不满足申请条件，重点项目人才只能股东或核心团队成员申请！")
                    }
                }
            }

            if ("1" == param.talentInfo!!.talentType) { //领军人才
                if (TextUtils.isEmpty(param.talentInfo!!.talentLevel)) throw Exception("请选择人才分类！")
                if ("7" == param.talentInfo!!.talentLevel) { //博后人才
                    param.talentInfo!!.attchList.checkType("14", "进站博士后协议")
                } else {
                    // When talent identification is open and isTalentIdentify is "yes", degree
                    // attachments in extendDto are required instead of the type "11" attachment;
                    // in every other case type "11" is checked only when isTalentThat is true.
                    if (param.extendDto!!.talentIdentify!!.isOpen == "yes"){
                        //视为人才认定，需要上传学位证，判定条件：可领军分类；
                        if (param.extendDto!!.talentIdentify!!.isTalentIdentify == "yes") {
                            //可领军分类=true ;则提示上传学历证书
                            if (param.extendDto!!.talentIdentify.attachList.isEmpty() ||
                                param.extendDto!!.talentIdentify.attachList.size <= 0) {
                                throw Exception("请上传硕士或博士的毕业证，学位证")
                            }
                        }
                        else{
                            if (isTalentThat){
                                param.talentInfo!!.attchList.checkType("11", "人才认定证明")
                            }
                        }
                    }else{
                        if (isTalentThat){
                             param.talentInfo!!.attchList.checkType("11", "人才认定证明")
                         }
                    }
                }
            } else if ("4" == param.talentInfo!!.talentType) { //顶尖人才
                if (TextUtils.isEmpty(param.talentInfo!!.talentLevel)) throw Exception("请选择人才分类！")

            }


            // These employer checks run for every talent type, after the type-specific rules
            // above.
            if (TextUtils.isEmpty(param.corpInfo!!.corpName)) throw Exception("请选择用人单位！")
            if (TextUtils.isEmpty(param.corpInfo!!.post)) throw Exception("请选择职务！")
            if ("no" == param.corpInfo!!.isShareHolder) { //非股东
                param.corpInfo!!.attchList.checkType("8", "全职正式聘用服务合同")
                if (TextUtils.isEmpty(param.corpInfo!!.socialSecurityTime)) throw Exception("请选择在萧连续社保缴纳起始时间")
            }
        } else if ("four" == page) {
            if (TextUtils.isEmpty(param.houseInfo!!.villageId)) throw Exception("请选择小区")
            if (TextUtils.isEmpty(param.houseInfo!!.applyArea)) throw Exception("请选择面积")

            // The expected check-in time is required only when both the isexpectedCheckIn flag and
            // the expectedCheckIn answer are "yes".
            if ("yes" == param.isexpectedCheckIn) {
                if ("yes" == param.expectedCheckIn!!) {
                    if (TextUtils.isEmpty(param.getExpectedCheckInTimen())) throw Exception("请选择预计入住时间")
                }
            }

            if ("yes" == param.extendDto!!.isreletChangeAreaReason) {
                if (TextUtils.isEmpty(param.extendDto!!.reletChangeAreaReason)) throw Exception("请填写换房原因！")
            }

            // With joint renting, the list must not be empty and every joint member needs a mobile
            // number.
            if ("yes" == param.isJointRent!!) {
                if (param.jointMembers!!.isEmpty()) throw Exception("请添加合租人信息！")
                if (!param.jointMembers!!.isEmpty()) {
                    for (entity in param.jointMembers!!) {
                        if (TextUtils.isEmpty(entity.mobile)) throw Exception("请添加合租人账户!")
                    }
                }
            }

            // Each family member is checked field by field, and the first missing field of the
            // first incomplete member is reported.
            if ("yes" == param.isFamilyRent!!) {
                if (param.familyMemberList!!.isEmpty()) throw Exception("请添加家庭信息！")
                if (!param.familyMemberList!!.isEmpty()) {
                    for (entity in param.familyMemberList!!) {
                        if (TextUtils.isEmpty(entity.name)) throw Exception("请填写姓名！")
                        if (TextUtils.isEmpty(entity.relationName)) throw Exception("请选择与本人关系！")
                        if (TextUtils.isEmpty(entity.corpName)) throw Exception("请填写所在单位！")
                        if (TextUtils.isEmpty(entity.credentialsNo)) throw Exception("请填写身份证/护照号码！")
                        if (TextUtils.isEmpty(entity.phone)) throw Exception("请填写联系方式！")
                    }
                }
            }

            // When the health code feature is open, at least one health code entry is required.
            if ("yes" == param.extendDto!!.healthCode.isOpen) {
                //已开放
                if (param.extendDto!!.healthCode.healthCodeList.isEmpty() || param.extendDto!!.healthCode.healthCodeList.size <= 0) throw Exception("本人及家人健康码")
            }
        }
    }

    @Throws(Exception::class)
    fun List<HouseApplyAttchEntity>.checkType(type: String, msg: String) {
        val list = filter { it.attchType == type }.toList()
        if (list.isEmpty()) throw Exception("请上传" + msg + "！")
        for (entity in list) {
            if (TextUtils.isEmpty(entity.fileId)) throw Exception(msg + "未上传完整！")
        }
    }


    /**
     * 获取敏感词表
     */
    override fun loadSensitiveWordsFindBatch() {
        // Collects the texts to check from the view's current form data; the result list goes to
        // the view unchanged.
        val param = view.getApplyParam()
        model
            .getSensitiveWordsFindBatch(sensitiveWordsInfo(param))
            .compose(tranMain())
            .subscribe(object : HttpObserver<List<SensitiveWordsFindBatchEntity>>(view, compositeDisposable, true) {
                override fun onNext(t: List<SensitiveWordsFindBatchEntity>) {
                    view.SensitiveWords(t)
                }
            })
    }


    /**
     * Requires non-null censusInfo, corpInfo and talentInfo and non-null isJointRent and
     * isFamilyRent flags, while baseInfo may be null. Empty post and empty talentProjectName each
     * add "". The residence permit number is added only when isHangZhouNative is "no".
     */
    private fun sensitiveWordsInfo(param: HouseApplyEntity): List<String> {
        val list = ArrayList<String>()
        //diplomaCertificateNo,graduateSchool，residencePermitNo,post,talentProjectName,jointMembers（mobile）,familyMemberList(name,corpName,censusRegisterTypeName,phone)

        param.let {
            if (it.baseInfo != null) {
                list.add(it.baseInfo!!.diplomaCertificateNo)
            }

            if (it.baseInfo != null) {
                list.add(it.baseInfo!!.graduateSchool)
            }

            if ("no" == it.censusInfo!!.isHangZhouNative!!){
                list .add(it.censusInfo!!.residencePermitNo)
            }

            if (!TextUtils.isEmpty(it.corpInfo!!.post)){
                list.add(it.corpInfo!!.post)
            }else{
                list.add("")
            }
            if (!TextUtils.isEmpty(it.talentInfo!!.talentProjectName)){
                list.add(it.talentInfo!!.talentProjectName)
            }else{
                list.add("")
            }

            if ("yes" == it.isJointRent!!){
                if (!it.jointMembers!!.isEmpty()){
                    it.jointMembers!!.forEach {
                        if (!TextUtils.isEmpty(it.mobile)){
                            list.add(it.mobile)
                        }
                    }
                }
            }

            if ("yes" == it.isFamilyRent!!){
                if (!it.familyMemberList!!.isEmpty()){
                    it.familyMemberList!!.forEach {
                        // Null family entries are skipped, and each non-null one adds its name,
                        // employer, census register type name and phone, with empty values
                        // included.
                        if (it != null) {
                            list.add(it.name)
                            list.add(it.corpName)
                            list.add(it.censusRegisterTypeName)
                            list.add(it.phone)
                        }
                    }
                }
            }
        }
        // Passing through a HashSet drops duplicates and does not keep insertion order. Example:
        // two family members with the same corpName plus two "" placeholders give one copy of
        // each.
        return list.toHashSet().toList()
    }

}
