/*
 * Shows a caller-supplied view in a dialog whose width is a fraction of the screen's shorter edge
 * and whose position follows the given gravity, with a slide-in animation only for bottom gravity.
 * The screen size is measured once into the companion fields and reused by every later dialog. The
 * shorter constructors fill in the custom_dialog2 theme, bottom gravity and a rate of 0.0, which
 * means full width.
 */
package com.valrorio.app.component.map.view

import android.app.Dialog
import android.content.Context
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.WindowManager

import com.valrorio.app.component.map.R

import kotlin.math.max
import kotlin.math.min

class BaseBottomDialog(context: Context, theme: Int, view: View, rate:Double, gravity:Int) : Dialog(context, theme) {

    /**
     * 构造函数
     * @param context Context
     * @param view Dialog View
     * @param rate Double
     */
    constructor(context: Context, view: View, rate:Double, gravity:Int) : this(context, R.style.custom_dialog2, view, rate, gravity)

    /**
     * 构造函数
     * @param context Context
     * @param view Dialog View
     * @param rate Double
     */
    constructor(context: Context, view: View, rate:Double) : this(context, R.style.custom_dialog2, view, rate, Gravity.BOTTOM)

    /**
     * 构造函数
     * @param context Context
     * @param view Dialog View
     */
    constructor(context: Context, view: View) : this(context, R.style.custom_dialog2, view, 0.0, Gravity.BOTTOM)

    var rate: Double? = 0.0

    init{
        // 设置动画效果
        if (gravity == Gravity.BOTTOM)
            // The animation is attached only for Gravity.BOTTOM, so dialogs placed at any other
            // gravity appear without this animation.
            this.window!!.setWindowAnimations(R.style.popupAnimBottomIn)
        this.setContentView(view)
        // 配置尺寸参数
        BaseBottomDialog.configScreenSize(context)
        // 设置尺寸
        val dialogWindow = this.window!!
        val lp = dialogWindow.attributes
        // The constructor parameter rate is used here, not the property; exactly 0.0 selects full
        // width, otherwise the width is scaled, e.g. 1080 px × 0.8 = 864 px.
        if(rate != 0.0) {
            lp.width = (BaseBottomDialog.mScreenWidth * rate).toInt()
        }
        else{
            lp.width = BaseBottomDialog.mScreenWidth
        }
        // Writing the attributes back is what applies the changed width to the window.
        dialogWindow.attributes = lp
        // 设置放置方式
        dialogWindow.setGravity(gravity)
    }

    companion object {

        // 满屏高
        var mScreenHeight: Int = 0
        // 满屏宽
        var mScreenWidth: Int = 0

        /**
         * 配置尺寸参数
         * @param context Context
         */
        fun configScreenSize(context: Context){
            // A zero width means "not yet measured", so only the first call reads the display and
            // later calls reuse those values.
            if(mScreenWidth == 0) {
                val dm = DisplayMetrics()
                val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                wm.defaultDisplay.getMetrics(dm)
                // max/min make height the longer edge and width the shorter one in either
                // orientation, e.g. 1920×1080 in landscape still gives height 1920 and width 1080.
                mScreenHeight = max(dm.heightPixels, dm.widthPixels)
                mScreenWidth = min(dm.heightPixels, dm.widthPixels)
            }
        }

    }

}
