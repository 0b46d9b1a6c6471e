// Stand-in for AMap's MapView (its native renderer can't load here): holds the map model, tells it loaded on create, and shows
// each marker as a tappable label (a tap is a marker tap); only the members this app calls.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.model.Marker;

public class MapView extends FrameLayout {
    private final AMap map = new AMap();

    private final LinearLayout labels;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        labels = new LinearLayout(context);
        labels.setOrientation(LinearLayout.VERTICAL);
        addView(labels);
        map.onChange = this::showMarkers;
    }

    private void showMarkers() {
        labels.removeAllViews();
        for (Marker m : map.getMarkers()) {
            TextView label = new TextView(getContext());
            label.setText(m.getTitle());
            label.setOnClickListener(v -> map.performMarkerClick(m));
            labels.addView(label);
        }
    }

    public AMap getMap() {
        return map;
    }

    public final void onCreate(Bundle state) {
        new Handler(Looper.getMainLooper()).post(map::loaded);
    }

    public final void onResume() {
    }

    public final void onPause() {
    }

    public final void onDestroy() {
    }

    public final void onSaveInstanceState(Bundle state) {
    }
}
