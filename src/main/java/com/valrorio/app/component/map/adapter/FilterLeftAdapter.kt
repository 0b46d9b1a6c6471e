/*
 * Shows a single-choice list of industries. Each row shows its entry's industry, and only the row
 * at selectIndex shows the marker. A tap stores that row's position, passes the entry's industry
 * to filterLitener, and redraws all rows so the marker moves. filterLitener is lateinit and must
 * be assigned before the first tap.
 */
package com.valrorio.app.component.map.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valrorio.app.component.map.R
import com.valrorio.app.component.map.entity.CircleEntity
import kotlinx.android.synthetic.main.map_item_filter.view.*

class FilterLeftAdapter(data: List<CircleEntity>) : BaseQuickAdapter<CircleEntity, BaseViewHolder>(R.layout.map_item_filter, data) {
    interface OnFilterSelectListener {
        fun onSelect(filter: String)
    }

    // -1 matches no position, so no row is marked at first.
    var selectIndex = -1
    lateinit var filterLitener: OnFilterSelectListener

    // Items are bound in onBindViewHolder
    override fun convert(helper: BaseViewHolder?, item: CircleEntity?) {
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val view = holder.itemView
        if (selectIndex == position) {
            view.itemFilterIndex.visibility = View.VISIBLE
        } else {
            view.itemFilterIndex.visibility = View.GONE
        }
        view.itemFilterText.text = data[position].industry
        holder.itemView.setOnClickListener {
            // Selection is stored as a position, so it points to whatever entry sits at that
            // index. It is set before the callback runs, so the callback reads the new value.
            selectIndex = position
            if (filterLitener != null) {
                filterLitener.onSelect(data[selectIndex].industry)
            }
            // A full redraw is needed so that the previously marked row hides its marker.
            notifyDataSetChanged()
        }
    }
}
