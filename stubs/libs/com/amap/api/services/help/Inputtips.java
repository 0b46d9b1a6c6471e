// Stand-in for AMap's input tips (its server can't be reached here): asks the web service's assistant/inputtips path of the
// server setting (-Dserver, else restapi.amap.com) on a thread and reports the tips on the main thread; only the members this app calls.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int code);
    }

    private final InputtipsQuery query;
    private InputtipsListener listener;

    /**
     * The context is ignored in this stub. The AMap library needs it for its setup.
     */
    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            List<Tip> tips = new ArrayList<>();
            int code = 1000;
            try {
                String server = System.getProperty("server", "https://restapi.amap.com/");
                String url = server + (server.endsWith("/") ? "" : "/") + "v3/assistant/inputtips?keywords=" + URLEncoder.encode(query.getKeyword(), "UTF-8")
                        + "&city=" + URLEncoder.encode(query.getCity(), "UTF-8");
                try (InputStream in = new URL(url).openStream()) {
                    JSONArray a = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("tips");
                    for (int i = 0; i < a.length(); i++) {
                        JSONObject p = a.getJSONObject(i);
                        Tip tip = new Tip();
                        tip.setID(p.getString("id"));
                        tip.setName(p.getString("name"));
                        tip.setDistrict(p.getString("district"));
                        tip.setAddress(p.getString("address"));
                        tip.setPostion(new LatLonPoint(p.getDouble("latitude"), p.getDouble("longitude")));
                        tips.add(tip);
                    }
                }
            } catch (Exception e) {
                code = 1804;
            }
            int rc = code;
            main.post(() -> listener.onGetInputtips(tips, rc));
        }).start();
    }
}
