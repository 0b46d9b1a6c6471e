/*
 * When the AMap map finishes loading, this moves the camera to one fixed latitude and longitude
 * twice: once at once, and again 500 ms later through a Handler post.
 */
package com.valrorio.app.component.map.activity

import android.os.Handler
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.LatLng
import com.valrorio.app.component.map.R

class MapLoadedListener(private val activity: SecondActivity) : AMap.OnMapLoadedListener {
    override fun onMapLoaded() {
        // Handler() takes the looper of the thread that calls onMapLoaded.
        Handler().postDelayed({
            activity.findViewById<MapView>(R.id.map).map.animateCamera(CameraUpdateFactory.newLatLng(LatLng(30.2, 120.27)))
        }, 500)
        activity.findViewById<MapView>(R.id.map).map.animateCamera(CameraUpdateFactory.newLatLng(LatLng(30.2, 120.27)))
    }
}
