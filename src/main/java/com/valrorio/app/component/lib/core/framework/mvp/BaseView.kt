/*
 * View contract extending BaseUI that receives its presenter through setPresenter.
 */
package com.valrorio.app.component.lib.core.framework.mvp

import com.valrorio.app.module.framework.BaseUI

interface BaseView<P> : BaseUI {
    fun setPresenter(presenter: P)
}
