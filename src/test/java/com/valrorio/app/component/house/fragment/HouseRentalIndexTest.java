/*
 * Opens the rental index from the main screen's rent entry after logging out, waits for its lists,
 * and checks them against the backend's store. The hot list must show the ten most viewed houses,
 * and the recommended list must match one batch and move to the next on 换一换. Each menu entry is
 * then tapped and its intent checked; for the policy entry the index must close and the main
 * screen switch tab, so main has to stay alive to the end.
 */
package com.valrorio.app.component.house.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.alibaba.fastjson.JSONObject;
import com.valrorio.app.AppHost;
import com.valrorio.app.component.house.R;
import com.valrorio.app.component.house.activity.HouseDetailActivity;
import com.valrorio.app.component.house.activity.HouseDetailMainActivity;
import com.valrorio.app.component.house.activity.HouseListActivity;
import com.valrorio.app.component.house.activity.HouseVillageMapActivity;
import com.valrorio.app.component.main.activity.MainIndexActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import static com.valrorio.app.component.house.fragment.HouseListHands.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The rental index MainPageFragment in HouseDetailMainActivity, opened from the home tab: banner, menu, recommended and hot houses. */
@RunWith(RobolectricTestRunner.class)
public class HouseRentalIndexTest {
    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    @Test
    public void rentalIndexShowsHousesAndItsMenuOpensTheLists() {
        // Logged out first so that the screens load with no member.
        logOut();
        MainIndexActivity main = Robolectric.buildActivity(MainIndexActivity.class).setup().get();
        main.findViewById(R.id.homepage_rent).performClick();
        HouseDetailMainActivity index = open(startedFrom(main));
        RecyclerView menu = index.findViewById(R.id.home_page_menu_recy), hot = index.findViewById(R.id.homepage_hot_house_recy),
                recommended = index.findViewById(R.id.homepage_recommond_recy);
        // The two lists load separately, so the wait lasts until each has at least one row.
        assertTrue(until(() -> hot.getChildCount() > 0 && recommended.getChildCount() > 0));

        // the two rental-page ads
        ViewGroup banner = index.findViewById(R.id.home_page_banner);
        // The banner's first child is its pager, and the adapter count is the number of ads.
        assertEquals(2, ((android.support.v4.view.ViewPager) banner.getChildAt(0)).getAdapter().getCount());

        // hot houses: the ten most viewed houses open for rent, with their monthly price
        List<JSONObject> hottest = openHouses(h -> true).stream()
                .sorted(Comparator.comparingLong((JSONObject h) -> -h.getLongValue("viewCount"))).limit(10).collect(Collectors.toList());
        assertEquals(names(hottest), column(hot, R.id.hot_house_item_des_tv));
        assertEquals(hottest.stream().map(HouseListHands::price).collect(Collectors.toList()), column(hot, R.id.hot_house_item_price_tv));
        tapRow(hot, R.id.hot_house_item_des_tv, hottest.get(0).getString("houseName"));
        Intent detail = startedFrom(index);
        assertEquals(HouseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(hottest.get(0).getString("houseId"), detail.getStringExtra("HOUSEID"));

        // 猜你喜欢: a batch of recommended houses; 换一换 shows the next batch
        List<List<JSONObject>> batches = recommendBatches();
        // Finds which batch is on screen now rather than assuming the first one is shown.
        int at = batchNames(batches).indexOf(column(recommended, R.id.hot_house_item_des_tv));
        assertTrue(column(recommended, R.id.hot_house_item_des_tv).toString(), at >= 0);
        // The next batch wraps around: with three batches and the third shown, at is 2 and (2 + 1)
        // % 3 gives batch 0.
        List<String> next = names(batches.get((at + 1) % batches.size()));
        index.findViewById(R.id.hosuepage_changed_rel).performClick();
        assertTrue(until(() -> column(recommended, R.id.hot_house_item_des_tv).equals(next)));

        // the menu: whole or shared flats open the list of that kind, 地图找房 the estate map
        assertEquals(Arrays.asList("整租", "合租", "地图找房", "最新政策"), column(menu, R.id.menu_item_tv));
        tapRow(menu, R.id.menu_item_tv, "整租");
        Intent list = startedFrom(index);
        assertEquals(HouseListActivity.class.getName(), list.getComponent().getClassName());
        // Whole and shared flats open the same list screen and differ only in the rentType extra.
        assertEquals("rentWhole", list.getStringExtra("rentType"));
        tapRow(menu, R.id.menu_item_tv, "合租");
        assertEquals("rentCombine", startedFrom(index).getStringExtra("rentType"));
        tapRow(menu, R.id.menu_item_tv, "地图找房");
        assertEquals(HouseVillageMapActivity.class.getName(), startedFrom(index).getComponent().getClassName());
        // 最新政策 closes the rental index and turns the main screen to the policy tab
        RadioButton policyTab = main.findViewById(com.valrorio.app.component.main.R.id.rb_tab_policy);
        tapRow(menu, R.id.menu_item_tv, "最新政策");
        // The index finishing and the policy radio being checked are separate steps, so each is
        // waited for.
        assertTrue(until(index::isFinishing));
        assertTrue(until(policyTab::isChecked));
    }
}
