/*
 * Drives the map component's publish flow under Robolectric against a backend started once for the
 * class. Each test logs in, opens the map screen and then the start-activity form, and walks the
 * location chooser (a nearby list or a name search), the text fields and the date pickers. Child
 * screens finish themselves, and their result intents are handed back to the parent screen by hand
 * with receiveResult. After publishing, the test reads the backend store to check what the save
 * and the publish wrote, then returns the form's result to the map and checks the new marker.
 */
package com.valrorio.app.component.map;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.SearchView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.valrorio.app.AppHost;
import com.valrorio.app.component.map.activity.ChooseLocationActivity;
import com.valrorio.app.component.map.activity.SearchLocationActivity;
import com.valrorio.app.component.map.activity.SecondActivity;
import com.valrorio.app.component.map.activity.StartActivity;
import com.valrorio.app.component.map.view.NavigationBar;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import stubserver.Backend;

import static com.valrorio.app.component.map.MapHands.*;
import static com.valrorio.app.component.user.UserScreens.follow;
import static com.valrorio.app.component.user.UserScreens.logIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publishing an activity (and saving a draft) from the map, with a place picked near the phone's position and one searched by name. */
@RunWith(RobolectricTestRunner.class)
public class MapPublishTest {
    /**
     * Runs once for the class, so both tests share one backend and its store.
     */
    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    /** The phone is at lat, lng. */
    static void at(double lat, double lng) {
        // The permission is granted first so the app is not refused the position. The shadow
        // LocationManager then returns this fix from getLastKnownLocation for the GPS provider.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        // The fix is stamped with the current time rather than left at zero.
        l.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
    }

    /** Taps a time field of the form and picks next year's month in the date picker. */
    static void time(StartActivity start, int id, int month) {
        // The tap opens the date picker, and pick gets a year offset of 1 and a zero-based month.
        // For example, month 3 becomes pick(1, 2), which the form shows as next year's "-03-".
        start.findViewById(id).performClick();
        pick(1, month - 1);
    }

    @Test
    public void publishWithAPlaceNearby() {
        logIn("13800000001", "abc123456");
        // The fix must be set before the map and the chooser open, because the chooser's list is
        // expected to hold the two named places.
        at(30.2, 120.27);
        SecondActivity map = follow(call("jumpToMap"), SecondActivity.class).get();
        map.findViewById(R.id.mapStartAct).performClick();
        StartActivity start = follow(map, StartActivity.class).get();
        // Publishing the empty form must fail first with the prompt for a theme.
        start.findViewById(R.id.startActPublish).performClick();
        assertTrue(toasted("请填写活动主题"));

        start.findViewById(R.id.startActLocal).performClick();
        ChooseLocationActivity choose = follow(start, ChooseLocationActivity.class).get();
        row(choose.findViewById(R.id.chooseLocationRec), "萧山科技城会议中心");
        tapRow(choose.findViewById(R.id.chooseLocationRec), "萧山图书馆");
        assertTrue(choose.isFinishing());
        // The chooser's result is delivered to the form under request code 101, after which the
        // form's location field shows the tapped place.
        shadowOf(start).receiveResult(new Intent(start, ChooseLocationActivity.class), 101, shadowOf(choose).getResultIntent());
        shown(start.getWindow().getDecorView(), R.id.startActLocal, "萧山图书馆");

        ((EditText) start.findViewById(R.id.startActTheme)).setText("萧山青年人才联谊会");
        ((EditText) start.findViewById(R.id.startActName)).setText("张三");
        ((EditText) start.findViewById(R.id.startActSize)).setText("30");
        ((EditText) start.findViewById(R.id.startActIntro)).setText("联谊交友");
        // Start is month 3, end is month 4 and the sign-up deadline is month 5, so the deadline
        // falls after the start.
        time(start, R.id.startActStartTime, 3);
        time(start, R.id.startActEndTime, 4);
        time(start, R.id.startActStopTime, 5);
        int nextYear = Calendar.getInstance().get(Calendar.YEAR) + 1;
        assertTrue(((TextView) start.findViewById(R.id.startActStartTime)).getText().toString().startsWith(nextYear + "-03-"));
        // The draft save is expected to succeed even with the deadline after the start. Only
        // publish rejects it.
        start.findViewById(R.id.startActSave).performClick();
        assertTrue(toasted("已保存, 请到我的草稿查看"));
        start.findViewById(R.id.startActPublish).performClick();
        assertTrue(toasted("报名截止时间需早于开始时间"));
        // Moving the deadline to month 2, before the start in month 3, lets the next publish go
        // through and finish the form.
        time(start, R.id.startActStopTime, 2);
        start.findViewById(R.id.startActPublish).performClick();
        assertTrue(toasted("已发布活动"));
        assertTrue(start.isFinishing());

        // Two rows carry this name: index 0 is the draft saved earlier and index 1 is the
        // published activity.
        JSONObject stored = Backend.started.store().where("mapActivities", "name", "萧山青年人才联谊会").get(1);
        assertEquals("萧山图书馆", stored.getString("location"));
        Calendar c = Calendar.getInstance();
        // startTime is stored as epoch milliseconds and is read back through Calendar to check its
        // year.
        c.setTimeInMillis(stored.getLongValue("startTime"));
        assertEquals(nextYear, c.get(Calendar.YEAR));
        assertTrue(Backend.started.store().where("mapActivities", "name", "萧山青年人才联谊会").get(0).getBooleanValue("draft"));

        // Returning the form's result to the map with RESULT_OK is expected to add the new
        // activity's marker. Tapping that marker shows the host typed into the form.
        shadowOf(map).receiveResult(new Intent(map, StartActivity.class), Activity.RESULT_OK, shadowOf(start).getResultIntent());
        tapMarker(map(map, R.id.map), "萧山青年人才联谊会");
        shown(map.findViewById(R.id.mapDetail), R.id.mapActName, "主办方: 张三");
    }

    /** A place searched by its name (in 萧山区), handed back through the map picker to the form. */
    @Test
    public void placeSearchedByName() {
        logIn("13800000001", "abc123456");
        SecondActivity map = follow(call("jumpToMap"), SecondActivity.class).get();
        map.findViewById(R.id.mapStartAct).performClick();
        StartActivity start = follow(map, StartActivity.class).get();
        start.findViewById(R.id.startActLocal).performClick();
        ChooseLocationActivity choose = follow(start, ChooseLocationActivity.class).get();
        ((NavigationBar) choose.findViewById(R.id.chooseLocationNav)).getRightTextView().performClick();
        // The search screen opens from the navigation bar's right-hand text.
        SearchLocationActivity search = follow(choose, SearchLocationActivity.class).get();
        ((SearchView) search.findViewById(R.id.searchView)).setQuery("湘湖", false);
        tapRow(search.findViewById(R.id.inputtip_list), "湘湖创新园路演厅");
        assertTrue(search.isFinishing());
        // The result travels back two levels: from search to chooser, which then finishes and
        // passes it on to the form. This test sets no phone position.
        shadowOf(choose).receiveResult(new Intent(choose, SearchLocationActivity.class), 101, shadowOf(search).getResultIntent());
        assertTrue(choose.isFinishing());
        shadowOf(start).receiveResult(new Intent(start, ChooseLocationActivity.class), 101, shadowOf(choose).getResultIntent());
        shown(start.getWindow().getDecorView(), R.id.startActLocal, "湘湖创新园路演厅");
    }
}
