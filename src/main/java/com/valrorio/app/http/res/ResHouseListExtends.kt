/*
 * Turns raw house listing fields into display text: rent mode, distance, orientation, monthly
 * price, state labels and tag lists. Unknown or unparsable input mostly becomes an empty string or
 * the 待定 placeholder. MobileHouseResHouseInfoDto.getType combines the rent label, layout and area
 * into one slash-joined summary.
 */
package com.valrorio.app.http.res

import com.valrorio.app.component.common.utils.PriceUtil

/**
 * 获取出租方式描述
 */
fun getRentDesc(rentWhole : String, rentCombine : String) : String = when {
    // Both flags are checked before either one alone, so a listing open to both modes gets the
    // combined label; only the exact lowercase "yes" counts.
    rentWhole == "yes" && rentCombine == "yes" -> "整租/合租"
    rentWhole == "yes" -> "整租"
    rentCombine == "yes" -> "合租"
    else -> "不可租"
}

/**
 * 获取距离
 */
fun String.getDistance() : String = when(this) {
    "" -> ""
    else -> try {
        val double = this.toDouble()
        // For example "1.5" gives "1.5Km", while "0", "0.0" or text that does not parse as a
        // number gives an empty string.
        if(double == 0.0) "" else "${double}Km"
    } catch (e: Exception) {
        ""
    }
}

fun String.getOrientation() : String = when(this) {
    "east" -> "朝东"
    "south" -> "朝南"
    "west" -> "朝西"
    "north" -> "朝北"
    "northEast" -> "朝东北"
    "northWest" -> "朝西北"
    "southEast" -> "朝东南"
    "southWest" -> "朝西南"
    else -> ""
}

fun String.getMonthPriceDesc() : String = getPriceDesc(this)

// The same helpers called as plain functions and as an extension; the JVM names differ from the forms above.
@JvmName("getRentDescOf") fun String.getRentDesc(rentCombine : String) : String = getRentDesc(this, rentCombine)
@JvmName("getOrientationOf") fun getOrientation(orientation : String) : String = orientation.getOrientation()
@JvmName("getMonthPriceDescOf") fun getMonthPriceDesc(price : String) : String = price.getMonthPriceDesc()
@JvmName("priceOf") fun price(price : String) : String = price.price()

/**
 * When price() falls back to 待定 the text is prefixed rather than suffixed, so an unknown price
 * reads 租金：待定 instead of 待定元/月.
 */
fun getPriceDesc(price : String) : String = price.price().let {
    if(it == "待定") "租金：" + it else it + "元/月"
}

fun String.price() : String  {
    var monthPrice = PriceUtil.format(this)
    // A null from PriceUtil.format, like an empty or "0" result below, is shown as 待定.
    if(monthPrice == null) {
        monthPrice = "待定"
    }
    when(monthPrice) {
        "", "0" -> {
            monthPrice = "待定"
        }
    }
    return monthPrice
}

/**
 * 按"|"拆分，并去掉末尾的空项
 */
fun String.splitToArray() : Array<String> = split(Regex("\\|")).dropLastWhile { it.isEmpty() }.toTypedArray()

fun MobileHouseResHouseInfoDto.getType() : String {
    val stringBuilder = StringBuilder()
    val tag = arrayListOf<String>()
    val isRentWhole = isRentWhole
    val isRentCombine = isRentCombine
    tag.add(getRentDesc(isRentWhole, isRentCombine))
    tag.add("${bedroom}室${parlour}厅${toilet}卫")
    // Long division by 100 truncates, so an acreage of 8550 shows as 85㎡.
    tag.add("${acreage.toLong()/100}㎡")
    // Gives text such as 整租/2室1厅1卫/85㎡.
    tag.toList().joinTo(stringBuilder, separator = "/")
    return stringBuilder.toString()
}


/**
 * Splitting on "|" and dropping trailing empties means "a|b||" gives [a, b] and an empty tagList
 * gives an empty list.
 */
fun MobileHouseResHouseInfoDto.getTags() : List<String> = tagList.splitToArray().asList()

/**
 * 获取找房预约的状态描述
 */
fun String.getFoundOrderState() = when(this) {
    "APPLY" -> "待使用"
    "COMPLETE" -> "已使用"
    "CANCEL" -> "已结束"
    "OVERDUE" -> "已过期"
    else -> ""
}
