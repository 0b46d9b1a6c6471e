/*
 * Links an apply dialog view that shows a dictionary list to a presenter that loads that list and
 * returns it through setDictList.
 */
package com.valrorio.app.component.window.contract

import com.valrorio.app.component.common.entitiy.DictEntity
import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter
import com.valrorio.app.component.lib.core.framework.mvp.BaseView

interface ApplydialogContract {
    interface View:BaseView<Presenter>{
        fun setDictList(list: List<DictEntity>)
    }
    interface Presenter:BasePresenter{
        fun getDictList()
    }
}
