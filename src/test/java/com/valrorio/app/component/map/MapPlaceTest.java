/*
 * Exercises the talent map screen reached by the component's jumpToMap action and the screens
 * opened from it: parks, landmarks, an industry filter, the activity layer, park search, a park's
 * companies, a hiring company's jobs and applying for a job. Each test opens its own map screen
 * through openMap and clicks through layers, markers, sheets and lists. Results are checked by
 * marker titles, texts shown on sheets and pages, toasts, the intent started for navigation, and
 * records read back from the backend's store.
 */
package com.valrorio.app.component.map;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.valrorio.app.AppHost;
import com.valrorio.app.component.map.activity.CompanyDetailActivity;
import com.valrorio.app.component.map.activity.CompanyListActivity;
import com.valrorio.app.component.map.activity.HireCompanyDetailActivity;
import com.valrorio.app.component.map.activity.HireDetailActivity;
import com.valrorio.app.component.map.activity.SearchCircleActivity;
import com.valrorio.app.component.map.activity.SecondActivity;
import com.valrorio.app.component.map.activity.SendHireActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import stubserver.Backend;

import static com.valrorio.app.component.map.MapHands.*;
import static com.valrorio.app.component.user.UserScreens.follow;
import static com.valrorio.app.component.user.UserScreens.shows;
import static com.valrorio.app.component.user.UserScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The talent map (CC ComponentMAP/jumpToMap) and, from it, parks, their companies, hiring companies, jobs, applying. */
@RunWith(RobolectricTestRunner.class)
public class MapPlaceTest {
    /**
     * Runs once before any test here, so every test in the class shares one backend.
     */
    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    static SecondActivity openMap() {
        // call starts jumpToMap from a bare host activity; the map screen is the one started from
        // that host.
        return follow(call("jumpToMap"), SecondActivity.class).get();
    }

    /** The park layer, a park's sheet and its info tabs; the landmark layer, its sheet and navigation by the map app; the industry filter; the activity layer. */
    @Test
    public void layersAndSheets() {
        SecondActivity screen = openMap();
        AMap map = map(screen, R.id.map);
        // The first load is expected to put exactly 12 markers on the map.
        assertTrue(until(() -> map.getMarkers().size() == 12));
        tapMarker(map, "萧山科技城");
        View sheet = screen.findViewById(R.id.mapDetail);
        shown(sheet, R.id.mapCircleName, "萧山科技城");
        shown(sheet, R.id.mapText, "萧山科技城是萧山区重点产业平台。");
        // Clicking a park's info tab replaces the sheet's text with that tab's content.
        row(screen.findViewById(R.id.mapCircleTab), "产业方向").performClick();
        shown(sheet, R.id.mapText, "智能制造");

        RecyclerView layers = screen.findViewById(R.id.mapTypeRec);
        // Child 1 of the layer list switches to landmarks; the check needs exactly these two
        // titles, in this order.
        layers.getChildAt(1).performClick();
        assertTrue(until(() -> titles(map).equals(List.of("萧山国际机场", "湘湖景区"))));
        tapMarker(map, "湘湖景区");
        shown(screen.findViewById(R.id.mapDetail), R.id.mapMarkIntro, "与西湖并称姐妹湖。");
        screen.findViewById(R.id.mapMarkNav).performClick();
        // The latest dialog is the map-app chooser; its selectMapBaidu choice with no such app
        // installed only shows an install toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.selectMapBaidu).performClick();
        assertTrue(toasted("请安装百度地图"));
        // Registers a package record under this name with the shadow package manager, so the app
        // counts as installed for the next navigation.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        amap.applicationInfo = new ApplicationInfo();
        amap.applicationInfo.packageName = amap.packageName;
        shadowOf(screen.getPackageManager()).installPackage(amap);
        screen.findViewById(R.id.mapMarkNav).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.selectMapGaode).performClick();
        // Choosing selectMapGaode now starts an intent aimed at that package instead of toasting.
        Intent nav = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", nav.getPackage());
        // The intent's data carries the landmark's destination coordinates and address name.
        assertTrue(nav.getDataString().contains("dlat=30.148&dlon=120.213&dname=杭州市萧山区湘湖路"));

        screen.findViewById(R.id.mapFilterSwitch).performClick();
        // Advances the main looper's clock by one second so the delayed work after opening the
        // filter drawer has run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        RecyclerView filters = screen.findViewById(R.id.drawerRec);
        // The drawer is expected to list three industry filters.
        assertTrue(until(() -> filters.getChildCount() == 3));
        for (int i = 0; i < 3; i++) {
            View f = filters.getChildAt(i);
            // Clicks the filter whose text reads 制造业; the others are left alone.
            if ("制造业".contentEquals(((TextView) f.findViewById(R.id.itemFilterText)).getText())) f.performClick();
        }
        // With that filter only one company marker remains.
        assertTrue(until(() -> titles(map).equals(List.of("萧山智造有限公司"))));
        // The filter switch shows the name of the chosen filter.
        shown(screen.getWindow().getDecorView(), R.id.mapFilterSwitchText, "制造业");

        layers.getChildAt(3).performClick();
        // containsAll allows other markers on the activity layer besides these four.
        assertTrue(until(() -> titles(map).containsAll(List.of("人才交流沙龙", "创业项目路演", "人才公寓开放日", "技术分享会"))));
    }

    /** The park search lists the parks whose name or address holds the words; a new search starts again from the first page; the picked park opens on the map. */
    @Test
    public void searchParks() {
        SecondActivity screen = openMap();
        screen.findViewById(R.id.mapSearch).performClick();
        SearchCircleActivity search = follow(screen, SearchCircleActivity.class).get();
        RecyclerView list = search.findViewById(R.id.searchCircleRec);
        ((EditText) search.findViewById(R.id.searchCircleEdit)).setText("萧山");
        search.findViewById(R.id.searchCircleSearch).performClick();
        // The first page of results holds 10 parks.
        assertTrue(until(() -> count(list) == 10));
        // loadMore invokes the refresh layout's startLoadMore through reflection, as scrolling to
        // the end would.
        loadMore(search.findViewById(R.id.searchCircleRefresh));
        // The second page adds 2 more, so the list holds 12.
        assertTrue(until(() -> count(list) == 12));
        ((EditText) search.findViewById(R.id.searchCircleEdit)).setText("湘湖");
        search.findViewById(R.id.searchCircleSearch).performClick();
        // A new search replaces the list with its own 2 results instead of adding them to the 12
        // already shown.
        assertTrue(until(() -> count(list) == 2));
        tapRow(list, "闻堰湘湖金融小镇");
        // Picking a park finishes the search screen.
        assertTrue(search.isFinishing());
        // Hands the search screen's result back to the map, which opens the picked park's sheet.
        shadowOf(screen).receiveResult(new Intent(screen, SearchCircleActivity.class), Activity.RESULT_OK, shadowOf(search).getResultIntent());
        shown(screen.findViewById(R.id.mapDetail), R.id.mapCircleName, "闻堰湘湖金融小镇");
    }

    /** A park's companies; one without a hiring profile; one with, its jobs, a job, and applying for it. */
    @Test
    public void companiesJobsAndApplying() {
        SecondActivity screen = openMap();
        tapMarker(map(screen, R.id.map), "萧山科技城");
        // Waits until the park's sheet is shown before opening its companies.
        shows(screen.findViewById(R.id.mapDetail), "萧山科技城");
        screen.findViewById(R.id.mapCircleCompany).performClick();
        CompanyListActivity companies = follow(screen, CompanyListActivity.class).get();
        View list = companies.findViewById(R.id.companyList);
        // A company with no hiring profile opens the plain company detail page.
        tapRow(list, "湘湖文创工作室");
        CompanyDetailActivity profile = follow(companies, CompanyDetailActivity.class).get();
        shown(profile.getWindow().getDecorView(), R.id.companyDetailContent, "文化创意设计与品牌策划。");

        // The company list screen stays open, so its list is tapped again; a company with a hiring
        // profile opens the hiring page instead.
        tapRow(list, "杭州云图科技有限公司");
        HireCompanyDetailActivity corp = follow(companies, HireCompanyDetailActivity.class).get();
        View page = corp.getWindow().getDecorView();
        // The hiring page shows the number of open jobs, 2 here.
        shown(page, R.id.mapHireNumber, "在招职位: 2");
        shows(page, "互联网");
        shows(page, "hr@yuntu.example");
        tapRow(corp.findViewById(R.id.mapHireRec), "Java开发工程师");
        HireDetailActivity job = follow(corp, HireDetailActivity.class).get();
        // The job page shows the minimum salary and the number of people needed.
        shown(job.getWindow().getDecorView(), R.id.hireDetailMin, "8000");
        shown(job.getWindow().getDecorView(), R.id.hireDetailRequire, "岗位需求: 3");
        job.findViewById(R.id.hireDetailSend).performClick();
        SendHireActivity send = follow(job, SendHireActivity.class).get();
        shown(send.getWindow().getDecorView(), R.id.sendHireTitle, "Java开发工程师");
        ((EditText) send.findViewById(R.id.sendHireName)).setText("赵六");
        ((EditText) send.findViewById(R.id.sendHirePhone)).setText("12345");
        // A five-digit phone number is refused before the application is sent.
        send.findViewById(R.id.sendHireGo).performClick();
        assertTrue(toasted("手机号格式不正确"));
        ((EditText) send.findViewById(R.id.sendHirePhone)).setText("13900000009");
        ((EditText) send.findViewById(R.id.sendHireEmail)).setText("zl@example.com");
        send.findViewById(R.id.sendHireGo).performClick();
        // With a valid phone and an e-mail address the application goes through and the screen
        // finishes.
        assertTrue(toasted("成功投递"));
        assertTrue(send.isFinishing());
        // The stored application, found by the phone entered, names the job applied for.
        assertEquals("Java开发工程师", Backend.started.store().find("mapDelivers", "phone", "13900000009").getString("jobName"));
    }
}
