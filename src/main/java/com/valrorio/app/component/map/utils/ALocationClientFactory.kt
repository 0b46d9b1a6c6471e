/*
 * Builds AMap location clients preset to report a single high-accuracy location to the given
 * listener.
 */
package com.valrorio.app.component.map.utils

import android.content.Context
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener

object ALocationClientFactory {
    /**
     * A high-accuracy client that reports one fix to the listener.
     */
    fun createDefaultLocationClient(context: Context, listener: AMapLocationListener): AMapLocationClient {
        val client = AMapLocationClient(context)
        val option = AMapLocationClientOption()
        // High-accuracy mode uses both GPS and network positioning.
        option.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        // Once-location mode stops after the first result. The client is returned unstarted, so
        // the caller still has to call startLocation and later release it.
        option.isOnceLocation = true
        client.setLocationOption(option)
        client.setLocationListener(listener)
        return client
    }
}
