/*
 * Drives the house list end to end against the backend started once for the class. A CC call from
 * the main screen opens the list, then each filter is worked through popup windows, and the shown
 * rows are compared with the houses the backend's store says should remain. Filters are chained as
 * predicates, each step and-ing a new condition onto the last, so every expectation covers all
 * filters picked so far. The fields screen and houses are set at the start of the test and read by
 * expect and tab, so those helpers work only after that point.
 */
package com.valrorio.app.component.house.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.billy.cc.core.component.CC;
import com.valrorio.app.AppHost;
import com.valrorio.app.component.house.R;
import com.valrorio.app.component.house.activity.HouseDetailActivity;
import com.valrorio.app.component.house.activity.HouseListActivity;
import com.valrorio.app.component.main.activity.MainIndexActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import stubserver.Backend;
import stubserver.Store;

import static com.valrorio.app.component.house.fragment.HouseListHands.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The house list with its filters (HouseListActivity/HouseFragment, opened by CC ComponentHouse/getIndexHouse). */
@RunWith(RobolectricTestRunner.class)
public class HouseListTest {
    /**
     * Sorting by the negated view count puts the largest count first under an ascending
     * comparator: views 90, 40, 120 give keys -90, -40, -120, so the order is 120, 90, 40.
     */
    private static final Comparator<JSONObject> MOST_VIEWED = Comparator.comparingLong(h -> -h.getLongValue("viewCount"));
    private HouseListActivity screen;
    private RecyclerView houses;

    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    @Test
    public void eachFilterNarrowsTheListAsTheStandInsDataSays() {
        // called from a screen, as the app's CC callers do
        MainIndexActivity main = Robolectric.buildActivity(MainIndexActivity.class).setup().get();
        // The call must succeed and start the list from main's context; open then takes the intent
        // main started, so the CC route is what gets checked rather than a direct intent.
        assertTrue(CC.obtainBuilder("ComponentHouse").setContext(main).setActionName("getIndexHouse").build().call().isSuccess());
        screen = open(startedFrom(main));
        houses = screen.findViewById(R.id.house_recy);
        // unfiltered: every house open for rent, most viewed first
        expect(h -> true, MOST_VIEWED);
        settle(500); // the districts and tags load behind the houses

        // 合/整租 → 整租
        tab("合/整租");
        tapRow(popList(R.id.pop_common_recy), R.id.item_pop_tv, "整租");
        Predicate<JSONObject> whole = h -> "yes".equals(h.getString("isRentWhole"));
        expect(whole, MOST_VIEWED);

        // 区域: the stand-in's districts; 附近 → 2000米 keeps the estates within 2 km of the city centre
        tab("区域");
        // The area popup's list holds one row carrying two lists, kinds and the options for the
        // chosen kind; it is laid out first, otherwise getChildAt would return null.
        View area = laidOut(popList(R.id.pop_common_recy)).getChildAt(0);
        RecyclerView kinds = area.findViewById(R.id.house_area_item_type_1_recy), options = area.findViewById(R.id.house_area_item_type_2_recy);
        assertEquals(Arrays.asList("拱墅区", "西湖区", "上城区", "萧山区"), column(options, R.id.item_pop_tv));
        tapRow(kinds, R.id.item_area_detail_tv, "附近");
        // Choosing 附近 swaps the district options for distances.
        assertEquals(Arrays.asList("不限", "1000米", "2000米", "3000米"), column(options, R.id.item_pop_tv));
        tapRow(options, R.id.item_pop_tv, "2000米");
        Predicate<JSONObject> near = whole.and(h -> metresFromCentre(h) <= 2000);
        expect(near, MOST_VIEWED);

        // 价格 → 2000-3000元 (yuan a month; the stand-in keeps fen)
        tab("价格");
        View pricePop = popContent();
        tapRow(laidOut(pricePop.findViewById(R.id.pop_price_item_recy)), R.id.item_pop_tv, "2000-3000元");
        pricePop.findViewById(R.id.pop_price_item_confirm_tv).performClick();
        // The bounds are inclusive and in fen: 2000元 and 3000元 become 200000 and 300000, so a
        // house at 300000 stays and one at 300001 drops out.
        expect(near.and(h -> h.getLongValue("monthPrice") >= 200000 && h.getLongValue("monthPrice") <= 300000), MOST_VIEWED);
        // back to any price, then 筛选 → the tag 近地铁
        tab("价格");
        // The price pop view found on the first visit is reused, which relies on the screen
        // showing the same content again.
        tapRow(laidOut(pricePop.findViewById(R.id.pop_price_item_recy)), R.id.item_pop_tv, "不限");
        pricePop.findViewById(R.id.pop_price_item_confirm_tv).performClick();
        expect(near, MOST_VIEWED);
        tab("筛选");
        View filter = popContent();
        RecyclerView tags = laidOut(filter.findViewById(R.id.pop_filter_item_specail_recy));
        assertEquals(tagNames(), column(tags, R.id.house_pop_filter_item_name_tv));
        tapRow(tags, R.id.house_pop_filter_item_name_tv, "近地铁");
        filter.findViewById(R.id.pop_filter_item_confirm_tv).performClick();
        Predicate<JSONObject> nearMetro = near.and(h -> h.getJSONArray("tagIds").contains("1"));
        expect(nearMetro, MOST_VIEWED);

        // the sort icon: 价格从高到底
        RecyclerView tabs = laidOut(screen.findViewById(R.id.select_type_recy));
        // The sort icon is the last cell of the filter bar and has no label to match, so it is
        // clicked by position.
        tabs.getChildAt(tabs.getChildCount() - 1).performClick();
        tapRow(popList(R.id.pop_common_recy), R.id.item_pop_tv, "价格从高到底");
        List<JSONObject> shown = expect(nearMetro, Comparator.comparingLong(h -> -h.getLongValue("monthPrice")));

        // a row opens the house's detail
        tapRow(houses, R.id.hot_house_item_des_tv, shown.get(0).getString("houseName"));
        Intent detail = startedFrom(screen);
        assertEquals(HouseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(shown.get(0).getString("houseId"), detail.getStringExtra("HOUSEID"));
    }

    /** Waits for the list to show the stand-in's open houses that pass the test, in that order; they are returned. */
    private List<JSONObject> expect(Predicate<JSONObject> test, Comparator<JSONObject> order) {
        List<JSONObject> want = openHouses(test).stream().sorted(order).collect(Collectors.toList());
        // Empty is refused so that a filter hiding everything cannot pass by matching an empty
        // list.
        assertTrue("the filter leaves some houses", !want.isEmpty());
        // The list reloads after each filter, so this polls until the names match; the assertion
        // after it gives a readable failure if the wait ends without a match.
        until(() -> column(houses, R.id.hot_house_item_des_tv).equals(names(want)));
        assertEquals(names(want), column(houses, R.id.hot_house_item_des_tv));
        assertEquals(want.stream().map(HouseListHands::price).collect(Collectors.toList()), column(houses, R.id.hot_house_item_price_tv));
        return want;
    }

    /** Taps a tab of the filter bar. */
    private void tab(String name) {
        tapRow(screen.findViewById(R.id.select_type_recy), R.id.item_select_type_name, name);
    }

    private static View popContent() {
        // Points at whichever popup Robolectric last recorded for the application, that is the pop
        // opened by the last tab or icon.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static RecyclerView popList(int id) {
        return popContent().findViewById(id);
    }

    private static List<String> tagNames() {
        return Backend.started.store().rows("houseTags").stream().sorted(Comparator.comparingInt(t -> t.getIntValue("sort")))
                .map(t -> t.getString("tabName")).collect(Collectors.toList());
    }

    /** Great-circle metres from the stand-in's city centre (dict globale/areaLatLng) to the house's estate. */
    private static double metresFromCentre(JSONObject house) {
        Store store = Backend.started.store();
        String[] centre = null;
        // The centre is the label of the globale dict whose value is areaLatLng, read as latitude
        // then longitude split on the comma; if several match, the last one wins.
        for (JSONObject d : store.where("dicts", "type", "globale")) if ("areaLatLng".equals(d.getString("value"))) centre = d.getString("label").split(",");
        JSONObject v = store.find("houseVillages", "villageId", house.getString("villageId"));
        double lat1 = Math.toRadians(Double.parseDouble(centre[0].trim())), lat2 = Math.toRadians(v.getDoubleValue("lat"));
        double dLat = lat2 - lat1, dLng = Math.toRadians(v.getDoubleValue("lng") - Double.parseDouble(centre[1].trim()));
        // Haversine: a is the squared half-chord, and 2·atan2(√a, √(1−a)) times a 6371000 m radius
        // gives metres; two points 0.018° of latitude apart come out at about 2000 m.
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
