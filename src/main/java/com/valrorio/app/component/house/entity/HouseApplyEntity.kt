/*
 * Carries one housing application as a single Serializable object: the applicant's base,
 * household, company, talent-certificate and family sections, plus the house, joint tenants, and
 * remarks with images. Most fields are @JvmField, so Java code reads them as public fields, and
 * callers can also use the explicit get/set methods. That pairing compiles because @JvmField
 * suppresses the generated accessors that would otherwise clash with those methods. The yes/no
 * answers other than isApply are kept as Strings, and every reference starts null until a setter
 * or a direct assignment fills it.
 */
package com.valrorio.app.component.house.entity

import java.io.Serializable

/**
 * Java serialization writes every non-transient field, so each referenced entity and list instance
 * must itself be serializable, or writing the object fails with NotSerializableException.
 */
class HouseApplyEntity : Serializable {
    //是否已申请
    @JvmField var isApply = false
    var houseId: String? = null
    @JvmField var baseInfo: HouseApplyPreviewBaseEntity? = null
    //房屋信息
    @JvmField var houseInfo: HouseApplyHouseEntity? = null
    //户籍信息
    @JvmField var censusInfo: HouseApplyPreviewCensusEntity? = null
    @JvmField var corpInfo: HouseApplyPreviewCorpEntity? = null
    /**
     * Starts null rather than empty, so readers must handle null separately from an empty list.
     */
    @JvmField var familyMemberList: List<HouseApplyPreviewFamilyEntity>? = null
    //人才证件信息
    @JvmField var talentInfo: HouseApplyPreviewTalentEntity? = null
    // 拓展信息
    @JvmField var extendDto: HouseApplyExtendEntity? = null
    //是否家庭租赁
    @JvmField var isFamilyRent: String? = null
    //是否与他人合租
    @JvmField var isJointRent: String? = null
    //合租人信息
    @JvmField var jointMembers: List<HouseApplyJointMemberEditEntity>? = null
    //是否申请主房源租赁
    @JvmField var isPrimaryApply: String? = null
    //申请Id
    @JvmField var applyId: String? = null
    /**
     * Independent of expectedCheckIn below; assigning one leaves the other unchanged.
     */
    var isexpectedCheckIn: String? = null
    //预期入住时间
    @JvmField var expectedCheckInTime: String? = null
    //备注
    @JvmField var remarks: String? = null
    //备注图片列表
    @JvmField var remarkImages: List<String>? = null
    //预期入住
    @JvmField var expectedCheckIn: String? = null

    /**
     * These setters take non-null arguments, so clearing a section back to null needs a direct
     * field assignment.
     */
    fun setExtendDto(extendDto: HouseApplyExtendEntity) {
        this.extendDto = extendDto
    }

    fun getExtendDto(): HouseApplyExtendEntity? {
        return extendDto
    }

    fun setExpectedCheckIn(expectedCheckIn: String) {
        this.expectedCheckIn = expectedCheckIn
    }

    fun getExpectedCheckIn(): String? {
        return expectedCheckIn
    }

    fun setRemarks(remarks: String) {
        this.remarks = remarks
    }

    fun getRemarks(): String? {
        return remarks
    }

    fun setRemarkImages(remarkImages: List<String>) {
        this.remarkImages = remarkImages
    }

    fun getRemarkImages(): List<String>? {
        return remarkImages
    }

    fun setExpectedCheckInTime(expectedCheckInTime: String) {
        this.expectedCheckInTime = expectedCheckInTime
    }

    /**
     * Returns expectedCheckInTime, the value stored by setExpectedCheckInTime.
     */
    fun getExpectedCheckInTimen(): String? {
        return expectedCheckInTime
    }

    fun setIsApply(isApply: Boolean) {
        this.isApply = isApply
    }

    fun getJointMembers(): List<HouseApplyJointMemberEditEntity>? {
        return jointMembers
    }

    fun setJointMembers(jointMembers: List<HouseApplyJointMemberEditEntity>) {
        this.jointMembers = jointMembers
    }

    fun getApplyId(): String? {
        return applyId
    }

    fun setApplyId(applyId: String) {
        this.applyId = applyId
    }

    fun getBaseInfo(): HouseApplyPreviewBaseEntity? {
        return baseInfo
    }

    fun setBaseInfo(baseInfo: HouseApplyPreviewBaseEntity) {
        this.baseInfo = baseInfo
    }

    fun getCensusInfo(): HouseApplyPreviewCensusEntity? {
        return censusInfo
    }

    fun setCensusInfo(censusInfo: HouseApplyPreviewCensusEntity) {
        this.censusInfo = censusInfo
    }

    fun getCorpInfo(): HouseApplyPreviewCorpEntity? {
        return corpInfo
    }

    fun setCorpInfo(corpInfo: HouseApplyPreviewCorpEntity) {
        this.corpInfo = corpInfo
    }

    fun getFamilyMemberList(): List<HouseApplyPreviewFamilyEntity>? {
        return familyMemberList
    }

    fun setFamilyMemberList(familyMemberList: List<HouseApplyPreviewFamilyEntity>) {
        this.familyMemberList = familyMemberList
    }

    fun getIsFamilyRent(): String? {
        return isFamilyRent
    }

    fun setIsFamilyRent(isFamilyRent: String) {
        this.isFamilyRent = isFamilyRent
    }

    fun getIsJointRent(): String? {
        return isJointRent
    }

    fun setIsJointRent(isJointRent: String) {
        this.isJointRent = isJointRent
    }

    fun getTalentInfo(): HouseApplyPreviewTalentEntity? {
        return talentInfo
    }

    fun setTalentInfo(talentInfo: HouseApplyPreviewTalentEntity) {
        this.talentInfo = talentInfo
    }

    fun getIsApply(): Boolean {
        return isApply
    }

    fun setHouseInfo(houseInfo: HouseApplyHouseEntity) {
        this.houseInfo = houseInfo
    }

    fun getHouseInfo(): HouseApplyHouseEntity? {
        return houseInfo
    }

    fun setIsPrimaryApply(isPrimaryApply: String) {
        this.isPrimaryApply = isPrimaryApply
    }

    fun getIsPrimaryApply(): String? {
        return isPrimaryApply
    }
}
