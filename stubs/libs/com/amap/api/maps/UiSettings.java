// Stand-in for AMap's UiSettings (its native renderer can't load here): keeps the flags; only the members this app calls.
package com.amap.api.maps;

public final class UiSettings {
    private boolean zoomControls = true;

    public boolean isZoomControlsEnabled() {
        return zoomControls;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }
}
