// Stand-in for the Tencent map SDK (not served here): a marker placed on the map; only the members this app calls.
package com.tencent.tencentmap.mapsdk.maps.model;

public class Marker {
    private final MarkerOptions mOptions;

    public Marker(MarkerOptions options) {
        mOptions = options;
    }

    public String getTitle() {
        return mOptions.getTitle();
    }

    public LatLng getPosition() {
        return mOptions.getPosition();
    }

    public BitmapDescriptor getIcon() {
        return mOptions.getIcon();
    }
}
