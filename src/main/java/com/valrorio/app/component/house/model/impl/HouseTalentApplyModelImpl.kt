/*
 * Builds a talent-identification application request from a form entity, submits it, and passes
 * sensitive-word batch checks on to a separate model. apply fills basic, employer and education
 * DTOs from the matching entity sections, then returns the server reply as an Observable of
 * String. Three groups of fields are copied only when a companion code matches: the
 * labour-contract dates, fundsForm, and the contribution and award fields. When the code does not
 * match, those request fields keep their DTO defaults, even if the entity holds values. The class
 * keeps no state between calls except the swm delegate.
 */
package com.valrorio.app.component.house.model.impl

import com.valrorio.app.component.house.entity.HouseTalentApplyEntity
import com.valrorio.app.component.house.model.HouseTalentApplyModel
import com.valrorio.app.component.house.utils.getAttchList3
import com.valrorio.app.component.lib.core.framework.mvp.AbsModel
import com.valrorio.app.http.api.Request
import com.valrorio.app.http.entity.SensitiveWordsFindBatchEntity
import com.valrorio.app.http.req.MobileMatterReqTalentIdentificationApplyDto
import com.valrorio.app.http.req.MobileMatterReqTalentIdentificationBasicInfoDto
import com.valrorio.app.http.req.MobileMatterReqTalentIdentificationCorpInfoDto
import com.valrorio.app.http.req.MobileMatterReqTalentIdentificationEducationInfoDto
import com.valrorio.app.model.SensitiveWordsModel
import com.valrorio.app.model.impl.SensitiveWordsModelImpl

import io.reactivex.Observable

/**
 * 人才认定申请
 */
open class HouseTalentApplyModelImpl : AbsModel(), HouseTalentApplyModel {

    /**
     * Delegate for sensitive-word lookups; it is internal and mutable, so code in the same module
     * can replace it before calls are made.
     */
    internal var swm: SensitiveWordsModel = SensitiveWordsModelImpl()

    /**
     * Passes the strings straight to swm, whose Observable is returned as is.
     */
    override fun getSensitiveWordsFindBatch(s: List<String>): Observable<List<SensitiveWordsFindBatchEntity>> {
        return swm.getSensitiveWordsFindBatch(s)
    }

    override fun apply(param: HouseTalentApplyEntity): Observable<String> {
        val p = MobileMatterReqTalentIdentificationApplyDto()
        // Attachments are converted through getAttchList3, the same helper the rental-subsidy
        // model uses.
        p.attchList = getAttchList3(param.attchList)
        p.matterId = param.matterId
        p.isApply = param.isApply

        val basicInfo = param.basicInfo
        p.basicInfo = MobileMatterReqTalentIdentificationBasicInfoDto().apply {
            userName = basicInfo.userName
            credentialsType = basicInfo.credentialsType
            credentialsNo = basicInfo.credentialsNo
            gender = basicInfo.gender
            birthDate = basicInfo.birthDate
            nation = basicInfo.nation
            bornProId = basicInfo.bornProId
            bornPro = basicInfo.bornPro
            bornCityId = basicInfo.bornCityId
            bornCity = basicInfo.bornCity
            politicalStatus = basicInfo.politicalStatus
        }

        val corpInfo = param.corpInfo
        p.corpInfo = MobileMatterReqTalentIdentificationCorpInfoDto().apply {
            corpId = corpInfo.corpId
            corpName = corpInfo.corpName
            post = corpInfo.post
            profession = corpInfo.profession
            workTime = corpInfo.workTime
            industryType = corpInfo.industryType
            inServiceStatus = corpInfo.inServiceStatus
            mobile = corpInfo.mobile
            unitCategory = corpInfo.unitCategory
            laborContractType = corpInfo.laborContractType
            // The begin and end dates are sent only when laborContractType equals the string "1";
            // for example, with "2" both dates stay at the DTO defaults. A null type never
            // matches.
            if (corpInfo.laborContractType == "1"){
                laborContractBeginTime = corpInfo.laborContractBeginTime
                laborContractEndTime = corpInfo.laborContractEndTime
            }
            isSocialSecurityPay = corpInfo.isSocialSecurityPay
            // fundsForm is copied only when unitCategory is exactly "2"; any other value,
            // including null, leaves it unset.
            if (corpInfo.unitCategory == "2")
                fundsForm = corpInfo.fundsForm
        }

        val educationInfo = param.educationInfo
        p.educationInfo = MobileMatterReqTalentIdentificationEducationInfoDto().apply {
            education = educationInfo.education
            educationMajor = educationInfo.educationMajor
            graduationSchool = educationInfo.graduationSchool
            graduationTime = educationInfo.graduationTime
            highestDegree = educationInfo.highestDegree
            degreeMajor = educationInfo.degreeMajor
            grantUnit = educationInfo.grantUnit
            grantTime = educationInfo.grantTime
            jobTitleOneId = educationInfo.jobTitleOneId
            jobTitleTwoId = educationInfo.jobTitleTwoId
            qualificationsTime = educationInfo.qualificationsTime
            careerQualificationProfession = educationInfo.careerQualificationProfession
            careerQualificationSkill = educationInfo.careerQualificationSkill
            applyIdentificationType = educationInfo.applyIdentificationType
            declareCondition = educationInfo.declareCondition
            // mainContribution and topAward travel only when declareCondition is "8"; otherwise
            // both are left out, even if the user filled them in. All other education fields are
            // copied unconditionally.
            if (educationInfo.declareCondition == "8"){
                mainContribution = educationInfo.mainContribution
                topAward = educationInfo.topAward
            }
            use = educationInfo.use
        }
        // A new Request is built per call; the reply passes through valrorioData before subscribers
        // see it.
        return Request().getMobileMatterTalentIdentificationApply(p).map { valrorioData(it) }
    }
}
