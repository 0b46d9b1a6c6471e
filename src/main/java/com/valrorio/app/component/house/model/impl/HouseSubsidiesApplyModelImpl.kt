/*
 * Builds a rental-subsidy application request from a form entity, submits it, and passes
 * sensitive-word batch checks on to a separate model. apply copies the entity's attachments,
 * basic, spouse, family and house sections into new request DTOs, one field at a time, and returns
 * the server reply as an Observable of String. Apart from the swm delegate, the class keeps no
 * state, so each apply call builds its request from scratch. Sub-fields that are not copied here
 * keep whatever defaults the DTO classes give them.
 */
package com.valrorio.app.component.house.model.impl

import com.valrorio.app.component.house.entity.HouseSubsidiesApplyEntity
import com.valrorio.app.component.house.model.HouseSubsidiesApplyModel
import com.valrorio.app.component.house.utils.getAttchList3
import com.valrorio.app.component.lib.core.framework.mvp.AbsModel
import com.valrorio.app.http.api.Request
import com.valrorio.app.http.entity.SensitiveWordsFindBatchEntity
import com.valrorio.app.http.req.MatterReqReportingSubsidyListDto
import com.valrorio.app.http.req.MobileMatterReqRentalSubsidyApplyDto
import com.valrorio.app.http.req.MobileMatterReqRentalSubsidyBasicInfoDto
import com.valrorio.app.http.req.MobileMatterReqRentalSubsidyFamilyListDto
import com.valrorio.app.http.req.MobileMatterReqRentalSubsidyHouseInfoDto
import com.valrorio.app.http.req.MobileMatterReqRentalSubsidySpouseInfoDto
import com.valrorio.app.model.SensitiveWordsModel
import com.valrorio.app.model.impl.SensitiveWordsModelImpl

import io.reactivex.Observable

/**
 * 租房补贴申请
 */
open class HouseSubsidiesApplyModelImpl : AbsModel(), HouseSubsidiesApplyModel {

    /**
     * Delegate for sensitive-word lookups; it is internal and mutable, so code in the same module
     * can swap the implementation before calling getSensitiveWordsFindBatch.
     */
    internal var swm: SensitiveWordsModel = SensitiveWordsModelImpl()

    /**
     * Hands the list to swm unchanged, so the results and errors come from that model.
     */
    override fun getSensitiveWordsFindBatch(s: List<String>): Observable<List<SensitiveWordsFindBatchEntity>> {
        return swm.getSensitiveWordsFindBatch(s)
    }

    override fun apply(param: HouseSubsidiesApplyEntity): Observable<String> {
        val p = MobileMatterReqRentalSubsidyApplyDto()
        // Attachments are converted through getAttchList3 rather than assigned directly.
        p.attchList = getAttchList3(param.attchList)
        p.matterId = param.matterId
        p.isApply = param.isApply
        val basicInfo = param.basicInfo
        p.basicInfo = MobileMatterReqRentalSubsidyBasicInfoDto().apply {

            userName = basicInfo.userName
            gender = basicInfo.gender
            birthDate = basicInfo.birthDate
            credentialsType = basicInfo.credentialsType
            credentialsNo = basicInfo.credentialsNo
            maritalStatus = basicInfo.maritalStatus
            mobile = basicInfo.mobile
            censusRegisterType = basicInfo.censusRegisterType
            accountLocation = basicInfo.accountLocation
            contactAddress = basicInfo.contactAddress
            corpId = basicInfo.corpId
            corpName = basicInfo.corpName
            unitNature = basicInfo.unitNature
            acceptDepartmentId = basicInfo.acceptDepartmentId
            talentType = basicInfo.talentType
            // The safe call keeps a null list null; otherwise each entry is reduced to a DTO that
            // carries only its itemId, in the same order. For example, two entries with items A
            // and B become two DTOs holding A and B.
            reportingSubsidyList = basicInfo.reportingSubsidyList?.map { rp ->
                MatterReqReportingSubsidyListDto().apply {
                    itemId = rp.itemId
                }
            }
            workSituation = basicInfo.workSituation
            workTime = basicInfo.workTime
        }
        val spouseInfo = param.spouseInfo
        p.spouseInfo = MobileMatterReqRentalSubsidySpouseInfoDto().apply {

            spouseUserName = spouseInfo.spouseUserName
            spouseCredentialsType = spouseInfo.spouseCredentialsType
            spouseCredentialsNo = spouseInfo.spouseCredentialsNo
            spouseEmployer = spouseInfo.spouseEmployer
            spouseMobile = spouseInfo.spouseMobile
        }
        // Unlike reportingSubsidyList, familyList is mapped without a safe call; order is
        // preserved, and an empty list yields an empty list.
        p.familyList = param.familyList.map { f ->
            MobileMatterReqRentalSubsidyFamilyListDto().apply {
                userName = f.userName
                relation = f.relation
                credentialsType = f.credentialsType
                credentialsNo = f.credentialsNo
                familyId = f.familyId
            }
        }

        val houseInfo = param.houseInfo
        // Only these four flag fields of the house section are sent.
        p.houseInfo = MobileMatterReqRentalSubsidyHouseInfoDto().apply {
            isEnjoyOffer = houseInfo.isEnjoyOffer
            isPeriodHouse = houseInfo.isPeriodHouse
            isEnjoyPublicHouse = houseInfo.isEnjoyPublicHouse
            isRenterHouse = houseInfo.isRenterHouse
        }
        // A new Request is built per call; the response goes through valrorioData before
        // subscribers see it.
        return Request().getMobileMatterRentalSubsidyInfoApply(p).map { valrorioData(it) }
    }
}
