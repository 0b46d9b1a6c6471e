// Stand-in for the Tencent map SDK (not served here): how a marker is to be made; only the members this app calls.
package com.tencent.tencentmap.mapsdk.maps.model;

public class MarkerOptions {
    private final LatLng mPosition;
    private BitmapDescriptor mIcon;
    private String mTitle;
    private boolean mInfoWindowEnable = true;

    public MarkerOptions(LatLng position) {
        mPosition = position;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        mIcon = icon;
        return this;
    }

    public MarkerOptions title(String title) {
        mTitle = title;
        return this;
    }

    public MarkerOptions infoWindowEnable(boolean enable) {
        mInfoWindowEnable = enable;
        return this;
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public BitmapDescriptor getIcon() {
        return mIcon;
    }

    public String getTitle() {
        return mTitle;
    }

    public boolean isInfoWindowEnable() {
        return mInfoWindowEnable;
    }
}
