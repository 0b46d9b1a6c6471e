/*
 * A ListView adapter over AMap input tips. Each row shows the tip's name, then its district joined
 * to its address. A null list counts as zero rows, while getView and getItem assert that it is
 * non-null.
 */
package com.valrorio.app.component.map.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.amap.api.services.help.Tip
import com.valrorio.app.component.map.R

/**
 * Rows of places: name, then district and address.
 */
class LocationAdapter(val context: Context, val list: MutableList<Tip>?) : BaseAdapter() {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Reuses the recycled row when the list passes one and inflates only new rows. The two
        // TextViews are looked up again on every call.
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.map_item_location, parent, false)
        val tip = list!![position]
        view.findViewById<TextView>(R.id.itemLocationName).text = tip.name
        // A null district or address becomes an empty string, so a tip with only an address shows
        // just that. The two parts are joined with no separator.
        view.findViewById<TextView>(R.id.itemLocationAddress).text = "${tip.district ?: ""}${tip.address ?: ""}"
        return view
    }

    override fun getItem(position: Int): Any = list!![position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getCount(): Int = list?.size ?: 0
}
