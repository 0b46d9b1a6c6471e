/*
 * Turns a shop-side order info DTO into the key/value rows shown on the shop's order detail page:
 * order number, order time, use time when present, and the paid points in red.
 */
package com.valrorio.app.component.found.model.conversion

import android.text.TextUtils
import com.blankj.utilcode.util.TimeUtils
import com.valrorio.app.component.common.R
import com.valrorio.app.component.found.entity.FoundOrderDetailItemEntity
import com.valrorio.app.http.res.MobileShopAppServiceResOrderInfoDto

/**
 * @des 商家回收 订单详情转换
 **/
class ShopOrderDetailConversion {

    fun getRecyInfo(param: MobileShopAppServiceResOrderInfoDto): MutableList<FoundOrderDetailItemEntity> {

        mutableListOf<FoundOrderDetailItemEntity>().run {


            FoundOrderDetailItemEntity().apply {
                key = "订单编号"

                // An empty orderSn, or the literal text "null", counts as missing, and the order
                // time converted to milliseconds by TimeUtils is shown in its place.
                value = if (!TextUtils.isEmpty(param.orderSn) && "null" != param.orderSn) {
                    param.orderSn
                } else {
                    TimeUtils.string2Millis(param.orderTime).toString()
                }

            }.let {
                this.add(it)
            }

            FoundOrderDetailItemEntity().apply {
                key = "下单时间"
                value = param.orderTime
            }.let {
                this.add(it)
            }
            // The use-time row is added only when tradeTime is non-empty, so the list has either
            // three or four rows.
            if (!TextUtils.isEmpty(param.tradeTime)) {
                FoundOrderDetailItemEntity().apply {
                    key = "使用时间"
                    value = param.tradeTime
                }.let {
                    this.add(it)
                }
            }


            FoundOrderDetailItemEntity().apply {
                key = "实付"
                // The price is shown with the points suffix 积分 appended.
                value = "${param.price}积分"
                textColor = R.color.text_normal_red
            }.let {
                this.add(it)
            }

            return this

        }


    }


}
