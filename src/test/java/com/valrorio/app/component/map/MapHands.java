package com.valrorio.app.component.map;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.billy.cc.core.component.CC;

import kankan.wheel.widget.WheelView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.valrorio.app.component.user.UserScreens.texts;
import static com.valrorio.app.component.user.UserScreens.until;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Map tests' hands: MapComponent's actions, the map's markers, rows of lists by their text. */
@SuppressWarnings("unchecked")
final class MapHands {
    private MapHands() {
    }

    /** Calls ComponentMAP's action from a screen and returns that screen (the map component starts the next one from it). */
    static Activity call(String action) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CC.obtainBuilder("ComponentMAP").setContext(host).setActionName(action).build().call();
        return host;
    }

    static AMap map(Activity screen, int id) {
        return ((MapView) screen.findViewById(id)).getMap();
    }

    static List<String> titles(AMap map) {
        List<String> out = new ArrayList<>();
        for (Marker m : map.getMarkers()) out.add(m.getTitle());
        return out;
    }

    /** Taps the marker of that title once the map shows it. */
    static void tapMarker(AMap map, String title) {
        assertTrue("marker " + title + " in " + titles(map), until(() -> titles(map).contains(title)));
        map.performMarkerClick(map.getMarkers().get(titles(map).indexOf(title)));
        ShadowLooper.idleMainLooper();
    }

    /** The shown row of a list whose texts hold text. */
    static View row(View list, String text) {
        assertTrue("\"" + text + "\" in a row of " + rows(list), until(() -> rowOf(list, text) != null));
        return rowOf(list, text);
    }

    private static View rowOf(View list, String text) {
        ViewGroup g = (ViewGroup) list;
        for (int i = 0; i < g.getChildCount(); i++) if (texts(g.getChildAt(i)).contains(text)) return g.getChildAt(i);
        return null;
    }

    static List<String> rows(View list) {
        List<String> out = new ArrayList<>();
        ViewGroup g = (ViewGroup) list;
        for (int i = 0; i < g.getChildCount(); i++) out.add(String.join("|", texts(g.getChildAt(i))));
        return out;
    }

    /** Taps the row of that text: its own click, else the list view's item click. */
    static void tapRow(View list, String text) {
        View r = row(list, text);
        if (list instanceof AdapterView && !r.hasOnClickListeners()) {
            AdapterView<?> a = (AdapterView<?>) list;
            int i = a.getFirstVisiblePosition() + a.indexOfChild(r);
            a.performItemClick(r, i, a.getItemIdAtPosition(i));
        } else {
            r.performClick();
        }
        ShadowLooper.idleMainLooper();
    }

    /** In the dialog shown last: turns its wheels to the given rows (-1 leaves one), then taps 确定. */
    static void pick(int... rows) {
        List<WheelView> wheels = new ArrayList<>();
        assertTrue("a picker; toasts " + toasts() + ", dialog " + ShadowDialog.getLatestDialog(), until(() -> {
            wheels.clear();
            if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing())
                collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), WheelView.class, wheels);
            return !wheels.isEmpty();
        }));
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        for (int i = 0; i < rows.length; i++) if (rows[i] >= 0) wheels.get(i).setCurrentItem(rows[i]);
        List<TextView> buttons = new ArrayList<>();
        collect(root, TextView.class, buttons);
        for (TextView b : buttons) if ("确定".contentEquals(b.getText())) b.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static <T> void collect(View v, Class<T> cls, List<T> out) {
        if (cls.isInstance(v)) out.add(cls.cast(v));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), cls, out);
    }

    /** The map screens toast through utilcode, which shows its own view (a toast's or an overlay window's): waits for one reading text. */
    static boolean toasted(String text) {
        return until(() -> toasts().contains(text));
    }

    static List<String> toasts() {
        List<View> roots = new ArrayList<>();
        for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) if (t.getView() != null) roots.add(t.getView());
        try {
            java.lang.reflect.Field f = Class.forName("android.view.WindowManagerGlobal").getDeclaredField("mViews");
            f.setAccessible(true);
            roots.addAll((List<View>) f.get(Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        List<String> out = new ArrayList<>();
        if (ShadowToast.getTextOfLatestToast() != null) out.add(ShadowToast.getTextOfLatestToast());
        List<TextView> views = new ArrayList<>();
        for (View r : roots) collect(r, TextView.class, views);
        for (TextView v : views) out.add(v.getText().toString());
        return out;
    }

    /** Waits until the text view id under root exists and reads text. */
    static void shown(View root, int id, String text) {
        assertTrue("view " + root.getResources().getResourceEntryName(id) + " reading \"" + text + "\"", until(() -> {
            TextView v = root.findViewById(id);
            return v != null && text.equals(v.getText().toString());
        }));
    }

    /** The next page, as the refresh layout asks for it when the list is scrolled to its end. */
    static void loadMore(View refreshLayout) {
        try {
            java.lang.reflect.Method m = refreshLayout.getClass().getDeclaredMethod("startLoadMore");
            m.setAccessible(true);
            m.invoke(refreshLayout);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        ShadowLooper.idleMainLooper();
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}
