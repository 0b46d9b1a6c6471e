/*
 * Declares a single paged lookup of the houses in one estate, answered as a VillageHouseListEntity
 * stream.
 */
package com.valrorio.app.component.house.model

import com.valrorio.app.component.house.entity.VillageHouseListEntity
import com.valrorio.app.component.lib.core.framework.mvp.BaseModel
import io.reactivex.Observable

interface VillageHouseModel: BaseModel{
    fun getHouseList(villageId:String, start:Int,size:Int): Observable<VillageHouseListEntity>
}
