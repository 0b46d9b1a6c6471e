/*
 * Collects a text review, a star rating and optional photos for an activity passed in the
 * launching Intent, then posts them. onCreate fills the header from the "actData" extra and wires
 * up the submit button, the character counter and the photo grid. The photos in the grid at the
 * moment of submitting are the ones sent. With photos, submission first goes through
 * CommonUtil.compress, whose callback hands image ids to addComment. addComment posts the review
 * and finishes the screen on success.
 */
package com.valrorio.app.component.map.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout

import com.blankj.utilcode.util.ToastUtils
import com.coorchice.library.SuperTextView
import com.google.gson.Gson
import com.valrorio.app.component.map.Const
import com.valrorio.app.component.map.R
import com.valrorio.app.component.map.entity.CircleDetailEntity
import com.valrorio.app.component.map.entity.OtherListEntity
import com.valrorio.app.component.map.utils.CommonUtil
import com.valrorio.app.http.api.Request

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Date

/**
 * 评价活动
 */

class CommentActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.map_activity_comment)
        (findViewById(R.id.itemActNumber) as SuperTextView).setText("(已结束)")
        (findViewById(R.id.itemActNumber) as SuperTextView).setSolid(Color.WHITE)
        (findViewById(R.id.itemActNumber) as SuperTextView).setTextColor(getResources().getColor(R.color.defaultColor))
        // The launching code must put an OtherListEntity.ResultsBean under "actData". If the extra
        // is missing, this non-null cast throws before anything is shown.
        var actData = getIntent().getSerializableExtra("actData") as OtherListEntity.ResultsBean
        (findViewById(R.id.itemActTitle) as TextView).setText(actData.name)
        (findViewById(R.id.itemActAddress) as TextView).setText(actData.location)
        // The pattern gives month, day and 24-hour time with no year, formatted in the device's
        // default time zone, so two years' events on the same date look alike.
        var dateFormat = SimpleDateFormat("MM月dd日 HH:mm")
        (findViewById(R.id.itemActStartTime) as TextView).setText("活动开始时间：${dateFormat.format(Date(actData.startTime))}")
        (findViewById(R.id.itemActEndTime) as TextView).setText("活动结束时间：${dateFormat.format(Date(actData.endTime))}")
        (findViewById(R.id.itemActStopTime) as TextView).setText("报名截止时间：${dateFormat.format(Date(actData.deadline))}")
        (findViewById(R.id.itemActNumber) as SuperTextView).visibility = View.GONE
        (findViewById(R.id.itemActComment) as SuperTextView).visibility = View.GONE
        (findViewById(R.id.commentGo) as SuperTextView).setOnClickListener {
            // Only a completely empty box is rejected. Text made only of spaces passes this check
            // and is sent as it is.
            if ((findViewById(R.id.commentEdit) as EditText).text.toString().length == 0) {
                ToastUtils.showShort("请填写评价内容")
                return@setOnClickListener
            }
            // With no photos the comment is posted at once with an empty list, so the request body
            // carries an imageIdList field on both paths.
            if ((findViewById(R.id.commentBGA) as BGASortableNinePhotoLayout).data.isEmpty()) {
                addComment(arrayListOf())
            } else {
                // Images are compressed and uploaded first; the comment is posted with the returned ids
                CommonUtil.compress(this@CommentActivity, (findViewById(R.id.commentBGA) as BGASortableNinePhotoLayout).data, object : CommonUtil.OnUploadListener {
                    override fun onUpload(arrayList: ArrayList<Int>) {
                        addComment(arrayList)
                    }
                })
            }
        }
        (findViewById(R.id.commentEdit) as EditText).addTextChangedListener(object : TextWatcher {
            // The counter only displays the current length against 200; for example, 35 characters
            // shows "35 / 200". This watcher neither trims nor blocks input.
            override fun afterTextChanged(s: Editable?) {
                (findViewById(R.id.commentEditLimit) as TextView).setText("${s!!.toString().length} / 200")
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        (findViewById(R.id.commentBGA) as BGASortableNinePhotoLayout).delegate = object : BGASortableNinePhotoLayout.Delegate {
            override fun onNinePhotoItemExchanged(sortableNinePhotoLayout: BGASortableNinePhotoLayout?, fromPosition: Int, toPosition: Int, models: java.util.ArrayList<String>?) {}

            override fun onClickNinePhotoItem(sortableNinePhotoLayout: BGASortableNinePhotoLayout?, view: View?, position: Int, model: String?, models: java.util.ArrayList<String>?) {}

            // Removing the item from the grid takes it out of the data the submit button reads, so
            // a deleted photo is not uploaded.
            override fun onClickDeleteNinePhotoItem(sortableNinePhotoLayout: BGASortableNinePhotoLayout?, view: View?, position: Int, model: String?, models: java.util.ArrayList<String>?) {
                sortableNinePhotoLayout?.removeItem(position)
            }

            // Choosing is handed to CommonUtil.choicePhotoWrapper. The grid is filled later in
            // onActivityResult, when the result carries REQUEST_CODE_CHOOSE_PHOTO_IMAGE.
            override fun onClickAddNinePhotoItem(sortableNinePhotoLayout: BGASortableNinePhotoLayout?, view: View?, position: Int, models: java.util.ArrayList<String>?) {
                CommonUtil.choicePhotoWrapper(this@CommentActivity)
            }
        }
    }

    /**
     * The body is built from the screen as it is when this runs, so text or rating changed while
     * photos upload is what gets sent. LinkedHashMap keeps insertion order in the JSON Gson
     * writes, for example {"token":...,"content":"Nice","star":4.5,"imageIdList":[12,13]}, with
     * star as the RatingBar's float.
     */
    fun addComment(imageList: ArrayList<Int>) {
        var params = LinkedHashMap<String, Any>()
        params.put("token", Request().getToken())
        params.put("content", (findViewById(R.id.commentEdit) as EditText).text.toString())
        params.put("star", (findViewById(R.id.commentRate) as RatingBar).rating)
        params.put("imageIdList", imageList)
        // The target id comes from the "actID" extra, not from actData. The call runs on the io
        // scheduler and is observed on the main thread, because onNext and onError touch the UI.
        Request().postComment(getIntent().getStringExtra("actID"), Gson().toJson(params)).map {
            Const.toObject(it, CircleDetailEntity::class.java)
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<CircleDetailEntity> {
            override fun onSubscribe(d: Disposable) {}

            override fun onComplete() {}

            // Success shows a toast and closes the screen; the mapped entity itself is not read.
            override fun onNext(t: CircleDetailEntity) {
                ToastUtils.showShort("评价成功")
                finish()
            }

            // On failure the screen stays open with text, rating and photos intact, so submitting
            // again repeats the whole path, including any photo upload.
            override fun onError(e: Throwable) {
                CommonUtil.showError(e)
            }

        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and results for other request codes are ignored. Accepted pictures are
        // added to those already in the grid rather than replacing them.
        if (resultCode == Activity.RESULT_OK && requestCode == CommonUtil.REQUEST_CODE_CHOOSE_PHOTO_IMAGE)
            (findViewById(R.id.commentBGA) as BGASortableNinePhotoLayout).addMoreData(CommonUtil.getPictures(data))
    }
}
