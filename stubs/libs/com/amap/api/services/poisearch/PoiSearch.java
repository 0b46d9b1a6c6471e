// Stand-in for AMap's POI search (its server can't be reached here): asks the web service's place/around path of the
// server setting (-Dserver, else restapi.amap.com) on a thread and reports the places on the main thread; only the members this app calls.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }

    public static class Query {
        final String keyword, type, city;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.type = type;
            this.city = city;
        }
    }

    public static class SearchBound {
        final LatLonPoint center;
        final int radius;

        public SearchBound(LatLonPoint center, int radius) {
            this.center = center;
            this.radius = radius;
        }
    }

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    /**
     * The context is ignored in this stub, while the real AMap search uses it.
     */
    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            ArrayList<PoiItem> pois = new ArrayList<>();
            int code = 1000;
            try {
                String server = System.getProperty("server", "https://restapi.amap.com/");
                // This stub leaves the query's type out of the request, and a search with no bound
                // fails with code 1804; AMap filters by type, and with no bound it searches the
                // query's city by keyword.
                String url = server + (server.endsWith("/") ? "" : "/") + "v3/place/around?location=" + bound.center.getLongitude() + "," + bound.center.getLatitude()
                        + "&radius=" + bound.radius + "&keywords=" + URLEncoder.encode(query.keyword, "UTF-8") + "&city=" + URLEncoder.encode(query.city, "UTF-8");
                try (InputStream in = new URL(url).openStream()) {
                    JSONArray a = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("pois");
                    for (int i = 0; i < a.length(); i++) {
                        JSONObject p = a.getJSONObject(i);
                        PoiItem item = new PoiItem(p.getString("id"), new LatLonPoint(p.getDouble("latitude"), p.getDouble("longitude")), p.getString("name"), p.getString("address"));
                        item.setAdName(p.getString("district"));
                        pois.add(item);
                    }
                }
            } catch (Exception e) {
                code = 1804;
            }
            int rc = code;
            main.post(() -> listener.onPoiSearched(rc == 1000 ? new PoiResult(query, pois) : null, rc));
        }).start();
    }
}
