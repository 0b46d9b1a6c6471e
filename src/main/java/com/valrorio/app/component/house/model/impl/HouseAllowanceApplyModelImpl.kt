/*
 * Builds the network calls behind a life allowance application: reading an apply-manual
 * dictionary, checking text for sensitive words, and sending the filled-in form. To send the form,
 * apply copies the form entity and its two nested parts, basic info and subsidy info, into request
 * DTOs. The network calls each make a new Request and unwrap the reply with valrorioData from
 * AbsModel. Sensitive-word checks are not sent from here but passed on to the swm field.
 */
package com.valrorio.app.component.house.model.impl

import com.valrorio.app.component.house.entity.HouseAllowanceApplyEntity
import com.valrorio.app.component.house.entity.HouseAllowanceAubsidyInfoEntity
import com.valrorio.app.component.house.entity.HouseAllowanceInfoEntity
import com.valrorio.app.component.house.model.HouseAllowanceApplyModel
import com.valrorio.app.component.house.utils.getAttchList3
import com.valrorio.app.component.lib.core.framework.mvp.AbsModel
import com.valrorio.app.http.api.Request
import com.valrorio.app.http.entity.SensitiveWordsFindBatchEntity
import com.valrorio.app.http.req.MobileConfigReqInfoDto
import com.valrorio.app.http.req.MobileMatterReqLifeAllowanceApplyDto
import com.valrorio.app.http.req.MobileMatterReqLifeAllowanceBasicInfoDto
import com.valrorio.app.http.req.MobileMatterReqLifeAllowanceSubsidyInfoDto
import com.valrorio.app.http.res.CommonConfigResDictListDto
import com.valrorio.app.model.SensitiveWordsModel
import com.valrorio.app.model.impl.SensitiveWordsModelImpl
import io.reactivex.Observable

/**
 * 生活补助申请
 */
open class HouseAllowanceApplyModelImpl : AbsModel(), HouseAllowanceApplyModel {

    /**
     * Target of the sensitive-word lookups. It starts as SensitiveWordsModelImpl, and being an
     * internal var it can be swapped for another SensitiveWordsModel within the module before
     * getSensitiveWordsFindBatch runs.
     */
    internal var swm: SensitiveWordsModel = SensitiveWordsModelImpl()

    /**
     * Looks up a config dictionary by type and value, unwraps the response with valrorioData and
     * parses it into a CommonConfigResDictListDto.
     */
    override fun getApplyManual(type: String, value: String): Observable<CommonConfigResDictListDto> {
        // Only type and value are set on the request, so both strings decide which dictionary
        // entry the server returns.
        val dto = MobileConfigReqInfoDto()
        dto.type = type
        dto.value = value
        return Request().getMobileConfigDictInfo(dto)
                .map { this.valrorioData(it) }
                .map { this.toObject(it, CommonConfigResDictListDto::class.java) }
    }

    /**
     * Passes the list on unchanged, so both the result and any error come from swm.
     */
    override fun getSensitiveWordsFindBatch(s: List<String>): Observable<List<SensitiveWordsFindBatchEntity>> {
        return swm.getSensitiveWordsFindBatch(s)
    }

    /**
     * Copies the form entity field by field into the request DTO. The observable emits the value
     * unwrapped by valrorioData, with no further parsing.
     */
    override fun apply(param: HouseAllowanceApplyEntity): Observable<String> {

        val dto = MobileMatterReqLifeAllowanceApplyDto()
        // Attachments are the only field passed through a helper, getAttchList3, instead of being
        // copied as they are.
        dto.attchList = getAttchList3(param.attchList)
        dto.matterId = param.matterId
        dto.isApply = param.isApply
        dto.resume = param.resume

        // 基本信息
        val basicInfo = param.basicInfo
        // run only limits basicInfoDto to this block; the finished DTO is attached to dto at its
        // end.
        run {
            val basicInfoDto = MobileMatterReqLifeAllowanceBasicInfoDto()
            basicInfoDto.userName = basicInfo.userName
            basicInfoDto.credentialsType = basicInfo.credentialsType
            basicInfoDto.credentialsNo = basicInfo.credentialsNo
            basicInfoDto.gender = basicInfo.gender
            basicInfoDto.birthDate = basicInfo.birthDate
            basicInfoDto.education = basicInfo.education
            basicInfoDto.degree = basicInfo.degree
            basicInfoDto.graduatedSchool = basicInfo.graduatedSchool
            basicInfoDto.mobile = basicInfo.mobile
            basicInfoDto.skillLevel = basicInfo.skillLevel
            basicInfoDto.skillObtainTime = basicInfo.skillObtainTime
            basicInfoDto.profession = basicInfo.profession
            basicInfoDto.applyTypeOne = basicInfo.applyTypeOne
            basicInfoDto.applyTypeTwo = basicInfo.applyTypeTwo
            // The three apply-condition fields are copied only when applyTypeOne is exactly "1".
            // For any other value, say "2", they keep whatever
            // MobileMatterReqLifeAllowanceBasicInfoDto holds by default, so leftover condition
            // data in the form is not sent.
            if (basicInfo.applyTypeOne == "1" && basicInfo.applyTypeOne != "") {
                basicInfoDto.applyConditionId = basicInfo.applyConditionId
                basicInfoDto.applyConditionName = basicInfo.applyConditionName
                basicInfoDto.applyConditionAcquisitionTime = basicInfo.applyConditionAcquisitionTime
            }
            basicInfoDto.isPermanentResidence = basicInfo.isPermanentResidence
            basicInfoDto.workTime = basicInfo.workTime
            basicInfoDto.applyNumber = basicInfo.applyNumber
            basicInfoDto.talentType = basicInfo.talentType
            basicInfoDto.preWorkUnit = basicInfo.preWorkUnit
            basicInfoDto.corpId = basicInfo.corpId
            basicInfoDto.corpName = basicInfo.corpName

            dto.basicInfo = basicInfoDto
        }


        // 补贴信息
        val subsidyInfo = param.subsidyInfo
        // The subsidy section follows the same pattern, but every field is copied with no
        // condition.
        run {
            val subsidyInfoDto = MobileMatterReqLifeAllowanceSubsidyInfoDto()
            subsidyInfoDto.lifeSubsidyAmount = subsidyInfo.lifeSubsidyAmount
            subsidyInfoDto.postdoctoralSupportAmount = subsidyInfo.postdoctoralSupportAmount
            subsidyInfoDto.rentBuySubsidyAmount = subsidyInfo.rentBuySubsidyAmount
            subsidyInfoDto.graduatesSupportGrade = subsidyInfo.graduatesSupportGrade
            subsidyInfoDto.graduatesSupportTotalAmount = subsidyInfo.graduatesSupportTotalAmount
            subsidyInfoDto.graduatesSubsidizedInterestTotalAmount = subsidyInfo.graduatesSubsidizedInterestTotalAmount
            subsidyInfoDto.highLevelTalentSubsidyAmount = subsidyInfo.highLevelTalentSubsidyAmount
            subsidyInfoDto.curApplyPrice = subsidyInfo.curApplyPrice
            subsidyInfoDto.curApplyMonth = subsidyInfo.curApplyMonth
            subsidyInfoDto.curApplyTotalAmount = subsidyInfo.curApplyTotalAmount
            // The replenishment price, month and total are copied whatever isReplenishment holds.
            // Unlike the basic-info condition fields, no flag controls them.
            subsidyInfoDto.isReplenishment = subsidyInfo.isReplenishment
            subsidyInfoDto.replenishmentPrice = subsidyInfo.replenishmentPrice
            subsidyInfoDto.replenishmentMonth = subsidyInfo.replenishmentMonth
            subsidyInfoDto.replenishmentTotalAmount = subsidyInfo.replenishmentTotalAmount
            subsidyInfoDto.allTotalAmount = subsidyInfo.allTotalAmount
            subsidyInfoDto.bankAccount = subsidyInfo.bankAccount

            dto.subsidyInfo = subsidyInfoDto
        }

        // Unlike getApplyManual, this call has no toObject step.
        return Request().getMobileMatterLifeAllowanceApply(dto)
                .map { this.valrorioData(it) }
    }

}
