/*
 * Application base class that installs the Fragmentation library when the app is created, with
 * debug mode on and the bubble stack view shown.
 */
package com.valrorio.app.module.framework

import android.app.Application

import me.yokeyword.fragmentation.Fragmentation

open class BaseApp : Application() {
    override fun onCreate() {
        super.onCreate()
        Fragmentation.builder()
                // 显示悬浮球 ; 其他Mode:SHAKE: 摇一摇唤出   NONE：隐藏
                .stackViewMode(Fragmentation.BUBBLE)
                .debug(true)
                .install()
    }
}
