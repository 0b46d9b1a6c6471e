/*
 * Application class that stores itself as a static instance in onCreate, turns on CC debug,
 * verbose logging and remote calls, initialises DpUtils and registers HeaderRefresh as
 * SmartRefreshLayout's default refresh header.
 */
package com.valrorio.app.component.lib.core.framework

import android.app.Application
import android.content.Context

import com.billy.cc.core.component.CC
import com.valrorio.app.component.lib.core.utils.DpUtils
import com.valrorio.app.component.lib.core.utils.HeaderRefresh
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater
import com.scwang.smartrefresh.layout.api.RefreshLayout

/**
 * description：app基类
 */
open class BaseApp() : Application() {

    override fun onCreate() {
        super.onCreate()
        instances = this
        CC.enableDebug(true)
        CC.enableVerboseLog(true)
        CC.enableRemoteCC(true)
        DpUtils.init(getBaseContext())
        SmartRefreshLayout.setDefaultRefreshHeaderCreater(object : DefaultRefreshHeaderCreater {
            override fun createRefreshHeader(context: Context, layout: RefreshLayout): HeaderRefresh {
                // The header is built from the application's base context, not from the context
                // the layout passes in.
                return HeaderRefresh(getBaseContext())
            }
        })
    }

    companion object {
        private var instances: BaseApp? = null
        fun getInstance(): BaseApp {
            // Throws NullPointerException if called before onCreate has stored the instance.
            return instances!!
        }
    }
}
