/*
 * Fragment base class that holds an optional TitleView. setTitle does nothing until initTitleView
 * has run, and the title's back button removes this fragment.
 */
package com.valrorio.app.component.common.frameworks

import com.valrorio.app.component.lib.core.framework.StatusFragment
import com.valrorio.app.component.lib.core.widget.TitleView

abstract class AbsTitleFragment : StatusFragment() {

    private var titleView: TitleView? = null

    fun initTitleView(title: TitleView?) {
        titleView = title
        titleView?.setBackClickListener {
            removeFragment()
        }
    }

    fun setTitle(title: String?) {
        titleView?.setTitle(title)
    }

}
