/*
 * Binds each homepage list item to one row of the house_type_item layout, showing its name as text
 * and loading its icon with Glide.
 */
package com.valrorio.app.component.house.adpter

import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valrorio.app.component.common.utils.Constants
import com.valrorio.app.component.house.R
import com.valrorio.app.http.api.BaseRequest
import com.valrorio.app.http.res.MobileAppHomepageResListDto

class HouseTypeAdp(data: List<MobileAppHomepageResListDto>?) :
        BaseQuickAdapter<MobileAppHomepageResListDto, BaseViewHolder>(R.layout.house_type_item, data) {

    internal var data: List<MobileAppHomepageResListDto>? = data

    override fun convert(helper: BaseViewHolder, item: MobileAppHomepageResListDto) {
        helper.setText(R.id.tv_type, item.name)
        // The icon path goes through BaseRequest().getFileUrl before loading, and
        // Constants.defaultOptions() supplies the Glide request options for each image view.
        Glide.with(mContext)
                .load(BaseRequest().getFileUrl(item.icon))
                .apply(Constants.defaultOptions())
                .into(helper.getView<View>(R.id.image_icon) as ImageView)
    }

}
