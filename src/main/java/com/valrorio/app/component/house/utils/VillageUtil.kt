/*
 * Builds display text for housing listings: an area with a superscript unit, parking-fee and price
 * strings that fall back to 待定 ("to be determined"), key/value description items that fall back to
 * 暂无, and a building DTO parsed from JSON. The companion functions are static for Java callers,
 * while the other helpers need a VillageUtil instance.
 */
package com.valrorio.app.component.house.utils

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.text.style.SuperscriptSpan

import com.google.gson.Gson
import com.valrorio.app.component.common.utils.PriceUtil
import com.valrorio.app.component.house.entity.BaseKeyValueEntity
import com.valrorio.app.http.res.MobileHouseSelectResBuildingDto

class VillageUtil {

    companion object {

        @JvmStatic
        fun convertApartmentSize(size: String): SpannableStringBuilder {
            // The span range 1 to 2 covers only the "2", so that character alone is halved in size
            // and raised, e.g. "89" becomes 89m².
            val spannableString = SpannableString("m2")
            spannableString.setSpan(RelativeSizeSpan(0.5f), 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(SuperscriptSpan(), 1, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            val buffer = SpannableStringBuilder(size)
            buffer.append(spannableString)
            return buffer
        }


        @JvmStatic
        fun getBuilding(jsonStr: String): MobileHouseSelectResBuildingDto? {
            // Any parse failure, including malformed JSON, prints the stack trace and returns
            // null, so callers must handle null.
            return try {
                Gson().fromJson<MobileHouseSelectResBuildingDto>(jsonStr, MobileHouseSelectResBuildingDto::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }


    /**
     * 车位费用显示
     */
    fun getVehiclePrice(priceOnTheGround: String, priceUnderground: String): String {
        // Each side falls back on its own: ground "300" with an empty underground gives 地上, the
        // formatted 300 and 元/月, then ",地下待定".
        val priceContent = StringBuilder()
        priceContent.append("地上")
        if (!TextUtils.isEmpty(priceOnTheGround)) {
            priceContent.append(PriceUtil.format(priceOnTheGround))
                    .append("元/月")
        } else {
            priceContent.append("待定")
        }
        priceContent.append(",").append("地下")
        if (!TextUtils.isEmpty(priceUnderground)) {
            priceContent.append(PriceUtil.format(priceUnderground))
                    .append("元/月")
        } else {
            priceContent.append("待定")
        }
        return priceContent.toString()
    }

    @JvmOverloads
    fun getDescItem(key: String, value: String, unit: String = "", extra: String? = null): BaseKeyValueEntity {
        val item = BaseKeyValueEntity()
        item.setKey(key)
        // The unit is appended only to a non-empty value, so an empty value shows 暂无 without it.
        item.setValue(if (TextUtils.isEmpty(value)) "暂无" else (value + unit))
        item.setmExtra(extra)
        return item
    }


    fun getPrice(price: String, unit: String): String {
        val p = PriceUtil.format(price)
        // Both an empty formatted result and a formatted "0" show 待定, so a zero price never
        // appears with its unit.
        return if (TextUtils.isEmpty(p))
            "待定"
        else {
            if ("0" == p)
                "待定"
            else
                StringBuffer().append(p).append(unit).toString()
        }
    }
}
