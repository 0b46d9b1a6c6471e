/*
 * Adds talent-level, bylaw and member-count calls on top of HouseApplyModelImplCorp. Every method
 * fills a request DTO, sends it through a new Request and passes the reply through valrorioData.
 * Most methods then read the reply as one object with toObject. uploadBylaw instead returns the
 * valrorioData result as is, and checkBylaw reduces the object to a Boolean.
 */
package com.valrorio.app.component.house.model.impl

import com.valrorio.app.component.house.model.HouseApplyThreeModel
import com.valrorio.app.component.house.model.HouseCorpBylawModel
import com.valrorio.app.http.api.Request
import com.valrorio.app.http.req.MobileHouseKeyProjectReqCheckMemberDto
import com.valrorio.app.http.req.MobileMemberReqTalentLevelQueryDto
import com.valrorio.app.http.req.MobileOrgUnitBylawReqCheckDto
import com.valrorio.app.http.req.MobileOrgUnitBylawReqUploadDto
import com.valrorio.app.http.res.MobileHouseKeyProjectResCheckMemberDto
import com.valrorio.app.http.res.MobileMemberResTalentLevelQueryDto
import com.valrorio.app.http.res.MobileOrgUnitBylawResCheckDto
import io.reactivex.Observable

class HouseApplyThreeModelImpl : HouseApplyModelImplCorp(),
        HouseApplyThreeModel, HouseCorpBylawModel {

    override fun getTalentLevel(idCard: String, idType: String): Observable<MobileMemberResTalentLevelQueryDto> {
        val reqDto = MobileMemberReqTalentLevelQueryDto()
        // The id type goes into credentialsType and the id number into credentialsNo; the
        // arguments arrive number first and type second.
        reqDto.credentialsType = idType
        reqDto.credentialsNo = idCard
        return Request().getTalentLevelQuery(reqDto)
                .map {
                    this.valrorioData(it)
                }.map {
                    this.toObject(it, MobileMemberResTalentLevelQueryDto::class.java)
                }
    }

    override fun checkBylaw(corpId: String): Observable<Boolean> {
        val reqDto = MobileOrgUnitBylawReqCheckDto()
        reqDto.unitId = corpId

        // isUpload is compared with "yes" ignoring case, so "YES" or "Yes" give true, while "no",
        // any other text or null give false.
        return Request().getOrgCheck(reqDto)
                .map {
                    this.valrorioData(it)
                }.map {
                    this.toObject(it, MobileOrgUnitBylawResCheckDto::class.java)
                }.map {
                    "yes".equals(it.isUpload, true)
                }

    }

    override fun uploadBylaw(corpId: String, fileList: List<String>): Observable<String> {
        val reqDto = MobileOrgUnitBylawReqUploadDto()
        reqDto.unitId = corpId
        reqDto.bylawList = fileList

        // Emits the valrorioData result directly without toObject, so callers receive that string
        // rather than a parsed DTO.
        return Request().getOrgUpload(reqDto)
                .map {
                    this.valrorioData(it)
                }

    }

    override fun CheckNumberPersonnel(corpId: String?): Observable<MobileHouseKeyProjectResCheckMemberDto> {
        val reqDto = MobileHouseKeyProjectReqCheckMemberDto()
        // A null corpId is placed into the DTO as is; this method does no check on it.
        reqDto.corpId = corpId
        return Request().getHouseKeyProjectCheckMember(reqDto)
                .map {
                    this.valrorioData(it)
                }.map {
                    this.toObject(it, MobileHouseKeyProjectResCheckMemberDto::class.java)
                }
    }

}
