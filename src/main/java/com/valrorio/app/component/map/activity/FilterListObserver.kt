/*
 * Builds the map's filter drawer from a list of CircleEntity. Each emission creates a
 * FilterLeftAdapter, stores it on the activity and binds it to the drawer's RecyclerView. Picking
 * a filter updates the filter button, closes the drawer and asks the activity to load the matching
 * hire-company list. Errors go to CommonUtil.showError.
 */
package com.valrorio.app.component.map.activity

import android.support.v4.widget.DrawerLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView

import com.coorchice.library.SuperTextView
import com.valrorio.app.component.map.R
import com.valrorio.app.component.map.adapter.FilterLeftAdapter
import com.valrorio.app.component.map.entity.CircleEntity
import com.valrorio.app.component.map.utils.CommonUtil

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class FilterListObserver(private val activity: SecondActivity)

    : Observer<List<CircleEntity>> {
    override fun onComplete() {

    }

    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(t: List<CircleEntity>) {

        // The adapter is stored first because the next lines read it back through getLeftAdapter;
        // each emission replaces the previous adapter and its listener.
        activity.setLeftAdapter(FilterLeftAdapter(t))
        activity.findViewById<RecyclerView>(R.id.drawerRec).layoutManager = LinearLayoutManager(activity)
        activity.findViewById<RecyclerView>(R.id.drawerRec).adapter = activity.getLeftAdapter()

        activity.getLeftAdapter().filterLitener = object : FilterLeftAdapter.OnFilterSelectListener {
            override fun onSelect(filter: String) {

                // The chosen filter text is shown and the drawer closed before the filtered list
                // is requested.
                activity.findViewById<ImageView>(R.id.mapFilterSwitch).setImageResource(R.mipmap.icon_shaixuan2)
                activity.findViewById<SuperTextView>(R.id.mapFilterSwitchText).text = filter
                activity.findViewById<SuperTextView>(R.id.mapFilterSwitchText).visibility = View.VISIBLE
                activity.findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawers()
                activity.getFilterHireCompanyList(filter)
            }
        }
    }

    override fun onError(e: Throwable) {

        CommonUtil.showError(e)
    }
}
