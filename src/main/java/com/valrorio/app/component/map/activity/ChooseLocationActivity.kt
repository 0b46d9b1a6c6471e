/*
 * Lets the user pick a place, either from points of interest near the map center or through
 * SearchLocationActivity, and returns it as a Tip under the "tip" extra with result code 101. A
 * location client starts in onCreate. Each successful fix centers the map at zoom 15 and starts a
 * 2000 m nearby POI search, and each finished camera move repeats that search around the new
 * center. onPoiSearched refills mCurrentTipList from the results and shows it through a new
 * LocationAdapter. The MapView has to get the activity's lifecycle calls, and the overrides at the
 * end pass them on.
 */
package com.valrorio.app.component.map.activity

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.AdapterView
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.help.Tip
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.valrorio.app.component.map.R
import com.valrorio.app.component.map.adapter.LocationAdapter
import com.valrorio.app.component.map.utils.ALocationClientFactory
import kotlinx.android.synthetic.main.map_activity_choose_location.*

class ChooseLocationActivity : AppCompatActivity(), AdapterView.OnItemClickListener, AMapLocationListener, PoiSearch.OnPoiSearchListener, AMap.OnCameraChangeListener {

    lateinit var locationClient: AMapLocationClient

    private var mIntipAdapter: LocationAdapter? = null

    // Shared by the POI callback, which refills it, and the adapter, which is given this same list
    // object.
    private var mCurrentTipList: MutableList<Tip>? = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.map_activity_choose_location)
        chooseLocationMap.onCreate(savedInstanceState)
        val aMap = chooseLocationMap.map
        //是否显示缩放按钮
        val uiSettings = aMap.uiSettings
        uiSettings.isZoomControlsEnabled = false
        //自定义定位蓝点图标
        val myLocationStyle = MyLocationStyle()
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE)
        // 将自定义的 myLocationStyle 对象添加到地图上
        chooseLocationMap.map.isMyLocationEnabled = false
        chooseLocationMap.map.myLocationStyle = myLocationStyle
        //移动后定位
        chooseLocationMap.map.setOnCameraChangeListener(this)
        //搜索地址
        chooseLocationNav.setRightTextClickListener {

            // onActivityResult matches request code 1 and passes the search screen's 101 result
            // straight through.
            startActivityForResult(Intent(this, SearchLocationActivity::class.java), 1)
        }
        //附近位置
        chooseLocationRec.onItemClickListener = this

        // The activity is the listener, so fixes arrive in onLocationChanged.
        locationClient = ALocationClientFactory.createDefaultLocationClient(this, this)
        locationClient.startLocation()
    }


    override fun onItemClick(adapterView: AdapterView<*>, view: View, i: Int, l: Long) {
        val tipList = mCurrentTipList
        if (tipList != null) {
            // The item comes from the adapter view; tipList is checked only to guard against a
            // null list.
            val tip = adapterView.getItemAtPosition(i) as Tip
            val intent = Intent()
            intent.putExtra("tip", tip as Parcelable)
            setResult(101, intent)
            finish()
        }
    }


    override fun onLocationChanged(aMapLocation: AMapLocation?) {
        // errorCode 0 marks a successful fix; failed fixes are dropped without notice.
        if (aMapLocation != null && aMapLocation.errorCode == 0) {
            //更新当前地图可视区域
            chooseLocationMap.map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(aMapLocation.latitude, aMapLocation.longitude), 15f))
            val latitude = aMapLocation.latitude
            val longitude = aMapLocation.longitude

            // Empty keyword, type and city make this a pure area search, limited by the bound set
            // below.
            val query = PoiSearch.Query("", "", "")
            val poiSearch = PoiSearch(this, query)
            poiSearch.setBound(PoiSearch.SearchBound(LatLonPoint(latitude, longitude), 2000))//设置周边搜索的中心点以及区域
            poiSearch.setOnPoiSearchListener(this)//设置数据返回的监听器
            poiSearch.searchPOIAsyn()//开始搜索
        }

    }

    // Fires when a camera move ends, so the nearby list follows the map center as the user pans.
    override fun onCameraChangeFinish(cameraPosition: CameraPosition) {

        val query = PoiSearch.Query("", "", "")
        val poiSearch = PoiSearch(this, query)
        poiSearch.setBound(PoiSearch.SearchBound(LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude), 2000))//设置周边搜索的中心点以及区域
        poiSearch.setOnPoiSearchListener(this)//设置数据返回的监听器
        poiSearch.searchPOIAsyn()//开始搜索

    }

    override fun onCameraChange(cameraPosition: CameraPosition?) {
    }

    override fun onPoiItemSearched(poiItem: PoiItem?, i: Int) {

    }

    override fun onPoiSearched(poiResult: PoiResult?, i: Int) {
        // 1000 is the success code this callback checks; any other code leaves the previous list
        // in place.
        if (i == 1000) {
            if (poiResult != null && poiResult.query != null) {// 搜索poi的结果
                // The list is cleared and refilled in place, so a result with no POIs leaves it
                // empty.
                mCurrentTipList?.clear()
                val pois = poiResult.pois//取得第一页的poiitem数据，页数从数字0开始
                for (item in pois) {
                    val tip = Tip()
                    tip.setPostion(item.latLonPoint)
                    tip.name = item.title
                    tip.district = item.adName
                    tip.address = item.snippet
                    mCurrentTipList?.add(tip)
                }

                // A new adapter is built for every result, even though the list object stays the
                // same.
                mIntipAdapter = LocationAdapter(applicationContext, mCurrentTipList)
                chooseLocationRec.adapter = mIntipAdapter
                mIntipAdapter!!.notifyDataSetChanged()

            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result 101 from the search screen is passed on; cancelling there keeps this screen
        // open.
        if (requestCode == 1 && resultCode == 101) {
            setResult(101, data)
            finish()
        }
    }


    override fun onResume() {
        super.onResume()
        chooseLocationMap.onResume()
    }

    override fun onPause() {
        super.onPause()
        chooseLocationMap.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        chooseLocationMap.onSaveInstanceState(outState)
    }


    // The map and the location client are released before super.onDestroy, and stopping the client
    // ends further location callbacks.
    override fun onDestroy() {
        chooseLocationMap.onDestroy()
        locationClient.stopLocation()
        locationClient.onDestroy()
        super.onDestroy()
    }


}
