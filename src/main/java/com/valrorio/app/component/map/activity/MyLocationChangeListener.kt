/*
 * Each location update replaces the my-location button's click handler with one that animates the
 * camera to that fix, so a tap recenters on the latest location received.
 */
package com.valrorio.app.component.map.activity

import android.location.Location
import android.widget.ImageView
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.LatLng
import com.valrorio.app.component.map.R

class MyLocationChangeListener(private val activity: SecondActivity) : AMap.OnMyLocationChangeListener {
    override fun onMyLocationChange(location: Location?) {
        activity.findViewById<ImageView>(R.id.mapMyLocation).setOnClickListener {
            // A null location throws only when the button is tapped, because of this assertion.
            activity.findViewById<MapView>(R.id.map).map.animateCamera(CameraUpdateFactory.changeLatLng(LatLng(location!!.latitude, location.longitude)))
        }
    }
}
