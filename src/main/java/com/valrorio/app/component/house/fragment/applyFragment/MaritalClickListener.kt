/*
 * Shows the marital status dialog with lvtMarital's content text view and passes the choice to
 * MaritalSelectListener.
 */
package com.valrorio.app.component.house.fragment.applyFragment

import android.view.View

/**
 * 选择婚姻状态监听
 */
internal class MaritalClickListener internal constructor(val fragment: HouseApplyInfoOneFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.applyDialogs.showMaritalDialog(fragment.lvtMarital.contentTextView, MaritalSelectListener(this))
    }
}
