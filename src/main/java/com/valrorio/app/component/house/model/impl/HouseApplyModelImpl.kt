/*
 * Builds request objects from house-application screen entities, sends each one through a new
 * Request instance and turns the reply into a typed result. Every public method follows the same
 * path: fill a request DTO, call the matching Request endpoint, unwrap the body with valrorioData,
 * then convert it with toObject or toArray inside Observable.map steps. The large apply method
 * switches on the isApply flag. When it is set, only the fields and attachment type codes that fit
 * the chosen options are sent; otherwise every field is copied and attachments go through
 * getAttchList. Sensitive-word lookups are handed to the swm delegate. No state is kept between
 * calls apart from swm.
 */
package com.valrorio.app.component.house.model.impl

import android.text.TextUtils

import com.valrorio.app.component.house.entity.HouseApplyEntity
import com.valrorio.app.component.house.entity.HouseApplyJointMemberEditEntity
import com.valrorio.app.component.house.entity.HouseApplyPreviewFamilyEntity
import com.valrorio.app.component.house.model.HouseApplyModel
import com.valrorio.app.component.house.utils.getAttchList
import com.valrorio.app.component.house.utils.getAttchList2
import com.valrorio.app.component.lib.core.framework.mvp.AbsModel
import com.valrorio.app.http.api.Request
import com.valrorio.app.http.entity.SensitiveWordsFindBatchEntity
import com.valrorio.app.http.req.ConfigReqDictListDto
import com.valrorio.app.http.req.MobileHouseApplyJointMemberReqDeleteDto
import com.valrorio.app.http.req.MobileHouseApplyJointMemberReqEditDto
import com.valrorio.app.http.req.MobileHouseApplyReqApplyDto
import com.valrorio.app.http.req.MobileHouseApplyReqApplyExtendDto
import com.valrorio.app.http.req.MobileHouseApplyReqApplyExtendHealthCodeItem
import com.valrorio.app.http.req.MobileHouseApplyReqApplyExtendTalentIdentifyItem
import com.valrorio.app.http.req.MobileHouseApplyReqAttchDto
import com.valrorio.app.http.req.MobileHouseApplyReqBaseDto
import com.valrorio.app.http.req.MobileHouseApplyReqCensusDto
import com.valrorio.app.http.req.MobileHouseApplyReqCorpDto
import com.valrorio.app.http.req.MobileHouseApplyReqFamilyMemberDeleteDto
import com.valrorio.app.http.req.MobileHouseApplyReqFamilyMemberDto
import com.valrorio.app.http.req.MobileHouseApplyReqFamilyMemberEditDto
import com.valrorio.app.http.req.MobileHouseApplyReqHouseDto
import com.valrorio.app.http.req.MobileHouseApplyReqJointMemberDto
import com.valrorio.app.http.req.MobileHouseApplyReqTalentDto
import com.valrorio.app.http.req.MobileMemberReqFindMemberDto
import com.valrorio.app.http.res.ConfigResDictListDto
import com.valrorio.app.http.res.MobileHouseApplyJointMemberResEditDto
import com.valrorio.app.http.res.MobileHouseApplyResApplyDto
import com.valrorio.app.http.res.MobileHouseApplyResFamilyMemberEditDto
import com.valrorio.app.http.res.MobileMemberResFindMemberDto
import com.valrorio.app.model.SensitiveWordsModel
import com.valrorio.app.model.impl.SensitiveWordsModelImpl

import io.reactivex.Observable

/**
 * Maps UI entities onto request DTOs and sends them through Request. Each response is unwrapped by
 * valrorioData before toObject or toArray.
 */
open class HouseApplyModelImpl : AbsModel(), HouseApplyModel {

    /**
     * Delegate for sensitive-word checks; being an internal var, another SensitiveWordsModel can
     * be assigned in its place before getSensitiveWordsFindBatch is called.
     */
    internal var swm: SensitiveWordsModel = SensitiveWordsModelImpl()

    /**
     * Wraps the single dictionary type s in a one-element typeList, so each call asks for exactly
     * one type; for "x" the request carries typeList = ["x"].
     */
    override fun getConfigDict(s: String): Observable<List<ConfigResDictListDto>> {
        val param = ConfigReqDictListDto()
        val tmp = arrayListOf(s)
        param.typeList = tmp

        return Request().getMobileConfigDictList(param).map { t -> valrorioData(t) }
                .map { t -> toArray(t, ConfigResDictListDto::class.java) }
    }

    /**
     * Sends joinId as jointId and emits the unwrapped response body unchanged as the String
     * result.
     */
    override fun deteleJoin(joinId: String): Observable<String> {
        val param = MobileHouseApplyJointMemberReqDeleteDto()
        param.jointId = joinId

        return Request().getMobileHouseApplyJointMemberDelete(param).map { t ->
            valrorioData(t)
        }
    }

    /**
     * Deletes one family member by memberId and emits the unwrapped response body as a String,
     * with no further conversion.
     */
    override fun deleteFamily(memberId: String): Observable<String> {

        val param = MobileHouseApplyReqFamilyMemberDeleteDto()
        param.memberId = memberId

        return Request().getMobileHouseApplyFamilyMemberDelete(param).map { t ->
            valrorioData(t)
        }
    }

    /**
     * Passes the word list straight to swm and adds no mapping of its own.
     */
    override fun getSensitiveWordsFindBatch(s: List<String>): Observable<List<SensitiveWordsFindBatchEntity>> {
        return swm.getSensitiveWordsFindBatch(s)
    }

    /**
     * Creates or edits a co-tenant record; the final map emits the jointId from the response, or
     * an empty string when the response has none.
     */
    override fun applyCotenant(param: HouseApplyJointMemberEditEntity): Observable<String> {
        val dto = MobileHouseApplyJointMemberReqEditDto()
        dto.jointId = param.jointId
        dto.mobile = param.mobile
        dto.memberName = param.memberName
        dto.applyId = param.applyId
        return Request().getMobileHouseApplyEditJointMember(dto).map { data -> valrorioData(data) }
                .map { data -> toObject(data, MobileHouseApplyJointMemberResEditDto::class.java) }.map { t ->
                    t.jointId ?: ""
                }
    }

    /**
     * Same pattern as applyCotenant, but for a family member: the copied fields and attachments
     * are sent, and the emitted value is the returned memberId, or "" when it is null.
     */
    override fun applyEditFamily(param: HouseApplyPreviewFamilyEntity): Observable<String> {
        val dto = MobileHouseApplyReqFamilyMemberEditDto()
        dto.memberId = param.memberId
        // A null attchList on the entity stays null in the DTO because of the safe call; otherwise
        // each attachment is copied field by field into a new MobileHouseApplyReqAttchDto.
        dto.attchList = param.attchList?.map { t ->
            run {
                val dto1 = MobileHouseApplyReqAttchDto()
                dto1.attchType = t.attchType
                dto1.fileId = t.fileId
                dto1.fileType = t.fileType
                return@run dto1
            }
        }
        dto.censusRegisterType = param.censusRegisterType
        dto.corpName = param.corpName
        dto.credentialsNo = param.credentialsNo
        dto.name = param.name
        dto.phone = param.phone
        dto.relation = param.relation
        return Request().getMobileHouseApplyEditFamilyMember(dto).map { data -> valrorioData(data) }
                .map { data ->
                    toObject(data, MobileHouseApplyResFamilyMemberEditDto::class.java)
                }.map { t ->
                    t.memberId ?: ""
                }
    }

    /**
     * Assembles the full application DTO section by section, and the order of the sections
     * matters: the talent section reads dto.baseInfo.education, so the base section must be filled
     * first. Each section is built only when its source object is non-null. The isApply flag
     * chooses between a filtered copy and a full copy.
     */
    override fun apply(param: HouseApplyEntity): Observable<MobileHouseApplyResApplyDto> {

        val dto = MobileHouseApplyReqApplyDto()
        dto.houseId = param.houseId
        dto.applyId = param.applyId
        dto.isFamilyRent = param.isFamilyRent
        dto.isJointRent = param.isJointRent
        dto.isPrimaryApply = param.isPrimaryApply
        // The Boolean isApply is sent as the string "yes" or "no".
        dto.isApply = if (param.isApply) "yes" else "no"
        // expectedCheckIn is copied only when isexpectedCheckIn is "yes", and the time only when
        // expectedCheckIn is also "yes". For example, "yes" then "no" sends expectedCheckIn = "no"
        // and leaves the time unset.
        if (param.isexpectedCheckIn == "yes") {
            dto.expectedCheckIn = param.expectedCheckIn
            if (param.expectedCheckIn == "yes") {
                dto.expectedCheckInTime = param.getExpectedCheckInTimen()
            }
        }
        dto.remarkImages = param.remarkImages
        dto.remarks = param.remarks

        // base
        val base = param.baseInfo
        dto.baseInfo = base?.let { base ->
            val baseDto = MobileHouseApplyReqBaseDto()
            baseDto.applyType = base.applyType
            baseDto.birthDate = base.birthDate
            baseDto.credentialsType = base.credentialsType
            baseDto.credentialsTypeNo = base.credentialsTypeNo
            baseDto.diplomaCertificateNo = base.diplomaCertificateNo
            baseDto.education = base.education
            baseDto.educationSub = base.educationSub
            baseDto.ethnicity = base.ethnicity
            baseDto.graduateSchool = base.graduateSchool
            baseDto.graduationDate = base.graduationDate
            baseDto.maritalStatus = base.maritalStatus
            // The spouse fields are sent only when maritalStatus is "2"; for any other value they
            // stay at the DTO's defaults.
            if("2" == base.maritalStatus){
                baseDto.spouseCredentialsNo = base.spouseCredentialsNo
                baseDto.spouseName = base.spouseName
            }
            baseDto.memberName = base.memberName
            baseDto.nativePlaceProName = base.nativePlaceProName
            baseDto.nativePlaceProId = base.nativePlaceProId
            baseDto.nativePlaceCityName = base.nativePlaceCityName
            baseDto.nativePlateCityId = base.nativePlateCityId
            baseDto.politicalStatusId = base.politicalStatusId
            baseDto.phone = base.phone
            baseDto.politicalStatus = base.politicalStatus
            // sex is lowercased before sending.
            baseDto.sex = base.sex.toLowerCase()
            // When isApply is set, the attachment type code depends on maritalStatus: "1" gives
            // code "2" and "2" gives code "1". For any other status, attchList is left unset. The
            // non-apply path sends all attachments through getAttchList.
            if (param.isApply) {
                if("1" == baseDto.maritalStatus){
                    baseDto.attchList =  getAttchList2(base.attchList,"2")
                }else if("2" == baseDto.maritalStatus){
                    baseDto.attchList =  getAttchList2(base.attchList,"1")
                    baseDto.diplomaCertificateNo = base.diplomaCertificateNo
                }
            } else {
                baseDto.attchList = getAttchList(base.attchList)
            }
            baseDto
        }

        // census
        val census = param.censusInfo
        dto.censusInfo = census?.let { census ->
            val censusDto = MobileHouseApplyReqCensusDto()
            // On the apply path, nation decides what is sent. For "1" the native flag, the census
            // type and possibly the residence permit go out; for "2" only attachments with codes
            // "3","5","7" are sent.
            if (param.isApply) {
                censusDto.nation = census.nation
                if (censusDto.nation == "1") {
                    censusDto.isHangZhouNative = census.isHangZhouNative
                    // The comparison ignores case, so "YES" also counts as yes and suppresses
                    // residencePermitNo.
                    if (censusDto.isHangZhouNative.toLowerCase() != "yes") {
                        censusDto.residencePermitNo = census.residencePermitNo
                    }
                    censusDto.censusRegisterType = census.censusRegisterType
                    // This appends to the list the DTO already holds instead of replacing it,
                    // whereas the nation "2" branch assigns a new list.
                    censusDto.attchList.addAll(getAttchList2(census.attchList,"5","6","7"))
                } else if (censusDto.nation == "2") {
                    censusDto.attchList = getAttchList2(census.attchList,"3","5","7")
                }
            } else {
                censusDto.nation = census.nation
                censusDto.isHangZhouNative = census.isHangZhouNative
                censusDto.residencePermitNo = census.residencePermitNo
                censusDto.censusRegisterType = census.censusRegisterType
                censusDto.attchList = getAttchList(census.attchList)
            }
            censusDto
        }

        // corp
        val corp = param.corpInfo
        dto.corpInfo = corp?.let { corp ->
            val corpDto = MobileHouseApplyReqCorpDto()
            corpDto.corpId = corp.corpId
            corpDto.corpName = corp.corpName
            corpDto.corpCore = corp.corpCore
            corpDto.isShareHolder = corp.isShareHolder
            corpDto.post = corp.post
            corpDto.socialSecurityTime = corp.socialSecurityTime
            if (param.isApply) {
                // On the apply path, attachments with code "8" are sent only when isShareHolder is
                // not "yes" in any letter case; otherwise attchList keeps the DTO's default.
                if (corpDto.isShareHolder.toLowerCase() != "yes") {
                    corpDto.attchList = getAttchList2(corp.attchList,"8")
                }
            } else {
                corpDto.attchList = getAttchList(corp.attchList)
            }
            corpDto
        }

        // extend
        val extend = param.extendDto
        dto.extendDto = extend?.let { extend ->
            val extendDto = MobileHouseApplyReqApplyExtendDto()
            extendDto.reletChangeAreaReason = extend.reletChangeAreaReason
            val talentIdentify = extend.talentIdentify
            val identifyDto = MobileHouseApplyReqApplyExtendTalentIdentifyItem()
            // The equals check is case-sensitive. A talentIdentify that is not open still produces
            // an empty identify item, which is assigned to extendDto.
            if (talentIdentify.isOpen.equals("yes")) {
                // An empty or null isTalentIdentify is sent as "no", so the attachList check below
                // fails and no talent-identify attachments are sent.
                identifyDto.isTalentIdentify = if (TextUtils.isEmpty(talentIdentify.isTalentIdentify)) "no" else talentIdentify.isTalentIdentify
                if (identifyDto.isTalentIdentify.equals("yes")) {
                    identifyDto.attachList = talentIdentify.attachList
                }
            }
            extendDto.talentIdentify = identifyDto

            val healthCode = extend.healthCode
            val healthCodeDto = MobileHouseApplyReqApplyExtendHealthCodeItem()
            // The health code list is copied only when its isOpen is exactly "yes"; otherwise an
            // empty health code item is still attached.
            if (healthCode.isOpen.equals("yes")) {
                healthCodeDto.healthCodeList = healthCode.healthCodeList
            }
            extendDto.healthCode = healthCodeDto

            extendDto
        }

        // talent
        val talent = param.talentInfo
        dto.talentInfo = talent?.let { talent ->
            val talentDto = MobileHouseApplyReqTalentDto()
            // On the apply path, talentType decides which fields and attachment codes are sent.
            // Type "1" uses code "14" for level "7" and code "11" otherwise. Type "2" uses code
            // "13", and type "3" uses "10" or "9" depending on education. Type "4" sends only the
            // level fields.
            if (param.isApply) {
                talentDto.talentType = talent.talentType
                talentDto.talentTypeName = talent.talentTypeName

                if ("1" == talentDto.talentType) {
                    talentDto.talentLevel = talent.talentLevel
                    talentDto.talentLevelName = talent.talentLevelName
                    if ("7" == talentDto.talentLevel) {
                        talentDto.attchList = getAttchList2(talent.attchList,"14")
                    } else {
                        // Whether code "11" attachments are sent depends on the extend section. If
                        // talentIdentify is open with isTalentIdentify "yes", they are left out,
                        // because the proof goes through talentIdentify.attachList instead. If it
                        // is open with "no", or not open, they are sent.
                        if (param.extendDto!!.talentIdentify.isOpen.equals("yes")) {
                            if (!param.extendDto!!.talentIdentify.isTalentIdentify.equals("yes")) {
                                talentDto.attchList = getAttchList2(talent.attchList,"11")
                            }
                        } else {
                            talentDto.attchList = getAttchList2(talent.attchList,"11")
                        }
                    }
                } else if ("4" == talentDto.talentType) {
                    talentDto.talentLevel = talent.talentLevel
                    talentDto.talentLevelName = talent.talentLevelName
                } else if ("2" == talentDto.talentType) {
                    talentDto.talentProjectName = talent.talentProjectName

                    talentDto.oneCaseOneProject = talent.oneCaseOneProject
                    talentDto.attchList = getAttchList2(talent.attchList,"13")
                } else if ("3" == talentDto.talentType) {
                    // Reads the already built base DTO, not the entity, so it sees the education
                    // value copied earlier in this method.
                    if ("2" == dto.baseInfo.education) {
                        talentDto.attchList = getAttchList2(talent.attchList,"10")
                    } else {
                        talentDto.attchList = getAttchList2(talent.attchList,"9")
                    }
                }
            } else {
                talentDto.talentType = talent.talentType
                talentDto.talentTypeName = talent.talentTypeName
                talentDto.talentLevel = talent.talentLevel
                talentDto.talentLevelName = talent.talentLevelName
                talentDto.talentProjectName = talent.talentProjectName
                talentDto.attchList = getAttchList(talent.attchList)
                // An empty oneCaseOneProject is sent as null instead of an empty string.
                talentDto.oneCaseOneProject = if (TextUtils.isEmpty(talent.oneCaseOneProject)) null else talent.oneCaseOneProject
            }
            talentDto
        }

        // family
        if (param.isApply) {
            // On the apply path, family members are sent only when isFamilyRent is "yes" in any
            // letter case; otherwise familyMembers stays unset.
            if ("yes" == dto.isFamilyRent.toLowerCase()) {
                dto.familyMembers = param.familyMemberList?.map {
                    val family = MobileHouseApplyReqFamilyMemberDto()
                    family.censusRegisterType = it.censusRegisterType
                    family.corpName = it.corpName
                    family.credentialsNo = it.credentialsNo
                    family.memberId = it.memberId
                    family.name = it.name
                    family.phone = it.phone
                    family.relation = it.relation
                    // Census type "1" adds code "4" and type "2" adds code "5". Codes "6" and "12"
                    // are then appended for every member, so a type "1" member gets the results
                    // for "4", "6" and "12".
                    if ("1" == family.censusRegisterType) {
                        family.attchList.addAll(getAttchList2(it.attchList,"4"))
                    } else if ("2" == family.censusRegisterType) {
                        family.attchList.addAll(getAttchList2(it.attchList,"5"))
                    }
                    family.attchList.addAll(getAttchList2(it.attchList,"6","12"))
                    family
                }
            }
        } else {
            // The non-apply path copies every family member with all attachments from
            // getAttchList, whatever isFamilyRent is.
            dto.familyMembers = param.familyMemberList?.map {
                val family = MobileHouseApplyReqFamilyMemberDto()
                family.censusRegisterType = it.censusRegisterType
                family.corpName = it.corpName
                family.credentialsNo = it.credentialsNo
                family.memberId = it.memberId
                family.name = it.name
                family.phone = it.phone
                family.relation = it.relation
                family.attchList.addAll(getAttchList(it.attchList))
                family
            }
        }

        // house

        dto.houseInfo = param.houseInfo?.let { h ->
            val houseInfo = MobileHouseApplyReqHouseDto()
            // Only applyArea and villageId are taken from the house entity.
            houseInfo.applyArea = h.applyArea
            houseInfo.villageId = h.villageId
            houseInfo
        }

        // joints
        if (param.isApply) {
            // On the apply path, joint members are sent only when isJointRent is "yes" in any
            // letter case; the non-apply branch below copies them regardless.
            if ("yes" == dto.isJointRent.toLowerCase()) {
                dto.jointMembers = param.jointMembers?.map {
                    val joint = MobileHouseApplyReqJointMemberDto()
                    joint.credentialsNo = it.credentialsNo
                    joint.jointId = it.jointId
                    joint.memberName = it.memberName
                    joint.mobile = it.mobile
                    joint
                }
            }
        } else {
            dto.jointMembers = param.jointMembers?.map {
                val joint = MobileHouseApplyReqJointMemberDto()
                joint.credentialsNo = it.credentialsNo
                joint.jointId = it.jointId
                joint.memberName = it.memberName
                joint.mobile = it.mobile
                joint
            }
        }

        // Request is a new instance for each call. Because Observable.map is lazy, the unwrapping
        // and conversion run only when the returned Observable is subscribed and emits.
        return Request().getMobileHouseApplyApply(dto).map { data -> valrorioData(data) }
                .map { data -> toObject(data, MobileHouseApplyResApplyDto::class.java) }
    }

    /**
     * Looks up a member by mobile number and converts the reply to MobileMemberResFindMemberDto.
     */
    override fun queryJoinInfo(s: String): Observable<MobileMemberResFindMemberDto> {
        val dto = MobileMemberReqFindMemberDto()
        dto.mobile = s
        return Request().getMobileMemberReqFindMember(dto).map { data -> valrorioData(data) }
                .map { data -> toObject(data, MobileMemberResFindMemberDto::class.java) }
    }

}
