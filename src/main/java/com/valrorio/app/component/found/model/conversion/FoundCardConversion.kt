/*
 * Maps card-related network DTOs into view entities. Type DTOs are filtered by the fixed type name
 * 人才卡 to produce filter entries or a type id. Service DTOs become CardEntity rows, with image URLs
 * resolved through ImagesUrlConvertImpl. An order info DTO becomes an ordered list of key/value
 * detail rows whose middle row depends on the order state, and the state codes APPLY, COMPLETE,
 * CANCEL and OVERDUE are also mapped to display titles.
 */
package com.valrorio.app.component.found.model.conversion

import android.text.TextUtils
import com.valrorio.app.component.common.R
import com.valrorio.app.component.found.entity.CardEntity
import com.valrorio.app.component.found.entity.FoundCardSimpleEntity
import com.valrorio.app.component.found.entity.FoundOrderDetailEntity
import com.valrorio.app.component.found.intf.ImagesUrlConvertImpl
import com.valrorio.app.http.res.MobileAppTypeResListDto
import com.valrorio.app.http.res.MobileUserAppServiceResListServiceDto
import com.valrorio.app.http.res.MobileUserAppServiceResOrderInfoDto
import com.valrorio.app.http.res.getDistance

class FoundCardConversion {

    /**
     * Keeps only the appList entries whose typeName is exactly 人才卡, in input order, copying their
     * name and typeId; returns an empty list when none match.
     */
    fun getCardTypeList(dto: MobileAppTypeResListDto): List<FoundCardSimpleEntity> {

        val listData = mutableListOf<FoundCardSimpleEntity>()

        dto.appList.forEach {
            if ("人才卡" == it.typeName) {
                FoundCardSimpleEntity().apply {
                    name = it.name
                    type = it.typeId
                }.let {
                    listData.add(it)
                }
            }
        }

        return listData
    }

    /**
     * Builds one CardEntity per service DTO in the same order, so list positions match the server
     * response.
     */
    fun getCardListData(params: List<MobileUserAppServiceResListServiceDto>): List<CardEntity> {
        val entitys = mutableListOf<CardEntity>()


        params.forEach {
            CardEntity().apply {

                // The display text is the end time followed by the suffix 截止.
                time = "${(it.endTime)}截止"
                dutime = it.dueTime
                distance = it.distance.getDistance()//距离
                typeid = it.typeId
                id = it.id
                shopName = it.shopName
                phone = it.phone
                shopId = it.shopId
                place = it.address
                shopLogo = getShopLogo(it)
                title = it.name
                latitude = it.latitude
                longtitud = it.longtitud
                price = it.price
                content = it.content

                serviceImages = getServiceImage(it)
                shopImagesUrl = getShopImage(it)


            }.let {
                entitys.add(it)
            }
        }
        return entitys
    }

    /**
     * Resolves image URLs only from the service's serviceImagesUrl list, passing no ids to
     * convert.
     */
    private fun getServiceImage(serviceDto: MobileUserAppServiceResListServiceDto): List<String> {

        return ImagesUrlConvertImpl().getImages(
            serviceDto.serviceImagesUrl, emptyList()
        )
    }

    private fun getShopImage(serviceDto: MobileUserAppServiceResListServiceDto): List<String> {
        return ImagesUrlConvertImpl().getImages(emptyList(), emptyList())
    }

    /**
     * Prefers a non-empty shopLogoUrl. Otherwise it converts shopLogoId through
     * ImagesUrlConvertImpl and takes the first result, falling back to an empty string when that
     * yields nothing or when both fields are empty.
     */
    private fun getShopLogo(serviceDto: MobileUserAppServiceResListServiceDto): String {
        return when {
            !TextUtils.isEmpty(serviceDto.shopLogoUrl) -> serviceDto.shopLogoUrl
            !TextUtils.isEmpty(serviceDto.shopLogoId) -> ImagesUrlConvertImpl().getImages(
                emptyList(), listOf(serviceDto.shopLogoId)
            ).firstOrNull() ?: ""
            else -> ""
        }
    }

    /**
     * Scans every typeList entry without stopping, so the id of the last entry named 人才卡 wins;
     * returns "0" when no entry matches.
     */
    fun getCardTypeId(dto: MobileAppTypeResListDto): String {

        var typeId = "0"
        dto.typeList.forEach {
            if ("人才卡" == it.name) {

                typeId = it.id
            }
        }
        return typeId

    }

    /**
     * Rows come out in display order: order number, order time, an optional state-specific row,
     * then the red payment row whose value is the fixed text 查看. For example, state COMPLETE gives
     * four rows ending in 使用时间 then 实付, while APPLY or an unrecognised state gives three rows.
     */
    fun getCardOrderListInfo(params: MobileUserAppServiceResOrderInfoDto)
            : MutableList<FoundOrderDetailEntity> {
        mutableListOf<FoundOrderDetailEntity>().run {

            FoundOrderDetailEntity().apply {
                key = "订单编号"

            }.let {
                this.add(it)
                // Setting the value after add still shows on the row, because the list holds this
                // same object.
                it.value = params.orderSn
            }

            FoundOrderDetailEntity().apply {
                key = "下单时间"
            }.let {
                this.add(it)
                it.value = params.orderTime
            }

            FoundOrderDetailEntity().apply {
                key = "实付"
                value = "查看"
                textColor = R.color.text_normal_red
            }.let {
                if ("APPLY" == params.state) {
                    this.add(it)
                } else if ("COMPLETE" == params.state) {
                    this.add(FoundOrderDetailEntity().apply {
                        key = "使用时间"
                        value = params.tradeTime
                    })
                    this.add(it)
                } else if ("CANCEL" == params.state) {
                    this.add(FoundOrderDetailEntity().apply {
                        key = "取消时间"
                    })
                    this.add(it)
                } else if ("OVERDUE" == params.state) {
                    this.add(FoundOrderDetailEntity().apply {
                        key = "过期时间"
                        value = params.serviceDuetime
                    })
                    this.add(it)
                } else {
                    this.add(it)
                }

            }


            return this
        }


    }

    /**
     * Unknown states fall back to the same title as APPLY.
     */
    fun getOrderCardTitleContent(state: String): String {
        return when (state) {
            "APPLY" -> "待使用"
            "COMPLETE" -> "已完成"
            "CANCEL" -> "已取消"
            "OVERDUE" -> "已过期"
            else -> "待使用"
        }
    }

}
