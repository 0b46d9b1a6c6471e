/*
 * Maps each hot-house response item to a HotHouseEntity, copying id and name and formatting the
 * price and thumbnail through getMonthPriceDesc and BaseUrl.getFileUrl. The output keeps the input
 * order and size, and empty input gives an empty list.
 */
package com.valrorio.app.component.house.model.conversion

import com.valrorio.app.component.common.utils.BaseUrl
import com.valrorio.app.component.house.entity.HotHouseEntity
import com.valrorio.app.http.res.MobileHouseResHotHouseListDto
import com.valrorio.app.http.res.getMonthPriceDesc

class HouseMainConversion {
    fun getHotHouseData(params: List<MobileHouseResHotHouseListDto>): List<HotHouseEntity> {
        val datas = mutableListOf<HotHouseEntity>()
        params.forEach {
            HotHouseEntity().also { entity ->
                entity.id = it.houseId
                entity.des = it.houseName
                entity.price = getMonthPriceDesc(it.monthPrice)
                entity.iconUrl = BaseUrl.getFileUrl(it.thumb)
                datas.add(entity)
            }
        }
        return datas
    }
}
