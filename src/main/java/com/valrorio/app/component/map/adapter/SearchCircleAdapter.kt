/*
 * Shows search results as rows of name and rental text and passes the tapped entry to
 * clickSearchItemListener. That listener must be assigned before any tap, or the lateinit read
 * throws. The adapter starts with no data, and the binding code here never reads keywork.
 */
package com.valrorio.app.component.map.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valrorio.app.component.map.R
import com.valrorio.app.component.map.entity.OtherListEntity

class SearchCircleAdapter : BaseQuickAdapter<OtherListEntity.ResultsBean, BaseViewHolder>(R.layout.map_item_search) {

    var keywork = ""

    interface OnClickSearchItemListener {
        fun onClick(data: OtherListEntity.ResultsBean)
    }

    lateinit var clickSearchItemListener: OnClickSearchItemListener

    override fun convert(helper: BaseViewHolder?, item: OtherListEntity.ResultsBean?) {
    }

    /**
     * Rows are bound by position here because convert is left empty.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val view = holder.itemView
        view.findViewById<TextView>(R.id.itemSearchName).text = data[position].name
        // The second line of each row shows the entry's rental field.
        view.findViewById<TextView>(R.id.itemSearchIntro).text = data[position].rental
        holder.itemView.setOnClickListener {
            if (clickSearchItemListener != null) {
                clickSearchItemListener.onClick(data[position])
            }
        }
    }
}
