/*
 * Turns house list responses into view entities: house rows into RecomoondEntity cards, county
 * areas into AddressEntity items and tags into FilterEntity items. Each method walks its input
 * once, keeps input order and returns a new list, which is empty for empty input.
 */
package com.valrorio.app.component.house.model.conversion

import android.text.TextUtils
import com.valrorio.app.component.common.entitiy.AddressEntity
import com.valrorio.app.component.common.selectview.entity.FilterEntity
import com.valrorio.app.component.common.utils.BaseUrl
import com.valrorio.app.component.house.entity.RecomoondEntity
import com.valrorio.app.http.res.MobileHouseResHouseAreaListDto
import com.valrorio.app.http.res.MobileHouseResHouseListDto
import com.valrorio.app.http.res.MobileHouseResTagListDto
import com.valrorio.app.http.res.getMonthPriceDesc
import com.valrorio.app.http.res.getOrientation
import com.valrorio.app.http.res.getRentDesc

class HouseConversion {
    fun getList(params: List<MobileHouseResHouseListDto>):List<RecomoondEntity>{
        val list = ArrayList<RecomoondEntity>()
        for(house in params){
            val entitiy = RecomoondEntity()
            val specials = ArrayList<String>()
            // Tags arrive as one pipe-separated string, and at most the first three are kept, e.g.
            // "a|b|c|d" gives a, b, c, while "a|b|" gives a, b because trailing empty pieces are
            // dropped.
            if(!TextUtils.isEmpty(house.tagList)){
                // The pipe is escaped because split takes a regex here, and a bare pipe would
                // match the empty string between every character.
                val array = house.tagList.split("\\|".toRegex()).dropLastWhile{it.isEmpty()}.toTypedArray()
                val max = if (array.size < 3) array.size else 3
                for (i in 0 until max) {
                    specials.add(array[i])
                }
            }
            entitiy.specials = specials
            entitiy.price = getMonthPriceDesc(house.monthPrice)
            val types = ArrayList<String>()
            types.add(getRentDesc(house.isRentWhole, house.isRentCombine))
            types.add(house.bedroom + "室" + house.parlour + "厅" + house.toilet + "卫")
            types.add(house.floor + "楼")
            // The orientation label is added only when the mapped text is non-empty, so a card can
            // have four or five type labels.
            if(!TextUtils.isEmpty( getOrientation(house.orientation))){
                types.add( getOrientation(house.orientation))
            }
            // Acreage is divided by 100 using integer division, so 8550 shows as 85㎡ and the
            // remainder is dropped.
            types.add((java.lang.Long.valueOf(house.acreage) / 100).toString() + "㎡")
            entitiy.id =  house.houseId
            entitiy.types = types
            entitiy.iconUrl = BaseUrl.getFileAction() + house.thumb
            entitiy.des = house.houseName
            list.add(entitiy)
        }
        return list
    }

    fun getAddressData(res: List<MobileHouseResHouseAreaListDto>): List<AddressEntity> {
        val list = ArrayList<AddressEntity>()
        for (item in res) {
            val addressEntity = AddressEntity()
            addressEntity.name = item.countyName
            addressEntity.type = Integer.valueOf(item.countyId)
            list.add(addressEntity)
        }
        return list
    }

    fun getFilterData(res: List<MobileHouseResTagListDto>): List<FilterEntity> {
        val list = ArrayList<FilterEntity>()
        for (item in res) {
            val addressEntity = FilterEntity()
            addressEntity.name = item.tabName
            addressEntity.type = item.tagId
            list.add(addressEntity)
        }
        return list
    }
}
