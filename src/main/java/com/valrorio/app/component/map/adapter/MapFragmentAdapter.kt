/*
 * Serves a pager a fixed copy of the given fragments, with tab titles taken from an optional
 * array.
 */
package com.valrorio.app.component.map.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter

/**
 * 实现类需要复写下面两个方法
 * getCount()    // 需要展示数量
 * getItem(int position) // 要展示的条目
 *
 */
class MapFragmentAdapter : FragmentStatePagerAdapter {

    private val fragmentList: ArrayList<Fragment>
    private val titles: Array<String>?

    constructor(fm: FragmentManager, fragmentList: List<Fragment>, titles: Array<String>?) : super(fm) {
        // Copies the caller's list, so later edits to that list do not change the pages.
        this.fragmentList = ArrayList<Fragment>()
        this.fragmentList.clear()
        this.fragmentList.addAll(fragmentList)
        this.titles = titles
        notifyDataSetChanged()
    }

    /**
     * 获取页面标题
     */
    override fun getPageTitle(position: Int): CharSequence {
        // A null array or too few titles yields an empty label; with two titles and three pages,
        // page 2 is blank.
        if (titles != null && titles.size > position) {
            return titles.get(position)
        }
        return ""
    }

    override fun getItem(position: Int): Fragment {
        return fragmentList.get(position)
    }

    override fun getCount(): Int {
        return fragmentList.size
    }

    /**
     * POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
