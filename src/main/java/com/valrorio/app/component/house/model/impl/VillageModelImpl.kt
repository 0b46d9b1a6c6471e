/*
 * Fetches one page of a village's houses. The paging values go into the request DTO as strings and
 * the call goes through Request. The reply is passed through valrorioData first and then parsed
 * into MobileHouseResViliageHouseListDto.
 */
package com.valrorio.app.component.house.model.impl

import com.valrorio.app.component.house.model.VillageModel
import com.valrorio.app.component.lib.core.framework.mvp.AbsModel
import com.valrorio.app.http.api.Request
import com.valrorio.app.http.req.MobileHouseReqViliageHouseListDto
import com.valrorio.app.http.res.MobileHouseResViliageHouseListDto
import io.reactivex.Observable

class VillageModelImpl : AbsModel(), VillageModel {
    override fun getHouseList(villageId: String, start: Int, size: Int): Observable<MobileHouseResViliageHouseListDto> {
        val dto = MobileHouseReqViliageHouseListDto()
        dto.size = size.toString()
        dto.start = start.toString()
        dto.viliageId = villageId
        // An exception thrown in either map step reaches subscribers as onError.
        return Request().getMobilehouseViliageHouseList(dto)
                .map { valrorioData(it) }
                .map { toObject(it, MobileHouseResViliageHouseListDto::class.java) }
    }
}
