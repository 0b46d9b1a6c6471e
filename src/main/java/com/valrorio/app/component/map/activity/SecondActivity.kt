/*
 * A map screen that shows one category of points as AMap markers, plus a detail sheet for the
 * tapped point. onCreate wires up the map, the category drawer and the buttons, then loads the
 * CIRCLE layer. showLayer fetches points and showMarkers redraws them, tagging each marker with a
 * (TYPE, id) pair. The marker click listener routes that pair to showCircle, showMark, the company
 * screen or showAct. Most requests go through subscribe, which runs them on the io scheduler,
 * delivers on the main thread and keeps the Disposable for onDestroy.
 */
package com.valrorio.app.component.map.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v4.view.GravityCompat
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.valrorio.app.component.map.BaseDialog
import com.valrorio.app.component.map.Const
import com.valrorio.app.component.map.R
import com.valrorio.app.component.map.adapter.DrawerAdapter
import com.valrorio.app.component.map.adapter.FilterLeftAdapter
import com.valrorio.app.component.map.adapter.MapType
import com.valrorio.app.component.map.entity.CircleDetailEntity
import com.valrorio.app.component.map.utils.CommonUtil
import com.valrorio.app.http.api.Request
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.map_activity_second.*
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 人才地图: parks, landmarks, hiring companies and activities as map layers, with their detail sheets.
 */
class SecondActivity : AppCompatActivity() {
    /**
     * Marker categories. Each marker's tag pairs one of these values with the item id, and the
     * click listener dispatches on it.
     */
    enum class TYPE { CIRCLE, MARK, HIRE, ACT }

    private var leftAdapter: FilterLeftAdapter? = null
    /**
     * Assigned only when showAct inflates an activity sheet. Reading it through getActHeadView
     * before that throws UninitializedPropertyAccessException.
     */
    private lateinit var actHeadView: View
    /**
     * Collects the subscriptions made through subscribe, so onDestroy can drop them all at once.
     */
    private val disposables = CompositeDisposable()

    fun setLeftAdapter(adapter: FilterLeftAdapter) {
        leftAdapter = adapter
    }

    /**
     * The !! assertion throws NullPointerException if setLeftAdapter has not been called yet.
     */
    fun getLeftAdapter() = leftAdapter!!

    fun getActHeadView() = actHeadView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.map_activity_second)
        // The MapView needs each lifecycle call forwarded to it: onCreate here, then onResume,
        // onPause and onDestroy in the overrides below.
        map.onCreate(savedInstanceState)
        map.map.uiSettings.isZoomControlsEnabled = false
        // The LOCATE style asks for a location fix. isMyLocationEnabled turns on the location
        // layer that feeds the change listener registered below.
        map.map.myLocationStyle = MyLocationStyle().myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE)
        map.map.isMyLocationEnabled = true
        map.map.setOnMapLoadedListener(MapLoadedListener(this))
        map.map.setOnMyLocationChangeListener(MyLocationChangeListener(this))
        map.map.setOnMarkerClickListener { marker ->
            val tag = marker.`object` as Pair<*, *>
            when (tag.first) {
                TYPE.CIRCLE -> showCircle(tag.second.toString())
                TYPE.MARK -> showMark(tag.second.toString())
                // Companies open a separate screen instead of a sheet, with the id passed as the
                // companyID extra.
                TYPE.HIRE -> startActivity(Intent(this, HireCompanyDetailActivity::class.java).putExtra("companyID", tag.second.toString()))
                TYPE.ACT -> showAct(tag.second.toString())
            }
            // Returning true marks the click as handled, so the map skips its own default marker
            // handling.
            true
        }

        // Drawer rows in order. Each row pairs an icon with the TYPE that a tap on that row loads
        // through showLayer.
        val drawerAdapter = DrawerAdapter(mutableListOf(MapType(R.mipmap.icon_keji, TYPE.CIRCLE), MapType(R.mipmap.icon_jingdian, TYPE.MARK),
                MapType(R.mipmap.icon_shangcheng, TYPE.HIRE), MapType(R.mipmap.icon_xiaozhen, TYPE.ACT)))
        drawerAdapter.drawerListener = object : DrawerAdapter.OnDrawerTap {
            override fun onTap(type: TYPE) {
                showLayer(type)
            }
        }
        mapTypeRec.layoutManager = LinearLayoutManager(this)
        mapTypeRec.adapter = drawerAdapter

        // openDrawer(END) throws if the layout has no drawer view with end gravity.
        mapFilterSwitch.setOnClickListener { drawerLayout.openDrawer(GravityCompat.END) }
        // Request codes 2, 3 and 4 match the branches in onActivityResult, so changing a code here
        // means changing it there too.
        mapSearch.setOnClickListener { startActivityForResult(Intent(this, SearchCircleActivity::class.java), 2) }
        mapStartAct.setOnClickListener { startActivityForResult(Intent(this, StartActivity::class.java), 3) }

        // The filter list is subscribed directly with FilterListObserver rather than through
        // subscribe. Its errors go to that observer, and the subscription is not added to
        // disposables.
        Request().getFilterList().map(FilterListFunction).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(FilterListObserver(this))
        // The park layer is the one shown when the screen first opens.
        showLayer(TYPE.CIRCLE)
    }

    /** Puts one layer's points on the map, each marker tagged with its type and id. */
    private fun showLayer(type: TYPE) {
        // One token map is shared by the four list requests, and each request builds a new Request
        // object.
        val query = mutableMapOf("token" to Request().token)
        // Each branch turns its reply into (id, name, position) triples so showMarkers treats
        // every category the same way. CIRCLE's parsed result is already the list; the other
        // replies wrap it in a list field.
        val points: Observable<List<Triple<Int, String, LatLng>>> = when (type) {
            TYPE.CIRCLE -> Request().getCircleList(query).map(CircleListFunction).map { l -> l.map { Triple(it.id, it.name, LatLng(it.latitude, it.longitude)) } }
            TYPE.MARK -> Request().getMarkList(query).map(MarkListParser).map { l -> l.list.map { Triple(it.id, it.name, LatLng(it.latitude, it.longitude)) } }
            TYPE.HIRE -> Request().getHireCompanyList(query).map(HireCompanyListParser).map { l -> l.list.map { Triple(it.id, it.name, LatLng(it.latitude, it.longitude)) } }
            TYPE.ACT -> Request().getActList(query).map(ActListFunction).map { l -> l.list.map { Triple(it.id, it.name, LatLng(it.latitude, it.longitude)) } }
        }
        subscribe(points) { showMarkers(type, it) }
    }

    private fun showMarkers(type: TYPE, points: List<Triple<Int, String, LatLng>>) {
        // Hides any open detail sheet and clears the map before drawing, so only one category is
        // on the map at a time.
        mapDetail.visibility = View.GONE
        map.map.clear()
        // The marker title is the name. The marker object is the (type, id) pair that the click
        // listener reads back.
        points.forEach { map.map.addMarker(MarkerOptions().position(it.third).title(it.second)).`object` = Pair(type, it.first) }
    }

    /** Shows the hiring companies of one industry. */
    fun getFilterHireCompanyList(filter: String) {
        // Filtered companies replace the current markers and are tagged as HIRE, so tapping one
        // opens the company screen.
        subscribe(Request().getFilterHireCompanyList(mutableMapOf("industry" to filter)).map(FilterHireCompanyListFunction)) { l ->
            showMarkers(TYPE.HIRE, l.list.map { Triple(it.id, it.name, LatLng(it.latitude, it.longitude)) })
        }
    }

    private fun <T> subscribe(o: Observable<T>, next: (T) -> Unit) {
        // Errors go to CommonUtil.showError instead of reaching RxJava's default handler. The
        // returned Disposable is kept so onDestroy can dispose of a reply that has not arrived
        // yet.
        disposables.add(o.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(next, { CommonUtil.showError(it) }))
    }

    private fun sheet(layout: Int): View {
        // Only one sheet shows at a time, because the previous content is removed before the new
        // layout is inflated.
        mapDetail.removeAllViews()
        mapDetail.visibility = View.VISIBLE
        // With attachToRoot set to true, inflate returns mapDetail itself, so findViewById on the
        // result searches the whole sheet.
        return LayoutInflater.from(this).inflate(layout, mapDetail, true)
    }

    fun showCircle(id: String) {
        subscribe(Request().getCircleDetail(id).map(CircleDetailFunction)) { detail ->
            val view = sheet(R.layout.map_view_circle)
            view.findViewById<TextView>(R.id.mapCircleName).text = detail.name
            view.findViewById<TextView>(R.id.mapCircleAddress).text = detail.address
            val tabs = view.findViewById<android.widget.LinearLayout>(R.id.mapCircleTab)
            // All tabs share one listener. Each tab passes its own index into briefInfoList; for
            // example, the third tab calls onTabSelect(2).
            val listener = BriefInfoTabListener(view, this, detail)
            detail.briefInfoList.forEachIndexed { i, info ->
                val tab = LayoutInflater.from(this).inflate(R.layout.map_item_tag, tabs, false) as TextView
                tab.text = info.title
                tab.setOnClickListener { listener.onTabSelect(i) }
                tabs.addView(tab)
            }
            // Selects the first tab by default. This is skipped for an empty list, so index 0 is
            // never requested from an empty list.
            if (detail.briefInfoList.isNotEmpty()) listener.onTabSelect(0)
            view.findViewById<View>(R.id.mapCircleNav).setOnClickListener(CircleDetailClickListener(view, this, detail))
            view.findViewById<View>(R.id.mapCircleCompany).setOnClickListener {
                // Passes the clicked id on unchanged as the circleID extra.
                startActivity(Intent(this, CompanyListActivity::class.java).putExtra("circleID", id))
            }
            // Centres the camera on the park's coordinates once the sheet is filled. newLatLng
            // keeps the current zoom level.
            map.map.animateCamera(com.amap.api.maps.CameraUpdateFactory.newLatLng(LatLng(detail.latitude, detail.longitude)))
        }
    }

    fun showMark(id: String) {
        subscribe(Request().getMarkDetail(id).map(MarkDetailParser)) { detail ->
            val view = sheet(R.layout.map_view_mark)
            view.findViewById<TextView>(R.id.mapMarkName).text = detail.name
            view.findViewById<TextView>(R.id.mapMarkAddress).text = detail.address
            view.findViewById<TextView>(R.id.mapMarkIntro).text = detail.description
            view.findViewById<View>(R.id.mapMarkNav).setOnClickListener(MarkDetailClickListener(view, this, detail))
        }
    }

    fun showAct(id: String) {
        subscribe(Request().getActDetail(id, mutableMapOf("token" to Request().token)).map(ActDetailFunction)) { detail ->
            actHeadView = sheet(R.layout.map_view_act_head)
            // The pattern prints a two-digit month and day followed by a 24-hour time, using the
            // device's default locale and time zone.
            val format = SimpleDateFormat("MM月dd日 HH:mm")
            actHeadView.findViewById<TextView>(R.id.mapActName).text = "主办方: ${detail.sponsor}"
            actHeadView.findViewById<TextView>(R.id.mapActTheme).text = detail.name
            // Times arrive as strings of epoch milliseconds. toLong throws NumberFormatException
            // on any value that is not numeric.
            actHeadView.findViewById<TextView>(R.id.mapActStartTime).text = "活动开始时间：${format.format(Date(detail.startTime.toLong()))}"
            actHeadView.findViewById<TextView>(R.id.mapActEndTime).text = "活动结束时间：${format.format(Date(detail.endTime.toLong()))}"
            actHeadView.findViewById<TextView>(R.id.mapActStopTime).text = "报名截止时间：${format.format(Date(detail.deadline.toLong()))}"
            actHeadView.findViewById<TextView>(R.id.mapActIntro).text = detail.description
            actHeadView.findViewById<TextView>(R.id.mapActAddress).text = detail.location
            // Each image id becomes a URL by adding Const.BASE_IMG_URL in front of it. The mapped
            // list is wrapped in an ArrayList because that is the type setData accepts.
            actHeadView.findViewById<BGANinePhotoLayout>(R.id.mapActBGA).setData(ArrayList(detail.imageIdList.map { Const.BASE_IMG_URL + it }))
            val apply = actHeadView.findViewById<TextView>(R.id.mapActApply)
            // The order of checks matters. A reporter always gets ReporterClickListener, even if
            // applied or closed. Otherwise applied shows the applied label, and any status other
            // than 1, such as 2, shows the closed label. Only an open, unapplied activity starts
            // ApplyActivity.
            when {
                detail.reporter -> apply.setOnClickListener(ReporterClickListener)
                detail.applied || detail.status != 1 -> {
                    apply.text = if (detail.applied) "已报名" else "报名已截止"
                    apply.setOnClickListener(EmptyClickListener)
                }
                else -> apply.setOnClickListener {
                    // Request code 4 brings actID back to onActivityResult, which reopens this
                    // sheet so it shows the new state.
                    startActivityForResult(Intent(this, ApplyActivity::class.java).putExtra("actID", id), 4)
                }
            }
            actHeadView.findViewById<View>(R.id.mapActAdvice).setOnClickListener(ActDetailClickListener(actHeadView, this, detail))
            // Loads the first 100 comments, from offset 0, after the header is built, and passes
            // them to ActDetailCommentObserver. This subscription is not kept in disposables.
            Request().getActDetailComment(id, mutableMapOf("offset" to "0", "limit" to "100")).map(ActDetailCommentFunction)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(ActDetailCommentObserver(this, id))
        }
    }

    fun addSuggesstion(id: String, edit: EditText, dialog: BaseDialog) {
        // Sends the text with the token. The field is cleared, the keyboard hidden and the dialog
        // dismissed only after a successful reply. On an error the text stays in the field.
        subscribe(Request().postSuggesstion(id, mutableMapOf("token" to Request().token, "content" to edit.text.toString())).map(AddSuggesstionFunction)) {
            ToastUtils.showShort("建议已提交")
            edit.setText("")
            KeyboardUtils.hideSoftInput(this)
            dialog.dismiss()
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, and the
     * catch turns any exception into false.
     */
    fun isInstalled(context: Context, packageName: String) = try {
        context.packageManager.getPackageInfo(packageName, 0) != null
    } catch (e: Exception) {
        false
    }

    fun jumpToBaidu(lat: String, lng: String, address: String) {
        // coord_type=gcj02 tells Baidu Maps which coordinate system the destination uses. The
        // route mode is driving.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("baidumap://map/direction?destination=latlng:$lat,$lng|name:$address&coord_type=gcj02&mode=driving")))
    }

    fun jumpToGaode(lat: String, lng: String, address: String) {
        // setPackage restricts the intent to that app, so startActivity throws
        // ActivityNotFoundException when it is missing. isInstalled can check for it first.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("amapuri://route/plan/?dlat=$lat&dlon=$lng&dname=$address&dev=0&t=0")).setPackage("com.autonavi.minimap"))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed child screen leaves the map unchanged.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            // Code 2 returns from search with a circleID to open. Code 3 returns after creating an
            // activity and reloads the activity layer. Code 4 returns after applying and reopens
            // that activity. The !! assumes RESULT_OK always comes with data.
            2 -> showCircle(data!!.getStringExtra("circleID"))
            3 -> showLayer(TYPE.ACT)
            4 -> showAct(data!!.getStringExtra("actID"))
        }
    }

    override fun onResume() {
        super.onResume()
        map.onResume()
    }

    override fun onPause() {
        super.onPause()
        map.onPause()
    }

    override fun onDestroy() {
        // Disposes the tracked requests before the MapView is destroyed, so a late reply never
        // draws on a destroyed map or sheet.
        disposables.clear()
        map.onDestroy()
        super.onDestroy()
    }
}
