/*
 * Converts favorites replies from the server into display entities: villages into
 * CollectVillageEntitiy and houses into CollectHouseEntitiy. The class holds no state, so both
 * methods can be called in any order. Each walks its input once, keeps its order and returns a new
 * list, which is empty for an empty input.
 */
package com.valrorio.app.component.user.model.conversion

import android.text.TextUtils

import com.valrorio.app.component.common.utils.BaseUrl
import com.valrorio.app.component.user.entity.CollectHouseEntitiy
import com.valrorio.app.component.user.entity.CollectHouseSpecialEntity
import com.valrorio.app.component.user.entity.CollectVillageEntitiy
import com.valrorio.app.http.res.MobileMemberResHouseStoreUpListDto
import com.valrorio.app.http.res.MobileMemberResVillageStoreUpListDto
import com.valrorio.app.http.res.getMonthPriceDesc
import com.valrorio.app.http.res.getOrientation
import com.valrorio.app.http.res.getRentDesc

class CollectConversion {

    fun getVillageCollectData(params: List<MobileMemberResVillageStoreUpListDto>): List<CollectVillageEntitiy> {
        val list = ArrayList<CollectVillageEntitiy>()
        for (dto in params) {
            val entitiy = CollectVillageEntitiy()
            entitiy.villageid = dto.villageId
            entitiy.name = dto.villageName
            // Image paths are resolved through BaseUrl.getFileUrl before being stored.
            entitiy.iconUrl = BaseUrl.getFileUrl(dto.images)
            entitiy.address = dto.address
            list.add(entitiy)
        }
        return list
    }

    fun getHouseCollectData(params: List<MobileMemberResHouseStoreUpListDto>): List<CollectHouseEntitiy> {
        val list = ArrayList<CollectHouseEntitiy>()
        for (dto in params) {
            val entitiy = CollectHouseEntitiy()
            entitiy.houseId = dto.houseId
            entitiy.name = dto.houseName
            entitiy.iconUrl = BaseUrl.getFileUrl(dto.thumb)
            entitiy.price = dto.monthPrice.getMonthPriceDesc()
            // Summary labels go in a fixed order: rent mode, room layout, floor, orientation when
            // present, then area.
            val list1 = ArrayList<String>()
            list1.add(getRentDesc(dto.isRentWhole, dto.isRentCombine))
            list1.add(dto.bedroom + "室" + dto.parlour + "厅" + dto.toilet + "卫")
            list1.add(dto.floor + "楼")
            // Orientation is skipped when getOrientation yields an empty text, so the label list
            // may hold four or five entries.
            if (!TextUtils.isEmpty(dto.orientation.getOrientation())) {
                list1.add(dto.orientation.getOrientation())
            }
            // Integer division by 100 drops the fraction, so an acreage of 8950 gives "89㎡".
            list1.add((dto.acreage.toLong() / 100).toString() + "㎡")
            entitiy.types = list1
            val list2 = ArrayList<CollectHouseSpecialEntity>()
            if (!TextUtils.isEmpty(dto.tagList)) {
                // Splits on a literal pipe and drops trailing empty pieces, so "a|b|" gives two
                // tags, while an inner empty piece as in "a||b" stays as a tag.
                val arr = dto.tagList.split("\\|".toRegex())
                        .dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                for (i in arr.indices) {
                    val entity = CollectHouseSpecialEntity()
                    entity.setName(arr[i])
                    // The tag's position becomes its type, so the first tag gets 0 and the next
                    // gets 1.
                    entity.setType(i)
                    list2.add(entity)
                }
            }
            entitiy.specialdatas = list2
            list.add(entitiy)
        }
        return list
    }
}
