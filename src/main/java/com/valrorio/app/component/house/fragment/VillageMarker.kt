/*
 * Builds Tencent map marker options for one village. The constructor keeps the entity and a
 * context, and createMarker inflates a label view, fills it with the village text, renders that
 * view as the icon and places it at the entity's coordinates. The villageId becomes the marker
 * title and the info window is turned off.
 */
package com.valrorio.app.component.house.fragment

import android.content.Context
import android.view.View
import android.widget.TextView

import com.valrorio.app.component.house.R
import com.valrorio.app.component.house.entity.VillageEntity
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions

class VillageMarker{


    private val context : Context
    private val villageEntity : VillageEntity

    constructor(villageEntity: VillageEntity,context : Context) {
        this.villageEntity = villageEntity
        this.context = context
    }


    fun createMarker() : MarkerOptions? {

        val view = View.inflate(context, R.layout.house_village_marker,null)

        val houseTitleTv = view.findViewById<TextView>(R.id.house_marker_title)

        // The name and houseNumDesc are joined with no separator, and a null part shows up as the
        // text "null".
        houseTitleTv.text = villageEntity.villageName + villageEntity.houseNumDesc

       // Both coordinates must be present; if either is missing, no marker is built and the caller
       // gets null.
       if (villageEntity.lat != null && villageEntity.lng != null) {

           val latLng = LatLng(villageEntity.lat!!.toDouble(), villageEntity.lng!!.toDouble())

           val markerOptions = MarkerOptions(latLng)
                   .icon(BitmapDescriptorFactory.fromView(view))
                   .title(villageEntity.villageId)
                   .infoWindowEnable(false)

           return markerOptions
       }else{
           return null
       }

    }


}
