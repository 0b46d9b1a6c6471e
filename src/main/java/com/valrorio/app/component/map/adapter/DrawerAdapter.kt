/*
 * Shows a drawer of map types on BaseQuickAdapter and marks the entry whose type equals
 * currentType. Binding is done in onBindViewHolder after the base call instead of in convert. A
 * tap reports the entry's type to drawerListener, stores it as currentType, and redraws every row
 * so the marker moves. drawerListener is lateinit and must be set before any row is tapped.
 */
package com.valrorio.app.component.map.adapter

import android.view.View

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valrorio.app.component.map.R
import com.valrorio.app.component.map.activity.SecondActivity
import kotlinx.android.synthetic.main.map_item_drawer.view.*

class DrawerAdapter(data: MutableList<MapType>) :
        BaseQuickAdapter<MapType, BaseViewHolder>(R.layout.map_item_drawer, data) {

    interface OnDrawerTap {
        fun onTap(type: SecondActivity.TYPE)
    }

    // Starts at CIRCLE, so an entry of that type is marked before any tap.
    var currentType: SecondActivity.TYPE = SecondActivity.TYPE.CIRCLE
    lateinit var drawerListener: OnDrawerTap

    // Items are bound in onBindViewHolder
    override fun convert(helper: BaseViewHolder?, item: MapType?) {
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val view = holder.itemView
        // Matching is by type, not by position, so every entry sharing currentType gets the
        // marker.
        if (data[position].type == currentType) {
            view.itemDrawerSelect.visibility = View.VISIBLE
        } else {
            view.itemDrawerSelect.visibility = View.GONE
        }
        // Glide is given whatever imgID holds as the load source.
        Glide.with(view.context)
                .load(data[position].imgID)
                .into(view.itemDrawerImg)
        holder.itemView.setOnClickListener {
            if (drawerListener != null) {
                // The listener runs before currentType is updated, so during onTap currentType
                // still holds the previous type.
                drawerListener.onTap(data[position].type)
                currentType = data[position].type
                notifyDataSetChanged()
            }
        }
    }
}
