/*
 * Turns lists of network response objects into the entity lists the search views bind to. There is
 * one converter method per result kind: areas, filter tabs, houses, apps and policy articles. Each
 * method walks its input once and returns a new list with one entity per item, in the same order,
 * so an empty input yields an empty list. The class holds no state, so one instance can serve
 * every call.
 */
package com.valrorio.app.component.search.model.conversion

import android.text.TextUtils

import com.valrorio.app.component.common.entitiy.AddressEntity
import com.valrorio.app.component.common.selectview.entity.FilterEntity
import com.valrorio.app.component.common.utils.BaseUrl
import com.valrorio.app.component.search.entity.SearchAppEntity
import com.valrorio.app.component.search.entity.SearchHouseEntity
import com.valrorio.app.component.search.entity.SearchListSpecialEntity
import com.valrorio.app.component.search.entity.SearchPolicyEntity
import com.valrorio.app.http.res.MobileAppInfoResListDto
import com.valrorio.app.http.res.MobileCmsArticleResListDto
import com.valrorio.app.http.res.MobileHouseResHouseAreaListDto
import com.valrorio.app.http.res.MobileHouseResHouseListDto
import com.valrorio.app.http.res.MobileHouseResTagListDto
import com.valrorio.app.http.res.getMonthPriceDesc
import com.valrorio.app.http.res.getOrientation
import com.valrorio.app.http.res.getRentDesc

class SearchConversion {

    /**
     * 区域搜索
     */
    fun getAddressData(res: List<MobileHouseResHouseAreaListDto>): List<AddressEntity> {
        val data = mutableListOf<AddressEntity>()
        for (param in res) {
            var bean = AddressEntity()
            bean.run {
                name = param.countyName
                type = param.countyId.toInt()
            }
            data.add(bean)
        }
        return data
    }

    /**
     * 选项卡
     */
    fun getFilterData(res: List<MobileHouseResTagListDto>): List<FilterEntity> {
        val data = mutableListOf<FilterEntity>()
        for (param in res) {
            val bean = FilterEntity()
            bean.run {
                name = param.tabName
                type = param.tagId
            }

            data.add(bean)
        }

        return data
    }

    /**
     * 动态数据
     */
    fun getList(params: List<MobileHouseResHouseListDto>): List<SearchHouseEntity> {
        var data = mutableListOf<SearchHouseEntity>()
        for (param in params) {
            val bean = SearchHouseEntity()
            var specials = mutableListOf<SearchListSpecialEntity>()
            // TextUtils.isEmpty is true for both null and zero length, so such houses still get an
            // empty, non-null specials list.
            if (!TextUtils.isEmpty(param.tagList)) {
                // Splits on a literal pipe and drops only trailing empty pieces: "a|b||" gives a
                // and b, while "a||b" keeps an empty middle label.
                var tags = param.tagList!!.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                // Caps the labels at three, and each label's type is its position from 0 to 2; for
                // example "x|y|z|w" yields x/0, y/1 and z/2.
                var size = if (tags.size < 3) tags.size else 3
                for (i in 0 until size) {
                    var list = SearchListSpecialEntity()
                    list.name = tags[i]
                    list.type = i
                    specials.add(list)
                }
            }
            bean.specials = specials
            bean.price = getMonthPriceDesc(param.monthPrice)
            val types = mutableListOf<String>()
            types.add(getRentDesc(param.isRentWhole, param.isRentCombine))
            // Layout string built from the three room counts; for example bedroom 2, parlour 1 and
            // toilet 1 give "2室1厅1卫".
            types.add(param.bedroom + "室" + param.parlour + "厅" + param.toilet + "卫")
            types.add(param.floor+"楼")
            // The orientation entry is optional, so types ends up with four or five entries
            // depending on whether getOrientation returns text.
            if (!TextUtils.isEmpty(getOrientation(param.orientation)))
             types.add(getOrientation(param.orientation))
            // Integer division truncates, so an acreage of 8950 shows as "89㎡".
            types.add((param.acreage.toLong()/100).toString() + "㎡")
            bean.apply {
                _id = param.houseId
                this.types = types
                iconUrl = BaseUrl.getFileAction() + param.thumb
                des = param.houseName
            }

            data.add(bean)
        }
        return data
    }


    fun getAppData(params: List<MobileAppInfoResListDto>): List<SearchAppEntity> {
        var list = mutableListOf<SearchAppEntity>()
        for (item in params) {
            var searchEntity = SearchAppEntity()
            searchEntity.run {
                icon = item.icon
                typeid = item.id
                name = item.name
            }
            list.add(searchEntity)
        }
        return list
    }

    /**
     * 政策列表
     */
    fun getPolicyData(params: List<MobileCmsArticleResListDto>): List<SearchPolicyEntity> {
        var list = mutableListOf<SearchPolicyEntity>()
        for (entity in params) {
            var bean = SearchPolicyEntity()
            bean.run {
                cmsId = entity.cmsId
                title = entity.title
                iconurl = entity.cover
                time = entity.updataTime
                // Only the exact strings "bigImage" (type 114) and "list" (type 113) choose a
                // type; any other showType leaves the entity's default type in place.
                if ("bigImage" == entity.showType) {
                    type = 114
                }
                if ("list" == entity.showType) {
                    type = 113
                }

            }
            list.add(bean)
        }

        return list
    }

}
