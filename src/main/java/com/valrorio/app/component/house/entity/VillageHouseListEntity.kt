/*
 * Holds one village's house list together with its total, which is kept as text.
 */
package com.valrorio.app.component.house.entity

import android.text.TextUtils

class VillageHouseListEntity {
    //社区Id
    var villageId: String = ""

    //社区名称
    var villageName: String = ""

    //总数
    var count: String = ""

    //房屋列表
    var houseList: List<RecomoondEntity> = emptyList()

    val countDesc: String
        get() {
            // An empty count gives ""; "8" gives "共8套", with no check that count is numeric.
            return when {
                TextUtils.isEmpty(count) -> ""
                else -> "共" + count + "套"
            }
        }
}
