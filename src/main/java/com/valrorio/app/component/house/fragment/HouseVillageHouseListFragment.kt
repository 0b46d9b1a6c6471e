/*
 * Bottom sheet that lists the houses of one village. The caller fills the public fields before
 * showing it: the name, the count text, the house list and two click listeners. onActivityCreated
 * reads these fields once to build the list and the header, so changing them after the sheet is
 * shown has no effect. Clicks on the title row go to titleClickListener, and item clicks reach
 * itemClickListener through the adapter.
 */
package com.valrorio.app.component.house.fragment

import android.os.Bundle
import android.support.design.widget.BottomSheetDialogFragment
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import com.valrorio.app.component.common.utils.ListViewUtils
import com.valrorio.app.component.common.view.EmptyRecyclerView
import com.valrorio.app.component.house.R
import com.valrorio.app.component.house.adpter.HomeVillageRentAdp
import com.valrorio.app.component.house.entity.RecomoondEntity

class HouseVillageHouseListFragment : BottomSheetDialogFragment() {

    private lateinit var adapter: HomeVillageRentAdp

    var villageName = ""
    var houseCountDesc = ""

    /**
     * Passed to the adapter unchanged in onActivityCreated, so an empty list yields zero rows.
     */
    var houseList:List<RecomoondEntity> = emptyList()

    var titleClickListener:View.OnClickListener? = null
    var itemClickListener: HomeVillageRentAdp.ItemClickListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.house_village_house_list, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Uses the subclass whose item count is the data size, so the row count follows houseList.
        adapter = HouseVillageHouseAdapter(context)
        // view!! depends on onCreateView having returned the inflated layout, which happens before
        // this callback.
        val recyclerView = view!!.findViewById<EmptyRecyclerView>(R.id.recycler_view_house_list)
        ListViewUtils.setDefaultEmpty(recyclerView)
        recyclerView.adapter = adapter
        recyclerView.layoutManager =LinearLayoutManager(recyclerView.context)
        adapter.setData(houseList)

        val tvVillageName = view!!.findViewById<TextView>(R.id.tv_village_name)
        tvVillageName.text = villageName
        val tvHouseCount = view!!.findViewById<TextView>(R.id.tv_house_count)
        tvHouseCount.text = houseCountDesc
        // The safe call means a title click does nothing when no listener was set.
        view!!.findViewById<RelativeLayout>(R.id.rl_village_title).setOnClickListener { titleClickListener?.onClick(it) }

        adapter.setItemClickListener(itemClickListener)
    }

}
