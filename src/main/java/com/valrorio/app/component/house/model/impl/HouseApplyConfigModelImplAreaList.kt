/*
 * Fetches the areas open to a house application, as chosen by apply type, talent type, talent
 * level and isJoin. The four strings are copied unchanged into one request DTO and sent through a
 * new Request. The reply is unwrapped with valrorioData and parsed into a list of
 * MobileHouseApplyResAreaListDto.
 */
package com.valrorio.app.component.house.model.impl

import com.valrorio.app.component.house.model.HouseApplyConfigAreaListModel
import com.valrorio.app.component.lib.core.framework.mvp.AbsModel
import com.valrorio.app.http.api.Request
import com.valrorio.app.http.req.MobileHouseApplyReqAreaListDto
import com.valrorio.app.http.res.MobileHouseApplyResAreaListDto
import io.reactivex.Observable

class HouseApplyConfigModelImplAreaList : AbsModel(), HouseApplyConfigAreaListModel {

    override fun getAreaList(
            applyTypeValue: String,
            talentType: String,
            talentLevel: String,
            isJoin: String
    ): Observable<List<MobileHouseApplyResAreaListDto>> {

        val dto = MobileHouseApplyReqAreaListDto()
        dto.applyTypeValue = applyTypeValue
        dto.talentType = talentType
        dto.talentLevel = talentLevel
        dto.isJoin = isJoin

        return Request().getMobileHouseApplyAreaList(dto)
            .map { this.valrorioData(it) }
            .map { this.toArray(it, MobileHouseApplyResAreaListDto::class.java) }
    }

}
