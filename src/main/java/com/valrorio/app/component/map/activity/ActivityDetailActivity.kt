/*
 * Shows one activity, identified by the "actID" intent extra, and lets the user read it, post a
 * suggestion or cancel it. onCreate wires the views and then starts three independent requests
 * (detail, latest comment, suggestion list). Each request runs on the io scheduler and delivers
 * its result on the main thread, where it writes straight into views. The adapter and the shared
 * disposables container are the only state kept between calls. The adapter must exist before
 * getActDetailSuggestion delivers, and addSuggesstion reuses that same method to refresh the list
 * after a post.
 */
package com.valrorio.app.component.map.activity

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.coorchice.library.SuperTextView
import com.valrorio.app.component.map.Const
import com.valrorio.app.component.map.R
import com.valrorio.app.component.map.adapter.ActSuggesstionAdapter
import com.valrorio.app.component.map.entity.CircleDetailEntity
import com.valrorio.app.component.map.entity.OtherListEntity
import com.valrorio.app.component.map.utils.CommonUtil
import com.valrorio.app.http.api.Request

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.Date

class ActivityDetailActivity : AppCompatActivity() {
    /**
     * Created in onCreate before any request starts, so getActDetailSuggestion's onNext can call
     * setNewData on it.
     */
    lateinit var adapter: ActSuggesstionAdapter
    /**
     * Holds the subscriptions of the detail, comment and suggestion requests so onDestroy can stop
     * their callbacks together.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.map_activity_detail)
        // The apply button is hidden on every entry to this screen, whatever the extras say.
        findViewById<SuperTextView>(R.id.mapActApply).visibility = View.GONE

        //建议列表
        findViewById<RecyclerView>(R.id.detailAdviceRec).layoutManager = LinearLayoutManager(this)
        // Starts with an empty list; rows arrive only when getActDetailSuggestion succeeds.
        adapter = ActSuggesstionAdapter(arrayListOf())
        findViewById<RecyclerView>(R.id.detailAdviceRec).addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        findViewById<RecyclerView>(R.id.detailAdviceRec).adapter = adapter


        // The "showCancel" extra defaults to false. When true, the creator panel with the cancel
        // button is shown and the suggestion input is hidden; otherwise the reverse, so exactly
        // one of the two panels is visible.
        if (intent.getBooleanExtra("showCancel", false)) {
            findViewById<LinearLayout>(R.id.activityDetailCreateLinear).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.detailAdviceSendLinear).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.detailAdviceSendLinear).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.activityDetailCreateLinear).visibility = View.GONE
        }

        // These three calls do not wait for each other, so their results may reach the screen in
        // any order.
        getActDetail()

        getActDetailComment()

        getActDetailSuggestion()

        // Passes the same actID on, so the full comment list is for this activity.
        findViewById<TextView>(R.id.activityDetailCommentMore).setOnClickListener {
            startActivity(Intent(this, ActCommentListActivity::class.java).putExtra("actID", intent.getStringExtra("actID")))
        }

        findViewById<SuperTextView>(R.id.detailAdviceSend).setOnClickListener {
            // Only an empty field is rejected; the text is not trimmed, so spaces alone are still
            // sent.
            if (findViewById<EditText>(R.id.detailAdviceEdit).text.toString().isEmpty()) {
                ToastUtils.showShort("请输入建议内容")
                return@setOnClickListener
            }

            addSuggesstion()
        }
        //取消
        findViewById<SuperTextView>(R.id.detailCancel).setOnClickListener {
            // Only the positive button runs cancelAct; the negative button has a null listener and
            // just closes the dialog.
            AlertDialog.Builder(this).setMessage("要取消这次活动吗")
                    .setPositiveButton("确定") { _, _ ->
                        cancelAct()
                    }.setNegativeButton("放弃", null).create().show()
        }

        findViewById<SuperTextView>(R.id.detailNameList).setOnClickListener {
            startActivity(Intent(this, NameListActivity::class.java).putExtra("actID", intent.getStringExtra("actID")))
        }
    }

    override fun onDestroy() {
        // Disposing before super.onDestroy stops the pending callbacks from writing into views of
        // a destroyed activity.
        disposables.dispose()
        super.onDestroy()
    }

    /**
     * Fills the detail views from the parsed entity; getActDetail calls it on the main thread.
     */
    fun updateActDetail(detail: CircleDetailEntity) {

        findViewById<TextView>(R.id.mapActName).text = "主办方: ${detail.sponsor}"
        findViewById<TextView>(R.id.mapActTheme).text = detail.name

        // The pattern has no year, so a start time renders like "03月07日 14:05", using the device's
        // default time zone.
        val format = SimpleDateFormat("MM月dd日 HH:mm")

        // The times arrive as strings of epoch milliseconds, which toLong turns into the value
        // Date expects.
        findViewById<TextView>(R.id.mapActStartTime).text = "活动开始时间：${format.format(Date(detail.startTime.toLong()))}"
        findViewById<TextView>(R.id.mapActEndTime).text = "活动结束时间：${format.format(Date(detail.endTime.toLong()))}"
        findViewById<TextView>(R.id.mapActStopTime).text = "报名截止时间：${format.format(Date(detail.deadline.toLong()))}"

        findViewById<TextView>(R.id.mapActIntro).text = detail.description

        // Each image id becomes a full URL by prefixing it, e.g. id "a1" becomes BASE_IMG_URL +
        // "a1".
        val BGAUrlList = arrayListOf<String>()
        detail.imageIdList.forEach {
            BGAUrlList.add(Const.BASE_IMG_URL + it)
        }
        findViewById<BGANinePhotoLayout>(R.id.mapActBGA).setData(BGAUrlList)
        // A tap opens the preview at the tapped index with the whole URL list. previewPhotos needs
        // an ArrayList, hence the cast of models.
        findViewById<BGANinePhotoLayout>(R.id.mapActBGA).setDelegate(object : BGANinePhotoLayout.Delegate {
            override fun onClickNinePhotoItem(layout: BGANinePhotoLayout?, view: View?, position: Int, model: String?, models: MutableList<String>?) {
                startActivity(BGAPhotoPreviewActivity.IntentBuilder(this@ActivityDetailActivity)
                        .currentPosition(position) // 当前预览图片的索引
                        .previewPhoto(model)
                        .previewPhotos(models as ArrayList<String>?)
                        .saveImgDir(cacheDir.absoluteFile)
                        .build())
            }
        })

        findViewById<TextView>(R.id.mapActAddress).text = detail.location

        // For status 6 the cancel button is relabeled "活动已取消" and greyed. Its listener is replaced
        // by an empty lambda, so the confirm dialog can no longer open.
        if (detail.status == 6) {
            findViewById<SuperTextView>(R.id.detailCancel).text = "活动已取消"
            findViewById<SuperTextView>(R.id.detailCancel).setTextColor(Color.GRAY)
            findViewById<SuperTextView>(R.id.detailCancel).setOnClickListener { }
        }
    }

    /**
     * Sends the stored token as a "token" header. The raw response is turned into a
     * CircleDetailEntity by Const.toObject before it reaches the main thread.
     */
    fun getActDetail() {
        val header = mutableMapOf<String, String>()
        header["token"] = Request().getToken()
        Request().getActDetail(intent.getStringExtra("actID"), header)
                .map { Const.toObject(it, CircleDetailEntity::class.java) }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<CircleDetailEntity> {
                    override fun onComplete() {

                    }

                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                    }

                    override fun onNext(t: CircleDetailEntity) {
                        updateActDetail(t)
                    }

                    override fun onError(e: Throwable) {
                        // On failure the error is shown and the detail views keep their layout
                        // defaults.
                        CommonUtil.showError(e)
                    }

                })
    }

    /**
     * On success this shows a toast and finishes, returning to the previous screen.
     */
    fun cancelAct() {
        val header = mutableMapOf<String, String>()
        header["token"] = Request().getToken()
        Request().cancelAct(intent.getStringExtra("actID"), header)
                .map { Const.toObject(it, CircleDetailEntity::class.java) }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<CircleDetailEntity> {
                    override fun onComplete() {

                    }

                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(t: CircleDetailEntity) {
                        ToastUtils.showShort("活动已取消")
                        finish()
                    }

                    override fun onError(e: Throwable) {
                        CommonUtil.showError(e)
                    }

                })
    }

    //获最新取评论
    fun getActDetailComment() {
        // Asks for up to 100 comments from offset 0, but only the first entry is displayed as a
        // preview; the "more" link opens the full list.
        val query = mutableMapOf<String, String>()
        query["offset"] = "0"
        query["limit"] = "100"
        Request().getActDetailComment(intent.getStringExtra("actID"), query)
                .map { Const.toObject(it, OtherListEntity::class.java) }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<OtherListEntity> {
                    override fun onComplete() {

                    }

                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                    }

                    override fun onNext(t: OtherListEntity) {
                        // With no comments, the whole comment section is hidden instead of left
                        // blank.
                        if (t.list.size > 0) {
                            var result = t.list.get(0) as OtherListEntity.ResultsBean
                            val BGAUrlList = arrayListOf<String>()

                            findViewById<TextView>(R.id.itemDetailCommentName).text = result.account
                            findViewById<TextView>(R.id.itemDetailCommentContent).text = result.content

                            // A null image list skips the photo grid entirely, leaving it in its
                            // layout's initial state.
                            if (result.imageIdList != null) {
                                result.imageIdList.forEach {
                                    BGAUrlList.add(Const.BASE_IMG_URL + it)
                                }

                                //图片
                                findViewById<BGANinePhotoLayout>(R.id.itemDetailCommentBGA).setData(BGAUrlList)
                                findViewById<BGANinePhotoLayout>(R.id.itemDetailCommentBGA).setDelegate(object : BGANinePhotoLayout.Delegate {
                                    override fun onClickNinePhotoItem(layout: BGANinePhotoLayout?, view: View?, position: Int, model: String?, models: MutableList<String>?) {
                                        startActivity(BGAPhotoPreviewActivity.IntentBuilder(this@ActivityDetailActivity)
                                                .currentPosition(position) // 当前预览图片的索引
                                                .previewPhoto(model)
                                                .previewPhotos(models as ArrayList<String>?)
                                                .saveImgDir(cacheDir.absoluteFile)
                                                .build())
                                    }
                                })
                            }

                            // The comment's star value is shown directly as the rating.
                            findViewById<android.widget.RatingBar>(R.id.itemDetailCommentRate).rating = result.star

                            // Converts createTime into a relative span from now instead of a fixed
                            // date.
                            findViewById<TextView>(R.id.itemDetailCommentTime).text = CommonUtil.getFriendlyTimeSpanByNow(result.createTime)

                        } else {
                            findViewById<LinearLayout>(R.id.activityDetailCommentLinear).visibility = View.GONE
                        }
                    }

                    override fun onError(e: Throwable) {
                        CommonUtil.showError(e)
                    }

                })
    }

    /**
     * Replaces the whole adapter list on each call. It runs once from onCreate and again after
     * each successful post, so repeated calls refresh rather than append.
     */
    fun getActDetailSuggestion() {
        val query = mutableMapOf<String, String>()
        query["offset"] = "0"
        query["limit"] = "100"
        Request().getActDetailSuggestion(intent.getStringExtra("actID"), query)
                .map { Const.toObject(it, OtherListEntity::class.java) }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<OtherListEntity> {
                    override fun onComplete() {

                    }

                    override fun onSubscribe(d: Disposable) {
                        disposables.add(d)
                    }

                    override fun onNext(t: OtherListEntity) {
                        adapter.setNewData(t.list)
                        // The title is hidden for an empty list, yet its text is still set, e.g.
                        // "活动建议(0)"; three suggestions would give "活动建议(3)".
                        if (t.list.isEmpty()) {
                            findViewById<TextView>(R.id.detailAdviceTitle).visibility = View.GONE
                        } else {
                            findViewById<TextView>(R.id.detailAdviceTitle).visibility = View.VISIBLE
                        }
                        findViewById<TextView>(R.id.detailAdviceTitle).text = "活动建议(${t.list.size})"
                    }

                    override fun onError(e: Throwable) {
                        CommonUtil.showError(e)
                    }
                })
    }

    fun addSuggesstion() {
        // Unlike the other requests, the token here travels in the POST body, next to the content,
        // not in a header.
        val postBody = mutableMapOf<String, String>()
        postBody["token"] = Request().getToken()
        postBody["content"] = findViewById<EditText>(R.id.detailAdviceEdit).text.toString()
        Request().postSuggesstion(intent.getStringExtra("actID"), postBody)
                .map { Const.toObject(it, CircleDetailEntity::class.java) }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<CircleDetailEntity> {
                    override fun onComplete() {

                    }

                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(t: CircleDetailEntity) {
                        // After a successful post the input is cleared and the list is fetched
                        // again so the new suggestion appears; then the keyboard is closed.
                        findViewById<EditText>(R.id.detailAdviceEdit).setText("")
                        getActDetailSuggestion()
                        //收起键盘
                        KeyboardUtils.hideSoftInput(this@ActivityDetailActivity)
                    }

                    override fun onError(e: Throwable) {
                        CommonUtil.showError(e)
                    }

                })
    }
}
