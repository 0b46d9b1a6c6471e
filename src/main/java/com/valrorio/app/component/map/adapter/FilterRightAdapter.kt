/*
 * Shows filter strings one per row and passes the tapped string to filterLitener, which must be
 * assigned before any tap, since reading an unset lateinit property throws.
 */
package com.valrorio.app.component.map.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valrorio.app.component.map.R

class FilterRightAdapter(data: List<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.map_item_filter, data) {

    interface OnFilterSelectListener {
        fun onSelect(filter: String)
    }

    lateinit var filterLitener: OnFilterSelectListener

    override fun convert(helper: BaseViewHolder?, item: String?) {

    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // The row text is set here because convert is empty, so each row reads its list entry by
        // position.
        holder.itemView.findViewById<TextView>(R.id.itemFilterText).text = data[position]
        holder.itemView.setOnClickListener {
            if (filterLitener != null) filterLitener.onSelect(data[position])
        }
    }
}
