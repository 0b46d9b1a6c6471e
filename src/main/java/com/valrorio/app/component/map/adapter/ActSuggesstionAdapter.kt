/*
 * Binds suggestion rows in a RecyclerView, each showing the item's account, content and a relative
 * creation time from CommonUtil.getFriendlyTimeSpanByNow. convert stays empty, so
 * onBindViewHolder, running after the base adapter's binding and reading data[position], is where
 * every row field is set.
 */
package com.valrorio.app.component.map.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valrorio.app.component.map.R
import com.valrorio.app.component.map.entity.OtherListEntity
import com.valrorio.app.component.map.utils.CommonUtil

import kotlinx.android.synthetic.main.map_item_act_suggesstion.view.*

class ActSuggesstionAdapter(data: List<OtherListEntity.ResultsBean>)
    : BaseQuickAdapter<OtherListEntity.ResultsBean, BaseViewHolder>(R.layout.map_item_act_suggesstion, data) {
    override fun convert(helper: BaseViewHolder?, item: OtherListEntity.ResultsBean?) {
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.itemView.apply {
            itemDetailSuggesstionName.text = data[position].account
            itemDetailSuggesstionContent.text = data[position].content
            // Declared var so the GMT check below can swap in a replacement before the text is
            // shown.
            var time=CommonUtil.getFriendlyTimeSpanByNow(data[position].createTime)
            // a raw GMT date string is shown as "just now"
            if(time.contains("GMT")){
                time="刚刚"
            }
            itemDetailSuggesstionTime.text = time
        }
    }
}
