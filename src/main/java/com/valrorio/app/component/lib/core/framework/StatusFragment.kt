/*
 * Fragment base that, once its activity is created, runs hooks in a fixed order: status bar
 * handling, saved state, setData, then setEvent. Each hook does nothing unless a subclass
 * overrides it.
 */
package com.valrorio.app.component.lib.core.framework

import android.os.Bundle
import android.view.View

import com.valrorio.app.component.lib.core.utils.StatusBarUtil
import com.valrorio.app.module.framework.BaseFragment

abstract class StatusFragment : BaseFragment() {
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        handleStatusBar()
        handleSavedInstanceState(savedInstanceState)
        setData()
        setEvent()
    }

    open fun handleStatusBar() {
        // Applies only when a subclass returns true here, and the status bar view passed is what
        // getStatusBar returns, which is null by default.
        if (keepStatusBar()) {
            StatusBarUtil.setKeepStatusBar(currentView, getStatusBar(currentView), holdingActivity, true)
        }
    }

    open fun keepStatusBar(): Boolean {
        return false
    }

    open fun getStatusBar(view: View): View? {
        return null
    }

    open fun setData() {}
    open fun setEvent() {}
    open fun handleSavedInstanceState(savedInstanceState: Bundle?) {}
}
