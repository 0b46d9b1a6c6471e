/*
 * Shows a five-axis radar chart and a word-cloud avatar image on one screen, filling both from
 * network requests. onCreate draws the chart once from a default CircleEntity, then starts
 * getUserLevel and getWord, which run independently with no order between them. getUserLevel
 * parses its response into a CircleEntity, switches between the verified and unverified views and
 * redraws the chart. getWord shows a progress dialog, fetches a string with the token and hands it
 * to getImg, which requests the image, parses it and loads it into drawHeadImg with Glide.
 */
package com.valrorio.app.component.map.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View

import com.billy.cc.core.component.CC
import com.bumptech.glide.Glide
import com.github.mikephil.charting.data.RadarData
import com.github.mikephil.charting.data.RadarDataSet
import com.github.mikephil.charting.data.RadarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.valrorio.app.component.map.Const
import com.valrorio.app.component.map.R
import com.valrorio.app.component.map.entity.CircleEntity
import com.valrorio.app.component.map.utils.CommonUtil
import com.valrorio.app.component.map.utils.DialogMaker
import com.valrorio.app.http.api.Request

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import android.support.v7.app.AppCompatActivity
import kotlinx.android.synthetic.main.map_activity_draw.*

class DrawActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.map_activity_draw)
        drawToVerify.setOnClickListener {
            CC.obtainBuilder("ComponentUser")
                .setContext(this)
                .setActionName("jumpToVerify")
                .build()
                .call()
        }
        // The chart gets five axes from a default entity right away, so it is not blank while
        // getUserLevel is still pending.
        initRadar(CircleEntity())
        drawComplete.setOnClickListener {
            startActivity(Intent(this, UserInfoActivity::class.java))
        }
        getUserLevel()
        getWord()
    }

    // This runs on every call, first from onCreate and again from getUserLevel's onNext. It sets
    // up the axes each time, builds one dataset of five entries and calls invalidate so the new
    // data is drawn.
    fun initRadar(data: CircleEntity) {
        val description = drawChart.description
        description.setEnabled(false)

        val xAxis = drawChart.getXAxis()
        xAxis.setTextSize(9f)
        xAxis.yOffset = 0f
        xAxis.xOffset = 0f
        xAxis.axisLineColor = Color.rgb(233, 233, 233)
        // Labels for the five radar axes, in the same order as the entries below
        xAxis.valueFormatter = object : ValueFormatter() {
            private val mActivities = arrayOf("创新贡献度", "创业贡献度", "学术影响力", "平台活跃度", "萧山贡献度")
            override fun getFormattedValue(value: Float): String {
                // Value is the axis index. The modulo keeps any index within the five labels, so
                // index 5 wraps back to label 0.
                return mActivities[value.toInt() % mActivities.size]
            }
        }
        xAxis.setDrawGridLinesBehindData(false)
        xAxis.textColor = Color.BLACK

        val yAxis = drawChart.getYAxis()
        // The y axis starts at 0, so the chart centre always means zero. Its labels are hidden, so
        // the five label steps only set the ring spacing.
        yAxis.setLabelCount(5, false)
        yAxis.setTextSize(9f)
        yAxis.axisMinimum = 0f
        yAxis.axisLineColor = Color.rgb(233, 233, 233)
        yAxis.setDrawLabels(false)

        val legend = drawChart.legend
        legend.setEnabled(false)
        // Entry order must match mActivities. Entry i is drawn on the axis labelled
        // mActivities[i], so reordering either list mislabels the values.
        val list = arrayListOf<RadarEntry>()
        list.add(RadarEntry(data.c))
        list.add(RadarEntry(data.e))
        list.add(RadarEntry(data.h))
        list.add(RadarEntry(data.d))
        list.add(RadarEntry(data.ti))
        val set = RadarDataSet(list, "title")
        set.color = Color.rgb(23, 90, 235)
        set.fillColor = Color.rgb(69, 121, 228)
        set.setDrawFilled(true)
        // Fill alpha runs from 0 to 255, so 85 makes the fill about one third opaque.
        set.fillAlpha = 85
        set.lineWidth = 2f
        set.setDrawHighlightCircleEnabled(true)
        set.setDrawHighlightIndicators(false)

        // Assigning new RadarData replaces the earlier dataset instead of adding to it, so the
        // placeholder from onCreate does not stay on the chart.
        val sets = RadarData(set)

        drawChart.data = sets
        drawChart.invalidate()
    }

    fun getWord() {
        // The dialog stays open across both chained requests. It is closed only by getImg's
        // onComplete or by the onError of either request.
        DialogMaker.showProgressDialog(this, "正在生成词云头像", true)
        val map = linkedMapOf<String, String>()
        map.apply {
            put("token", Request().token)
        }
        Request().getWordCloud(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<String> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: String) {
                    // The string from the first request becomes the "str" parameter of the second
                    // request in getImg.
                    getImg(t)
                }

                override fun onError(e: Throwable) {
                    CommonUtil.showError(e)
                    DialogMaker.dismissProgressDialog()
                }

                override fun onComplete() {

                }

            })
    }

    fun getImg(json: String) {
        val map = linkedMapOf<String, String>()
        map.apply {
            put("str", json)
        }
        Request().getCloudImg(map)
            .map {
                // Parsing happens inside map, upstream of observeOn, so a parse exception goes to
                // onError and closes the dialog.
                Const.toObject(it, CircleEntity::class.java)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<CircleEntity> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: CircleEntity) {
                    // Glide loads t.data as the image source, tied to this activity's lifecycle.
                    Glide.with(this@DrawActivity).load(t.data).into(drawHeadImg)
                }

                override fun onError(e: Throwable) {
                    CommonUtil.showError(e)
                    DialogMaker.dismissProgressDialog()
                }

                override fun onComplete() {
                    DialogMaker.dismissProgressDialog()
                }
            })
    }

    fun getUserLevel() {
        val map = linkedMapOf<String, String>()
        map.apply {
            put("token", Request().token)
        }
        Request().getUserLevel(map)
            .map {
                Const.toObject(it, CircleEntity::class.java)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<CircleEntity> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: CircleEntity) {
                    // A successful response shows the verified view and redraws the chart. Any
                    // error, network or parse, shows the unverified view instead.
                    drawUnVerify.visibility = View.GONE
                    drawVerifyed.visibility = View.VISIBLE
                    initRadar(t)
                }

                override fun onError(e: Throwable) {
                    drawVerifyed.visibility = View.GONE
                    drawUnVerify.visibility = View.VISIBLE
                    CommonUtil.showError(e)
                }

                override fun onComplete() {

                }
            })
    }
}
