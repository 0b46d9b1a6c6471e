/*
 * Keeps one process-wide list of activities that callers add and remove, and exist() finishes
 * every listed activity.
 */
package com.valrorio.app.component.lib.core.framework

import android.app.Activity

import java.util.ArrayList

/**
 * description：Activity堆栈
 */
object ActivityUtils {

    private val mActivityList: MutableList<Activity>


    val activityList: List<Activity>
        get() = mActivityList

    init {
        mActivityList = ArrayList()
    }

    fun addActivity(activity: Activity) {
        mActivityList.add(activity)
    }

    fun removeActivity(activity: Activity) {
        mActivityList.remove(activity)
    }

    fun exist() {
        // Each entry is removed through the iterator before finish() is called, which empties the
        // list without a ConcurrentModificationException.
        val iterator = mActivityList.iterator()
        while (iterator.hasNext()) {
            val activity: Activity = iterator.next()
            iterator.remove()
            activity.finish()
        }
    }
}
