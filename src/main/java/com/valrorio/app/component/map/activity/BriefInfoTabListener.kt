/*
 * Shows the content of the selected brief-info tab in the mapText view, looking it up in
 * detail.briefInfoList by tab position.
 */
package com.valrorio.app.component.map.activity

import android.view.View
import android.widget.TextView
import com.flyco.tablayout.listener.OnTabSelectListener
import com.valrorio.app.component.map.R
import com.valrorio.app.component.map.entity.CircleDetailEntity

class BriefInfoTabListener(private val view: View, private val activity: SecondActivity, private val detail: CircleDetailEntity) : OnTabSelectListener {
    override fun onTabSelect(position: Int) {
        view.findViewById<TextView>(R.id.mapText).text = detail.briefInfoList[position].content
    }

    /**
     * Reselecting a tab does nothing, so the shown text stays as it is.
     */
    override fun onTabReselect(position: Int) {
    }
}
