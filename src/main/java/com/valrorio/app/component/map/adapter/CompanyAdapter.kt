/*
 * Binds VIP company rows: the name, the scale text as the description, and a logo loaded by Glide
 * through mContext with the shared Constants.defaultOptions() request options. As in the other
 * adapters here, convert is empty and fields are set in onBindViewHolder from data[position] after
 * the base binding.
 */
package com.valrorio.app.component.map.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valrorio.app.component.common.utils.Constants
import com.valrorio.app.component.map.Const
import com.valrorio.app.component.map.R
import com.valrorio.app.component.map.entity.CircleDetailEntity

import kotlinx.android.synthetic.main.map_item_company.view.*

class CompanyAdapter(data: List<CircleDetailEntity.VipCorpListBean>)
    : BaseQuickAdapter<CircleDetailEntity.VipCorpListBean, BaseViewHolder>(R.layout.map_item_company, data) {
    override fun convert(helper: BaseViewHolder?, item: CircleDetailEntity.VipCorpListBean?) {
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.itemView.apply {
            itemCompanyName.text = data[position].name
            itemCompanyDes.text = data[position].scale
            // The URL is Const.BASE_IMG_URL + imageId; into() on a recycled ImageView drops its
            // earlier Glide request, so a row shows no stale image.
            Glide.with(mContext)
                    .load(Const.BASE_IMG_URL + data[position].imageId)
                    .apply(Constants.defaultOptions())
                    .into(itemCompanyImg)
        }
    }
}
