// Stand-in for AMap's map model (its native renderer can't load here): keeps the camera and the markers, hands marker
// taps (performMarkerClick, a host hook) and camera moves to the app's listeners; only the members this app calls.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public final class AMap {
    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(android.location.Location location);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(30.2, 120.27), 10f, 0f, 0f);
    private MyLocationStyle myLocationStyle;
    private boolean myLocationEnabled;
    private OnMapLoadedListener loadedListener;
    private OnMyLocationChangeListener myLocationListener;
    private OnCameraChangeListener cameraListener;
    private OnMarkerClickListener markerListener;
    Runnable onChange;

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener l) {
        loadedListener = l;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener l) {
        myLocationListener = l;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener l) {
        cameraListener = l;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener l) {
        markerListener = l;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        // Tilt and bearing drop to zero on every move in this stub. In AMap, a newLatLng or
        // changeLatLng update keeps them.
        camera = new CameraPosition(update.target != null ? update.target : camera.target, update.zoom != null ? update.zoom : camera.zoom, 0f, 0f);
        if (cameraListener != null) {
            cameraListener.onCameraChange(camera);
            cameraListener.onCameraChangeFinish(camera);
        }
    }

    /**
     * The camera jumps at once and both listener calls fire synchronously, unlike AMap, which
     * animates the move over time.
     */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker m = new Marker(options);
        markers.add(m);
        if (onChange != null) onChange.run();
        return m;
    }

    public void clear() {
        markers.clear();
        if (onChange != null) onChange.run();
    }

    /** Host hook: the markers on the map. */
    public List<Marker> getMarkers() {
        return markers;
    }

    /** Host hook: a tap on a marker. */
    public boolean performMarkerClick(Marker marker) {
        return markerListener != null && markerListener.onMarkerClick(marker);
    }

    /** Host hook: the device reports a position (shown as "my location" when enabled). */
    public void changeMyLocation(android.location.Location location) {
        if (myLocationEnabled && myLocationListener != null) myLocationListener.onMyLocationChange(location);
    }

    void loaded() {
        if (loadedListener != null) loadedListener.onMapLoaded();
    }
}
