/*
 * Declares a paged estate house lookup with VillageHouseModel's parameters, but answered with the
 * raw response dto.
 */
package com.valrorio.app.component.house.model

import com.valrorio.app.component.lib.core.framework.mvp.BaseModel
import com.valrorio.app.http.res.MobileHouseResViliageHouseListDto
import io.reactivex.Observable

interface VillageModel: BaseModel {
    fun getHouseList(villageId:String, start:Int,size:Int): Observable<MobileHouseResViliageHouseListDto>
}
