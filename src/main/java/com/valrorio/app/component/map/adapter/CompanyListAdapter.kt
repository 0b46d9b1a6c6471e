/*
 * Fills a list of company rows: each getView call inflates a new row, sets the name and scale, and
 * loads the logo with Glide using the shared default request options. A tap chooses the detail
 * screen by recruitCorpId. Both branches send the "companyID" string extra, but the id it carries
 * depends on the branch taken. addData and resetData change data and then notify the list.
 */
package com.valrorio.app.component.map.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import com.bumptech.glide.Glide
import com.valrorio.app.component.common.utils.Constants
import com.valrorio.app.component.map.Const
import com.valrorio.app.component.map.R
import com.valrorio.app.component.map.activity.CompanyDetailActivity
import com.valrorio.app.component.map.activity.HireCompanyDetailActivity
import com.valrorio.app.component.map.entity.CircleDetailEntity
import kotlinx.android.synthetic.main.map_item_company.view.*

class CompanyListAdapter(var context: Context, var data: ArrayList<CircleDetailEntity.VipCorpListBean> = ArrayList()) : BaseAdapter() {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = LayoutInflater.from(context).inflate(R.layout.map_item_company, null)
        view.itemCompanyName.text = data[position].name
        view.itemCompanyDes.text = data[position].scale

        // The image address is Const.BASE_IMG_URL with the entry's imageId joined directly to it,
        // with nothing added between them. The load is tied to the row view's context.
        Glide.with(view.context)
                .load(Const.BASE_IMG_URL + data[position].imageId)
                .apply(Constants.defaultOptions())
                .into(view.itemCompanyImg)
        view.setOnClickListener {
            // Companies with a recruiting profile open the hiring detail page
            if (data[position].recruitCorpId != 0) {
                context.startActivity(Intent(context, HireCompanyDetailActivity::class.java)
                        .putExtra("companyID", data[position].recruitCorpId.toString()))
            } else {
                // When recruitCorpId is 0, the entry's own id is sent instead of the recruiting
                // id.
                context.startActivity(Intent(context, CompanyDetailActivity::class.java)
                        .putExtra("companyID", data[position].id.toString()))
            }
        }
        return view
    }

    fun addData(list: List<CircleDetailEntity.VipCorpListBean>) {
        data.addAll(list)
        notifyDataSetChanged()
    }

    fun resetData(list: List<CircleDetailEntity.VipCorpListBean>) {
        // Clearing before adding replaces every row, whereas addData keeps the existing rows.
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Any {
        return data[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getCount(): Int {
        return data.size
    }
}
