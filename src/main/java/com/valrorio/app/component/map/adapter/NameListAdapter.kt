/*
 * Lists applicants by name and phone number, and tapping the number hands it to PhoneUtils.dial.
 * All binding happens in onBindViewHolder because convert is empty.
 */
package com.valrorio.app.component.map.adapter

import android.widget.TextView
import com.blankj.utilcode.util.PhoneUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valrorio.app.component.map.R
import com.valrorio.app.component.map.entity.OtherListEntity

class NameListAdapter(data: List<OtherListEntity.ResultsBean>) : BaseQuickAdapter<OtherListEntity.ResultsBean, BaseViewHolder>(R.layout.map_item_namelist, data) {

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val view = holder.itemView
        view.findViewById<TextView>(R.id.itemNameListName).text = data[position].applierName
        view.findViewById<TextView>(R.id.itemNameListPhone).text = data[position].applierPhone
        // The listener reads data[position] only when tapped, so it dials the number of whatever
        // entry sits at the position captured at bind time.
        view.findViewById<TextView>(R.id.itemNameListPhone).setOnClickListener {
            PhoneUtils.dial(data[position].applierPhone)
        }
    }

    override fun convert(helper: BaseViewHolder?, item: OtherListEntity.ResultsBean?) {

    }
}
