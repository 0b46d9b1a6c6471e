/*
 * Checks the estate map screen against the records in the running backend's store. It opens the
 * screen through its deep link, waits until the map holds one marker per estate in service, and
 * compares the camera, marker titles, order and positions with a list it sorts itself by distance
 * from the city centre. It then taps one estate's marker view, waits for the house-list sheet, and
 * checks the sheet's name, count and rows against that estate's open houses sorted newest first.
 * Finally it taps the sheet's title and a row and reads the intents they start. centre and
 * estatesByDistance both read the backend's store, so the backend must already be started.
 */
package com.valrorio.app.component.house.fragment;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.tencent.tencentmap.mapsdk.maps.SupportMapFragment;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.valrorio.app.AppHost;
import com.valrorio.app.component.house.R;
import com.valrorio.app.component.house.activity.HouseDetailActivity;
import com.valrorio.app.component.house.activity.HouseVillageActivity;
import com.valrorio.app.component.house.activity.HouseVillageMapActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import stubserver.Backend;
import stubserver.Store;

import static com.valrorio.app.component.house.fragment.HouseListHands.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The estate map HouseVillageMapFragment: the estates in service as markers on the map; tapping one shows its houses in a sheet. */
@RunWith(RobolectricTestRunner.class)
public class HouseVillageMapTest {
    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    @Test
    public void markersShowEstatesAndATapListsTheirHouses() {
        // the home tab's 地图找房 link
        HouseVillageMapActivity screen = open(new Intent(Intent.ACTION_VIEW, Uri.parse("talenthome://house/map")));
        SupportMapFragment mapFragment = (SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.house_tencent_map_fragment);
        TencentMap map = mapFragment.getMap();
        List<JSONObject> estates = estatesByDistance();
        // Markers are added only after the estates are fetched, so the count is polled before any
        // marker is read.
        assertTrue(until(() -> map.getMarkers().size() == estates.size()));
        // centred on the city centre, one marker per estate in service, nearest first, at the estate's place
        double[] centre = centre();
        assertEquals(centre[0], map.getCameraPosition().target.latitude, 1e-9);
        assertEquals(centre[1], map.getCameraPosition().target.longitude, 1e-9);
        // The zoom is compared with zero tolerance, so any other zoom level fails.
        assertEquals(12f, map.getCameraPosition().zoom, 0f);
        // Marker titles carry estate ids, and their order must equal the distance order computed
        // by estatesByDistance, so a change in the screen's ordering or in that formula fails
        // here.
        assertEquals(estates.stream().map(v -> v.getString("villageId")).collect(Collectors.toList()),
                map.getMarkers().stream().map(Marker::getTitle).collect(Collectors.toList()));
        for (int i = 0; i < estates.size(); i++) {
            assertEquals(estates.get(i).getDoubleValue("lat"), map.getMarkers().get(i).getPosition().latitude, 1e-9);
            assertEquals(estates.get(i).getDoubleValue("lng"), map.getMarkers().get(i).getPosition().longitude, 1e-9);
        }

        // a tap on 西湖文创公寓's marker (on the map's view) opens the sheet of its open houses, newest first
        JSONObject estate = estates.stream().filter(v -> "西湖文创公寓".equals(v.getString("villageName"))).findFirst().get();
        // The houses are filtered by the estate's id and sorted by the raw publishTime string,
        // which matches time order only while all these strings share one fixed-width format.
        List<JSONObject> houses = openHouses(h -> estate.getString("villageId").equals(h.getString("villageId")));
        houses.sort(Comparator.comparing((JSONObject h) -> h.getString("publishTime")).reversed());
        // The marker's view is found by the Marker object used as its tag inside the map
        // fragment's view; the estate's index in the sorted list is also its marker's index
        // because of the order check above.
        mapFragment.getView().findViewWithTag(map.getMarkers().get(estates.indexOf(estate))).performClick();
        // sheet returns null until the fragment has a view, so until keeps polling.
        HouseVillageHouseListFragment sheet = until(() -> sheet(screen));
        View content = sheet.getView();
        assertEquals("西湖文创公寓", ((TextView) content.findViewById(R.id.tv_village_name)).getText().toString());
        // The count text is built from the list size, for example three open houses give 共3套.
        assertEquals("共" + houses.size() + "套", ((TextView) content.findViewById(R.id.tv_house_count)).getText().toString());
        RecyclerView rows = content.findViewById(R.id.recycler_view_house_list);
        assertEquals(names(houses), column(rows, R.id.village_beingrent_item_title_tv));
        assertEquals(houses.stream().map(HouseListHands::price).collect(Collectors.toList()), column(rows, R.id.village_beingrent_item_price_tv));

        // the sheet's title opens the estate, a row the house
        content.findViewById(R.id.rl_village_title).performClick();
        Intent village = startedFrom(screen);
        assertEquals(HouseVillageActivity.class.getName(), village.getComponent().getClassName());
        assertEquals(estate.getString("villageId"), village.getStringExtra("VILLAGEID"));
        // Tapping the second row rather than the first checks that rows map to the right houses;
        // it needs at least two open houses in this estate, or get(1) throws.
        tapRow(rows, R.id.village_beingrent_item_title_tv, houses.get(1).getString("houseName"));
        Intent detail = startedFrom(screen);
        assertEquals(HouseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(houses.get(1).getString("houseId"), detail.getStringExtra("HOUSEID"));
    }

    /**
     * Picks the first house-list fragment whose view has been created, so a fragment that is added
     * but not yet inflated counts as absent.
     */
    private static HouseVillageHouseListFragment sheet(HouseVillageMapActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof HouseVillageHouseListFragment && f.getView() != null) return (HouseVillageHouseListFragment) f;
        }
        return null;
    }

    /** The stand-in's city centre (dict globale/areaLatLng). */
    private static double[] centre() {
        // Finds the dict entry of type globale whose value is areaLatLng and parses its label as
        // "lat,lng", trimming spaces: "30.0, 120.5" gives {30.0, 120.5}.
        for (JSONObject d : Backend.started.store().where("dicts", "type", "globale")) {
            if ("areaLatLng".equals(d.getString("value"))) {
                String[] ll = d.getString("label").split(",");
                return new double[]{Double.parseDouble(ll[0].trim()), Double.parseDouble(ll[1].trim())};
            }
        }
        // Throwing instead of returning a default makes a missing entry fail with a plain message
        // rather than with a wrong centre.
        throw new AssertionError("no city centre");
    }

    /** The estates in service, nearest to the city centre first. */
    private static List<JSONObject> estatesByDistance() {
        Store store = Backend.started.store();
        double[] c = centre();
        // The sort acts on a new ArrayList, never on the list that store.where returned.
        List<JSONObject> list = new ArrayList<>(store.where("houseVillages", "state", "normal"));
        // The longitude gap is scaled by the cosine of the centre's latitude, so a degree east
        // weighs as much as a degree north there: at latitude 60 a 0.02° longitude gap counts as
        // 0.01. The sort is stable, so ties keep store order.
        list.sort(Comparator.comparingDouble(v -> Math.hypot(v.getDoubleValue("lat") - c[0], (v.getDoubleValue("lng") - c[1]) * Math.cos(Math.toRadians(c[0])))));
        return list;
    }
}
