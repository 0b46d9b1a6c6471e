// Stand-in for the Tencent map SDK (not served here): the map model: keeps the camera and the markers in a list,
// and hands marker taps (performMarkerClick, also called by the map view) to the app's listener; only the members this app calls.
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class TencentMap {

    public interface OnMarkerClickListener {
        /** true when the click was handled. */
        boolean onMarkerClick(Marker marker);
    }

    private final List<Marker> mMarkers = new ArrayList<>();
    private CameraPosition mCamera = new CameraPosition(new LatLng(39.909, 116.397), 10f, 0f, 0f);
    private OnMarkerClickListener mMarkerClickListener;
    Runnable onChange;

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        mMarkers.add(marker);
        changed();
        return marker;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mMarkerClickListener = listener;
    }

    public void moveCamera(CameraUpdate update) {
        mCamera = update.position;
        changed();
    }

    public CameraPosition getCameraPosition() {
        return mCamera;
    }

    /** Host hook: the markers placed so far. */
    public List<Marker> getMarkers() {
        return mMarkers;
    }

    /** Host hook: a tap on the marker. */
    public boolean performMarkerClick(Marker marker) {
        return mMarkerClickListener != null && mMarkerClickListener.onMarkerClick(marker);
    }

    private void changed() {
        if (onChange != null) {
            onChange.run();
        }
    }
}
