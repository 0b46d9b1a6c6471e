/*
 * Turns village house responses into RecomoondEntity lists and village info into key/value rows.
 * All three list methods map each house the same way. Each builds a types list of rent mode,
 * layout, floor, an optional orientation and area, and a specials list split from the
 * pipe-separated tagList. Each also copies the name, icon URL, price and id. They differ only in
 * input: the first reads the houseList of a wrapper response, and the other two take a list
 * directly. getBaseVillageInfoData builds its rows through a new VillageUtil in a fixed order.
 */
package com.valrorio.app.component.house.model.conversion

import android.text.TextUtils
import com.valrorio.app.component.common.utils.BaseUrl
import com.valrorio.app.component.house.entity.BaseKeyValueEntity
import com.valrorio.app.component.house.entity.RecomoondEntity
import com.valrorio.app.component.house.utils.VillageUtil
import com.valrorio.app.http.res.MobileHouseResHouseListDto
import com.valrorio.app.http.res.MobileHouseResHouseVillageInfoDto
import com.valrorio.app.http.res.MobileHouseResViliageHouseListDto
import com.valrorio.app.http.res.getMonthPriceDesc
import com.valrorio.app.http.res.getOrientation
import com.valrorio.app.http.res.getRentDesc

class VillageDetailConversion {
    /**
     * Walks res.houseList and returns one entity per house, in the same order.
     */
    fun getVillageHosueList(res: MobileHouseResViliageHouseListDto): List<RecomoondEntity> {
        val datas = mutableListOf<RecomoondEntity>()
        res.houseList.forEach {
            datas.add(RecomoondEntity().apply {
                // Entries are added in display order. Because orientation is optional, this list
                // has four or five items, so area is not always at the same index.
                this.types = mutableListOf<String>().apply {
                    add(getRentDesc(it.isRentWhole, it.isRentCombine))
                    // For example, bedroom 3, parlour 2 and toilet 1 give "3室2厅1卫".
                    add("${it.bedroom}室${it.parlour}厅${it.toilet}卫")
                    add("${it.floor}楼")
                    // getOrientation runs once for the check and again for the add. An empty
                    // result leaves orientation out of the list.
                    if (!TextUtils.isEmpty(getOrientation(it.orientation))) {
                        add(getOrientation(it.orientation))
                    }
                    // Integer division drops the remainder, so an acreage of 8950 gives "89㎡".
                    add("${it.acreage.toLong() / 100}㎡")
                }
                this.specials = mutableListOf<String>().apply {
                    if (!TextUtils.isEmpty(it.tagList)) {
                        // Splits on a literal pipe, which is escaped because split takes a Regex
                        // here. Only trailing empty pieces are dropped: "a|b||" gives [a, b],
                        // while "a||b" keeps its empty middle tag.
                        addAll(it.tagList.split(Regex("\\|")).dropLastWhile { tag -> tag.isEmpty() }.toMutableList())
                    }
                }
                this.des = it.houseName
                // Joins the file action prefix and the thumb by plain string concatenation.
                this.iconUrl = BaseUrl.getFileAction() + it.thumb
                this.price = getMonthPriceDesc(it.monthPrice)
                this.id = it.houseId
            })
        }
        return datas
    }

    /**
     * Same mapping as the wrapper overload, applied to a plain list. Empty input returns an empty
     * list.
     */
    fun getVillageHosueList(params: List<MobileHouseResHouseListDto>): List<RecomoondEntity> {
        val datas = mutableListOf<RecomoondEntity>()
        params.forEach {
            RecomoondEntity().also { entity ->
                entity.types = mutableListOf<String>().apply {
                    add(getRentDesc(it.isRentWhole, it.isRentCombine))
                    add("${it.bedroom}室${it.parlour}厅${it.toilet}卫")
                    add("${it.floor}楼")
                    if (!TextUtils.isEmpty(getOrientation(it.orientation))) {
                        add(getOrientation(it.orientation))
                    }
                    add("${it.acreage.toLong() / 100}㎡")
                }
                entity.specials = mutableListOf<String>().apply {
                    if (!TextUtils.isEmpty(it.tagList)) {
                        addAll(it.tagList.split(Regex("\\|")).dropLastWhile { tag -> tag.isEmpty() }.toMutableList())
                    }
                }
                entity.des = it.houseName
                entity.iconUrl = BaseUrl.getFileAction() + it.thumb
                entity.price = getMonthPriceDesc(it.monthPrice)
                entity.id = it.houseId
                datas.add(entity)
            }
        }
        return datas
    }

    /**
     * Same mapping as getVillageHosueList(List). Only the order of setting id and price differs,
     * which does not change the result.
     */
    fun getNearByHouseList(params: List<MobileHouseResHouseListDto>): List<RecomoondEntity> {
        val datas = mutableListOf<RecomoondEntity>()
        params.forEach {
            RecomoondEntity().also { entity ->
                entity.types = mutableListOf<String>().apply {
                    add(getRentDesc(it.isRentWhole, it.isRentCombine))
                    add("${it.bedroom}室${it.parlour}厅${it.toilet}卫")
                    add("${it.floor}楼")
                    if (!TextUtils.isEmpty(getOrientation(it.orientation))) {
                        add(getOrientation(it.orientation))
                    }
                    add("${it.acreage.toLong() / 100}㎡")
                }
                entity.specials = mutableListOf<String>().apply {
                    if (!TextUtils.isEmpty(it.tagList)) {
                        addAll(it.tagList.split(Regex("\\|")).dropLastWhile { tag -> tag.isEmpty() }.toMutableList())
                    }
                }
                entity.des = it.houseName
                entity.iconUrl = BaseUrl.getFileAction() + it.thumb
                entity.id = it.houseId
                entity.price = getMonthPriceDesc(it.monthPrice)
                datas.add(entity)
            }
        }
        return datas
    }

    /**
     * Always returns the fifteen rows below in this fixed order, one getDescItem result per row,
     * whatever the field values are.
     */
    fun getBaseVillageInfoData(param: MobileHouseResHouseVillageInfoDto): List<BaseKeyValueEntity> {
        val datas = mutableListOf<BaseKeyValueEntity>()
        VillageUtil().also { util ->
            datas.add(util.getDescItem("建筑类型", param.buildingType.replace("|", "/")))
            // The greening rate and the volumetric rate on the next line both pass "%" as the
            // third argument to getDescItem.
            datas.add(util.getDescItem("绿化率", param.greeningRate, "%"))
            datas.add(util.getDescItem("容积率", param.volumetricRate, "%"))
            datas.add(util.getDescItem("开发企业", param.developer))
            datas.add(util.getDescItem("交易权属", param.transactionType))
            datas.add(util.getDescItem("供暖类型", param.heatingType))
            datas.add(util.getDescItem("供暖费用", util.getPrice(param.heatingPrice, "元/㎡")))
            datas.add(util.getDescItem("用水类型", param.waterType))
            datas.add(util.getDescItem("用电类型", param.electricityType))
            datas.add(util.getDescItem("固定车位数", param.fixationVehicleNum))
            // Both parking prices go through getVehiclePrice to make a single row value.
            datas.add(
                util.getDescItem(
                    "停车费用",
                    util.getVehiclePrice(param.floorCehiclePrice, param.garageCehiclePrice)
                )
            )
            datas.add(util.getDescItem("燃气费用", util.getPrice(param.gasPrice, "元/m³")))
            datas.add(util.getDescItem("物业公司", param.propertyCompany))
            datas.add(util.getDescItem("物业费用", util.getPrice(param.propertyRice, "元/月㎡")))
            datas.add(util.getDescItem("物业电话", param.propertyPhone))
        }
        return datas
    }
}
