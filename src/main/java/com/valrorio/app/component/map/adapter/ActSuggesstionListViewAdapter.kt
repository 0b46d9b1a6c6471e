/*
 * Shows the same suggestion rows as ActSuggesstionAdapter, but for a ListView, over an ArrayList
 * it keeps and edits in place. getView inflates a row and fills account, content and relative
 * time, with the same GMT replacement. addData appends rows and resetData replaces them; both then
 * call notifyDataSetChanged so the ListView queries getCount and getView again.
 */
package com.valrorio.app.component.map.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import com.valrorio.app.component.map.R
import com.valrorio.app.component.map.entity.OtherListEntity
import com.valrorio.app.component.map.utils.CommonUtil

import kotlinx.android.synthetic.main.map_item_act_suggesstion.view.*

class ActSuggesstionListViewAdapter(var context: Context, var data: ArrayList<OtherListEntity.ResultsBean>)
    : BaseAdapter() {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val inflater = LayoutInflater.from(context).inflate(R.layout.map_item_act_suggesstion, null)
        inflater.apply {
            itemDetailSuggesstionName.text = data[position].account
            itemDetailSuggesstionContent.text = data[position].content
            var time = CommonUtil.getFriendlyTimeSpanByNow(data[position].createTime)
            // a raw GMT date string is shown as "just now"
            if (time.contains("GMT")) {
                time = "刚刚"
            }
            itemDetailSuggesstionTime.text = time
        }
        return inflater
    }

    override fun getItem(position: Int): Any {
        return data[position]
    }

    // IDs are just positions, so an ID follows the slot rather than the item; e.g. after resetData
    // the item at index 2 has ID 2 whatever it holds.
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return data.size
    }


    // Appends after the existing rows; e.g. 10 rows plus a list of 5 gives getCount 15.
    fun addData(list: List<OtherListEntity.ResultsBean>) {
        data.addAll(list)
        notifyDataSetChanged()
    }

    fun resetData(list: List<OtherListEntity.ResultsBean>) {
        // Clearing and refilling keeps the same list instance that getView and getCount read; an
        // empty list leaves the ListView with no rows.
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

}
