/*
 * Binds each activity entry to a row showing its name, location, three formatted times, a status
 * label, and either an applicant count or a comment button. isMine switches between the owner's
 * layout, with the count, and the other layout, with the comment button, and is also passed to the
 * detail screen. Whether the entry has been commented, together with its status, decides if the
 * comment button reads as done, opens CommentActivity, or is hidden. Tapping a row opens
 * ActivityDetailActivity for the entry's id.
 */
package com.valrorio.app.component.map.adapter

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.coorchice.library.SuperTextView
import com.valrorio.app.component.map.R
import com.valrorio.app.component.map.activity.ActivityDetailActivity
import com.valrorio.app.component.map.activity.CommentActivity
import com.valrorio.app.component.map.entity.OtherListEntity
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date

class MyActAdapter(data: List<OtherListEntity.ResultsBean>) : BaseQuickAdapter<OtherListEntity.ResultsBean, BaseViewHolder>(R.layout.map_item_act, data) {
    /**
     * Read on every bind, so a change only shows on rows bound after it.
     */
    var isMine = false

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val view = holder.itemView
        view.findViewById<TextView>(R.id.itemActTitle).text = data[position].name
        view.findViewById<TextView>(R.id.itemActAddress).text = data[position].location
        // Each time value goes to Date as milliseconds and is shown as month, day, hour and minute
        // in the device's default time zone.
        val sdf = SimpleDateFormat("MM月dd日 HH:mm")
        view.findViewById<TextView>(R.id.itemActStartTime).text = "活动开始时间：" + sdf.format(Date(data[position].startTime))
        view.findViewById<TextView>(R.id.itemActEndTime).text = "活动结束时间：" + sdf.format(Date(data[position].endTime))
        view.findViewById<TextView>(R.id.itemActStopTime).text = "报名截止时间：" + sdf.format(Date(data[position].deadline))

        // Rows are recycled, so both views are reset here before the branches below decide
        // visibility for this entry.
        view.findViewById<SuperTextView>(R.id.itemActNumber).setVisibility(View.GONE)
        view.findViewById<SuperTextView>(R.id.itemActComment).setVisibility(View.VISIBLE)

        // Owner rows show the applicant count, for example 12 followed by the sign-up suffix, and
        // hide the comment view.
        if (isMine) {
            view.findViewById<SuperTextView>(R.id.itemActNumber).setText(data[position].applierCount.toString() + "人报名")
            view.findViewById<SuperTextView>(R.id.itemActNumber).setVisibility(View.VISIBLE)
            view.findViewById<SuperTextView>(R.id.itemActComment).setVisibility(View.GONE)
        } else {
            view.findViewById<SuperTextView>(R.id.itemActNumber).setText("")
            view.findViewById<SuperTextView>(R.id.itemActNumber).setVisibility(View.GONE)
            view.findViewById<SuperTextView>(R.id.itemActComment).setVisibility(View.VISIBLE)
        }
        // Only the final else below changes visibility. Owner rows therefore keep the comment view
        // hidden, while other rows show it unless the entry is uncommented and its status is
        // neither 4 nor 5.
        if (data[position].isCommented) {
            view.findViewById<SuperTextView>(R.id.itemActComment).setText("已评价")
            view.findViewById<SuperTextView>(R.id.itemActComment).setSolid(Color.WHITE)
            view.findViewById<SuperTextView>(R.id.itemActComment).setTextColor(mContext.resources.getColor(R.color.defaultColor))
            // The empty listener replaces any listener left from a recycled row, so tapping an
            // already commented entry does nothing.
            view.findViewById<SuperTextView>(R.id.itemActComment).setOnClickListener {


            }
        } else {
            // Statuses 4 and 5 are the in-progress and ended states labelled below, and they are
            // the only ones that offer a comment.
            if (data[position].status == 4 || data[position].status == 5) {
                view.findViewById<SuperTextView>(R.id.itemActComment).setText("评价")
                view.findViewById<SuperTextView>(R.id.itemActComment).setSolid(mContext.resources.getColor(R.color.defaultColor))
                view.findViewById<SuperTextView>(R.id.itemActComment).setTextColor(Color.WHITE)
                view.findViewById<SuperTextView>(R.id.itemActComment).setOnClickListener {
                    // Sends the id as a string together with the whole entry; the cast throws if
                    // ResultsBean is not Serializable.
                    mContext.startActivity(
                        Intent(mContext, CommentActivity::class.java).putExtra("actID", data[position].id.toString()).putExtra("actData", data[position] as Serializable)
                    )
                }
            } else {
                view.findViewById<SuperTextView>(R.id.itemActComment).setVisibility(View.GONE)
            }
        }

        // Status 3 and unlisted values clear the status text.
        when (data[position].status) {
            1 -> view.findViewById<SuperTextView>(R.id.itemActStatus).setText("活动报名中")
            2 -> view.findViewById<SuperTextView>(R.id.itemActStatus).setText("报名已截止")
            4 -> view.findViewById<SuperTextView>(R.id.itemActStatus).setText("活动进行中")
            5 -> view.findViewById<SuperTextView>(R.id.itemActStatus).setText("活动已结束")
            6 -> view.findViewById<SuperTextView>(R.id.itemActStatus).setText("活动已取消")
            else -> view.findViewById<SuperTextView>(R.id.itemActStatus).setText("")
        }

        // The detail screen receives isMine as showCancel along with the entry's id as a string.
        holder.itemView.setOnClickListener {
            mContext.startActivity(
                Intent(mContext, ActivityDetailActivity::class.java).putExtra("actID", data[position].id.toString()).putExtra("showCancel", isMine)
            )
        }
    }

    override fun convert(helper: BaseViewHolder?, item: OtherListEntity.ResultsBean?) {

    }
}
