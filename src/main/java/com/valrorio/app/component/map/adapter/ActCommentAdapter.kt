/*
 * Binds review rows in a RecyclerView: each row shows the reviewer's account, the text, a star
 * rating, a relative creation time, and a nine-photo grid whose URLs are Const.BASE_IMG_URL plus
 * each image ID. Tapping a photo in the grid opens a full-screen preview of that row's photos. All
 * fields are set in onBindViewHolder from data[position], after the base adapter's own binding
 * runs.
 */
package com.valrorio.app.component.map.adapter

import android.view.View

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valrorio.app.component.map.Const
import com.valrorio.app.component.map.R
import com.valrorio.app.component.map.entity.OtherListEntity
import com.valrorio.app.component.map.utils.CommonUtil

import kotlinx.android.synthetic.main.map_item_act_comment.view.*

class ActCommentAdapter(data: List<OtherListEntity.ResultsBean>)
    : BaseQuickAdapter<OtherListEntity.ResultsBean, BaseViewHolder>(R.layout.map_item_act_comment, data) {
    // Left empty because every row field is filled in onBindViewHolder below instead of from the
    // item passed here.
    override fun convert(helper: BaseViewHolder?, item: OtherListEntity.ResultsBean?) {
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.itemView.apply {
            // A fresh list on each bind keeps a recycled row from carrying over another row's
            // photos; e.g. IDs ["a","b"] become two URLs, Const.BASE_IMG_URL+"a" and
            // Const.BASE_IMG_URL+"b", and no IDs give an empty grid.
            val photos: ArrayList<String> = ArrayList()
            data[position].imageIdList.forEach {
                photos.add(Const.BASE_IMG_URL + it)
            }

            itemDetailCommentName.text = data[position].account
            itemDetailCommentContent.text = data[position].content
            itemDetailCommentBGA.data = photos
            // The delegate is replaced on every bind so clicks always belong to the row now shown;
            // inside it, position is the tapped photo's index in the grid, not the adapter
            // position.
            itemDetailCommentBGA.setDelegate(object : BGANinePhotoLayout.Delegate {
                override fun onClickNinePhotoItem(ninePhotoLayout: BGANinePhotoLayout?, view: View?, position: Int, model: String?, models: MutableList<String>?) {
                    // The preview starts at the tapped photo within the whole grid list, and
                    // images saved from it go to the app's cache directory.
                    context.startActivity(BGAPhotoPreviewActivity.IntentBuilder(context)
                            .saveImgDir(context.cacheDir)
                            .previewPhotos(models as ArrayList<String>?)
                            .previewPhoto(model)
                            .currentPosition(position)
                            .build())
                }

            })
            itemDetailCommentRate.rating = data[position].star
            itemDetailCommentTime.text = CommonUtil.getFriendlyTimeSpanByNow(data[position].createTime)
        }
    }
}
