/*
 * Defines one shared, mutable table of marker styles. Each style pairs an icon resource with a
 * background colour and a text colour.
 */
package com.valrorio.app.component.map.entity

import android.graphics.Color

import com.valrorio.app.component.map.R

import java.util.ArrayList

class MarkEntity{
    companion object {
        /**
         * Held in the companion object, so every caller reads and can change the same nine entries
         * in this fixed order.
         */
        var overlayList :ArrayList<MarkOverlay> = arrayListOf(
                MarkOverlay(R.mipmap.icon_jiaotong, "#0FA7D9", Color.WHITE),
                MarkOverlay(R.mipmap.icon_xiaozhen, "#FDB201", Color.BLACK),
                MarkOverlay(R.mipmap.icon_jingdian, "#9FDD65", Color.WHITE),
                MarkOverlay(R.mipmap.icon_zhengfu, "#D4433E", Color.WHITE),
                MarkOverlay(R.mipmap.icon_keji, "#ffffff", Color.parseColor("#FDB408")),
                MarkOverlay(R.mipmap.icon_jiedao, "#878A8E", Color.WHITE),
                MarkOverlay(R.mipmap.icon_shangcheng, "#A55787", Color.WHITE),
                MarkOverlay(R.mipmap.icon_yiyuan, "#FF5E5E", Color.WHITE),
                MarkOverlay(R.mipmap.icon_jiudian, "#009687", Color.BLACK)
        )
    }


    /**
     * backColor is kept as a hex string, while textColor is already a resolved colour int.
     */
    data class MarkOverlay(var icon: Int, var backColor: String, var textColor: Int)
}
