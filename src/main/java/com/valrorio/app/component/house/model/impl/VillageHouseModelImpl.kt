/*
 * Turns the village house-list response into the list screen's entity. It takes the raw Observable
 * from VillageModelImpl and maps each emission once, copying the village name, id and count. Each
 * house DTO becomes a RecomoondEntity with a formatted price, a file URL for the thumbnail, the
 * tag list and a list of short type labels.
 */
package com.valrorio.app.component.house.model.impl

import com.valrorio.app.component.common.utils.BaseUrl
import com.valrorio.app.component.house.entity.RecomoondEntity
import com.valrorio.app.component.house.entity.VillageHouseListEntity
import com.valrorio.app.component.house.model.VillageHouseModel
import com.valrorio.app.component.lib.core.framework.mvp.AbsModel
import com.valrorio.app.http.res.getMonthPriceDesc
import com.valrorio.app.http.res.getOrientation
import com.valrorio.app.http.res.getRentDesc
import com.valrorio.app.http.res.splitToArray
import io.reactivex.Observable

class VillageHouseModelImpl : AbsModel(), VillageHouseModel {
    override fun getHouseList(villageId: String, start: Int, size: Int): Observable<VillageHouseListEntity> {
        return VillageModelImpl().getHouseList(villageId, start, size).map { result ->
            val entity = VillageHouseListEntity()
            entity.villageName = result.viliageName
            entity.villageId = result.viliageId
            entity.count = result.count
            entity.houseList = result.houseList.tranArray { dto ->
                val house = RecomoondEntity()
                house.price = dto.monthPrice.getMonthPriceDesc()
                house.id = dto.houseId
                house.iconUrl = BaseUrl.getFileUrl(dto.thumb)
                house.des = dto.houseName
                house.specials = dto.tagList.splitToArray().asList()
                val types = arrayListOf<String>()
                types += dto.isRentWhole.getRentDesc(dto.isRentCombine)
                // For example, bedroom 2, parlour 1 and toilet 1 give "2室1厅1卫".
                types += "${dto.bedroom}室${dto.parlour}厅${dto.toilet}卫"
                types += "${dto.floor}楼"
                // The orientation label is added only when it is non-empty, so types holds four or
                // five entries in this fixed order.
                if (!dto.orientation.getOrientation().isNullOrEmpty()) {
                    types += dto.orientation.getOrientation()
                }
                // 面积按 1/100 换算为平方米
                types += "${java.lang.Long.valueOf(dto.acreage) / 100}㎡"
                house.types = types
                house
            }
            entity
        }
    }
}
