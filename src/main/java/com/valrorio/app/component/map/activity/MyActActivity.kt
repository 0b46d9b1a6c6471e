/*
 * Shows the user's activities on two pages in a view pager with a tab strip. Both pages are
 * MyActFragment instances, told apart only by an int "type" argument of 0 or 1 and labelled from
 * titleList in the same order.
 */
package com.valrorio.app.component.map.activity

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import com.valrorio.app.component.map.R
import com.valrorio.app.component.map.adapter.MapFragmentAdapter
import com.valrorio.app.component.map.fragment.MyActFragment
import kotlinx.android.synthetic.main.map_activity_my_act.*

class MyActActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.map_activity_my_act)

        var list = arrayListOf<Fragment>()
        var titleList = arrayOf("报名的活动", "发起的活动")
        // Index i is both the fragment's "type" and its position, so type 0 pairs with the first
        // title and type 1 with the second.
        for (i in 0..1) {
            var fragment = MyActFragment()
            var bundle = Bundle()
            bundle.putInt("type", i)
            fragment.arguments = bundle
            list.add(fragment)
        }

        myActViewPager.adapter = MapFragmentAdapter(supportFragmentManager, list, titleList)
        // The tab strip is bound after the adapter is set, so it can read the pages and titles
        // from it.
        myActTab.setViewPager(myActViewPager)
    }
}
