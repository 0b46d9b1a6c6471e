package com.valrorio.app.component.found;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.valrorio.app.component.common.utils.StorageHelper;
import com.valrorio.app.component.user.UserScreens;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import stubserver.Backend;
import stubserver.Crypto;
import stubserver.Store;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Hands for the Found tests: settle the looper and the requests, read what a person sees, follow what the app starts. */
public final class FoundHands {
    private FoundHands() {
    }

    /** Runs the main looper, with pauses for the requests in flight, until the value is there (true, non-null) or 20 s pass. */
    public static <T> T until(Supplier<T> value) {
        return com.valrorio.app.component.house.HouseApplyHands.until(value);
    }

    public static void waitFor(Supplier<Boolean> done) {
        assertTrue(until(done));
    }

    /** The next activity started from that screen, waited for. */
    public static Intent startedFrom(Activity screen) {
        return until(() -> shadowOf(screen).getNextStartedActivity());
    }

    /** Forgets the screens started so far (by earlier steps). */
    public static void drain() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ShadowLooper.idleMainLooper();
    }

    /** Opens the activity of that intent (explicit or by the manifest's filters). */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A open(Intent intent) {
        assertNotNull("nothing started", intent);
        String name = intent.getComponent() != null ? intent.getComponent().getClassName() : null;
        if (name == null) {
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            assertNotNull("no activity for " + intent.getData(), info);
            name = info.activityInfo.name;
        }
        try {
            return Robolectric.buildActivity((Class<A>) Class.forName(name), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The fragment of that class shown in the activity (or in one of its fragments). */
    public static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        return until(() -> find(activity.getSupportFragmentManager().getFragments(), type));
    }

    private static <F extends Fragment> F find(List<Fragment> fragments, Class<F> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
            F child = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), type) : null;
            if (child != null) return child;
        }
        return null;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The list laid out on a phone-wide screen, long enough to show all its rows. */
    public static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        return list;
    }

    /** The text of the view of that id in each row the list shows. */
    public static List<String> column(RecyclerView list, int id) {
        laidOut(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(id);
            if (v != null) out.add(((TextView) v).getText().toString());
        }
        return out;
    }

    /** The row of the list whose view of that id shows the text. */
    public static View row(RecyclerView list, int id, String text) {
        laidOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(id);
            if (v != null && text.equals(((TextView) v).getText().toString())) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text + " in " + column(list, id));
    }

    public static void tapRow(RecyclerView list, int id, String text) {
        row(list, id, text).performClick();
        ShadowLooper.idleMainLooper();
    }

    public static Store store() {
        return Backend.started.store();
    }

    public static JSONObject order(String orderId) {
        return store().find("foundOrders", "orderId", orderId);
    }

    /** The salesman of that shop uses the order on his own phone: his app posts the QR text it scanned (the app's protocol). */
    public static JSONObject scannedOnShopPhone(String shopId, String qrText) throws Exception {
        String token = store().newSession("salesman", store().find("salesmen", "shopId", shopId).getString("salesmanId"));
        String json = new JSONObject().fluentPut("qrCode", qrText).toJSONString();
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("server") + "talent-room-app/mobile/mobileShopAppService/confirmOrder").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("token", token);
        c.setRequestProperty("sign", Crypto.sha256(json));
        c.getOutputStream().write(Crypto.encrypt(json).getBytes(StandardCharsets.UTF_8));
        return JSON.parseObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    /** What a camera sees: the QR code of that text. */
    public static Bitmap qr(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        int[] pixels = new int[m.getWidth() * m.getHeight()];
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) pixels[y * m.getWidth() + x] = m.get(x, y) ? Color.BLACK : Color.WHITE;
        }
        Bitmap bitmap = Bitmap.createBitmap(m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, m.getWidth(), 0, 0, m.getWidth(), m.getHeight());
        return bitmap;
    }

    /** Logs in on the app's login screen. */
    public static void logIn(String account, String password) {
        UserScreens.logIn(account, password);
    }

    public static void logOut() {
        StorageHelper.Companion.removeToken();
        StorageHelper.Companion.removeUserInfo();
        StorageHelper.Companion.removeLoginRole();
    }
}
