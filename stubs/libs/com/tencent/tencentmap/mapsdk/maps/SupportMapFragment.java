// Stand-in for the Tencent map SDK (not served here): a fragment whose view is a plain renderer: a blank ground with
// each marker shown as a label (its icon above its title) placed by Web Mercator around the camera centre, tappable; only the members this app calls.
package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

/**
 * Shows the app's markers over a plain coloured ground with no map tiles, unlike the Tencent SDK
 * fragment, which draws the real map. Each camera move or new marker rebuilds every label view.
 */
public class SupportMapFragment extends Fragment {
    private final TencentMap mMap = new TencentMap();

    public TencentMap getMap() {
        return mMap;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final MapCanvas canvas = new MapCanvas(inflater.getContext(), mMap);
        mMap.onChange = new Runnable() {
            @Override
            public void run() {
                canvas.render();
            }
        };
        canvas.render();
        return canvas;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mMap.onChange = null;
    }

    static class MapCanvas extends FrameLayout {
        private final TencentMap mMap;

        MapCanvas(Context context, TencentMap map) {
            super(context);
            mMap = map;
            setBackgroundColor(Color.rgb(0xF2, 0xEF, 0xE9));
        }

        void render() {
            removeAllViews();
            for (final Marker marker : mMap.getMarkers()) {
                TextView view = new TextView(getContext());
                view.setText(marker.getTitle());
                if (marker.getIcon() != null) {
                    view.setCompoundDrawablesWithIntrinsicBounds(null, new BitmapDrawable(getResources(), marker.getIcon().getBitmap()), null, null);
                } else {
                    GradientDrawable dot = new GradientDrawable();
                    dot.setShape(GradientDrawable.OVAL);
                    dot.setColor(Color.RED);
                    dot.setSize(24, 24);
                    view.setCompoundDrawablesWithIntrinsicBounds(null, dot, null, null);
                }
                view.setTag(marker);
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMap.performMarkerClick(marker);
                    }
                });
                addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
        }

        /** Each marker's icon stands with its bottom centre on its point. */
        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            CameraPosition camera = mMap.getCameraPosition();
            // Only the camera's zoom and centre place the labels. Its tilt and bearing are ignored
            // here, while the Tencent map turns and tilts with them.
            double world = 256 * Math.pow(2, camera.zoom) * getResources().getDisplayMetrics().density;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                LatLng p = ((Marker) child.getTag()).getPosition();
                int x = (int) Math.round((right - left) / 2.0 + (x(p) - x(camera.target)) * world) - child.getMeasuredWidth() / 2;
                int y = (int) Math.round((bottom - top) / 2.0 + (y(p) - y(camera.target)) * world) - child.getMeasuredHeight();
                child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            }
        }

        private static double x(LatLng p) {
            return (p.longitude + 180) / 360;
        }

        private static double y(LatLng p) {
            double lat = Math.toRadians(p.latitude);
            return (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2;
        }
    }
}
