/*
 * Helpers for status bar appearance: icon colour, translucency, tint and the height of a
 * placeholder view. setKeepStatusBar shows or hides the placeholder and calls setStatusBarVisible.
 * That makes the bar translucent through setTranslucentStatus, which also tints it transparent,
 * and sizes the placeholder to getStatusBarHeight. setStatusBarLightMode uses the platform flag on
 * API 23+ and two reflection helpers on API 19 to 22.
 */
package com.valrorio.app.component.lib.core.utils

import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.readystatesoftware.systembartint.SystemBarTintManager

object StatusBarUtil {

    /**
     * Sets the status bar to be light or dark mode.
     */
    fun setStatusBarLightMode(mActivity: Activity, lightMode: Boolean) {
        // On API 23+, lightMode true sets SYSTEM_UI_FLAG_LIGHT_STATUS_BAR and false clears only
        // that bit, keeping the other visibility flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decorView = mActivity.window.decorView
            var systemUiVisibility = decorView.systemUiVisibility
            systemUiVisibility = if (lightMode) {
                systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
            mActivity.window.decorView.systemUiVisibility = systemUiVisibility
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The second helper runs only when the first returns false, and both receive the
            // negation of lightMode as dark.
            if (!MIUISetStatusBarLightMode(mActivity.window, !lightMode))
                FlymeSetStatusBarLightMode(mActivity.window, !lightMode)
        }
    }

    /**
     *
     * @param dark     是否把状态栏字体及图标颜色设置为深色
     * @return boolean 成功执行返回true
     */
    fun MIUISetStatusBarLightMode(window: Window?, dark: Boolean): Boolean {
        if (window != null) {
            val clazz = window.javaClass
            try {
                var darkModeFlag = 0
                // The class is loaded by name; where it does not exist, forName throws and the
                // method returns false.
                val layoutParams = Class.forName("android.view.MiuiWindowManager\$LayoutParams")
                val field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE")
                // The field is static, so the object passed to getInt is ignored.
                darkModeFlag = field.getInt(layoutParams)
                val extraFlagField = clazz.getMethod("setExtraFlags", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                // setExtraFlags gets the flag as both value and mask to set it, or 0 as value with
                // the flag as mask to clear it.
                if (dark) {
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag)//状态栏透明且黑色字体
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag)//清除黑色字体
                }
                return true
            } catch (e: Exception) {

            }
        }
        return false
    }


    /**
     *
     * @param dark     是否把状态栏字体及图标颜色设置为深色
     * @return boolean 成功执行返回true
     */
    fun FlymeSetStatusBarLightMode(window: Window?, dark: Boolean): Boolean {
        var result = false
        if (window != null) {
            try {
                val lp = window.attributes
                // Both fields are read by reflection and made accessible; a missing field throws
                // and leaves result false.
                val darkFlag = WindowManager.LayoutParams::class.java
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
                val meizuFlags = WindowManager.LayoutParams::class.java
                        .getDeclaredField("meizuFlags")
                darkFlag.isAccessible = true
                meizuFlags.isAccessible = true
                val bit = darkFlag.getInt(null)
                var value = meizuFlags.getInt(lp)
                // Only the dark-icon bit changes: flags 0b0100 with bit 0b0001 become 0b0101 when
                // dark and stay 0b0100 otherwise.
                if (dark) {
                    value = value or bit
                } else {
                    value = value and bit.inv()
                }
                meizuFlags.setInt(lp, value)
                // Reassigning attributes pushes the modified params back to the window; changing
                // lp alone does not apply them.
                window.attributes = lp
                result = true
            } catch (e: Exception) {

            }

        }
        return result
    }

    fun setKeepStatusBar(parentView: View, statusBar: View?, context: Context, keepStatusBar: Boolean) {
        // Skips all work in the layout editor preview.
        if (parentView.isInEditMode) {
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On API 19+ the placeholder's visibility follows keepStatusBar before translucency is
            // set; below API 19 it is always hidden.
            statusBar?.visibility = if (keepStatusBar) View.VISIBLE else View.GONE
            setStatusBarVisible(parentView, statusBar, context, keepStatusBar)
        } else {
            statusBar?.visibility = View.GONE
        }
    }

    fun setStatusBarVisible(parentView: View, statusBar: View?, context: Context, visible: Boolean) {
        if (parentView.isInEditMode) {
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // context must be an Activity, or this cast throws ClassCastException.
            setTranslucentStatus(context as Activity, visible)
            // The placeholder is sized only when shown; hiding it leaves its height unchanged.
            if (visible) {
                setTitleHeight(context, statusBar)
            }
        }
    }

    fun setStatusBarColor(activity: Activity, color: Int) {
        val tintManager = SystemBarTintManager(activity)
        tintManager.isStatusBarTintEnabled = true
        tintManager.setStatusBarTintColor(color)
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    fun setTranslucentStatus(activity: Activity, on: Boolean) {
        if (Build.VERSION.SDK_INT >= 19) {
            val win = activity.window
            val winParams = win.attributes
            if (on) {
                // Only FLAG_TRANSLUCENT_STATUS is toggled, other window flags are kept, and the
                // change is applied by reassigning win.attributes.
                winParams.flags = winParams.flags or WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            } else {
                winParams.flags = winParams.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS.inv()
            }
            win.attributes = winParams
        }
        // This runs whatever the value of on, so turning translucency off also sets a transparent
        // tint.
        setStatusBarColor(activity, Color.TRANSPARENT)
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    fun setTitleHeight(context: Context, statusBarView: View?) {
        if (Build.VERSION.SDK_INT >= 14) {
            val statusBarHeight = getStatusBarHeight(context)
            statusBarView?.let {
                // The view must already have layout params, as when it has been inflated inside a
                // parent, because they are modified in place.
                val params = it.layoutParams
                params.height = statusBarHeight
                it.layoutParams = params
            }
        }
    }

    fun getStatusBarHeight(context: Context): Int {
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the system dimen is not found, which gives a height of 0.
        return if (resourceId > 0) context.resources.getDimensionPixelSize(resourceId) else 0
    }

}
