/*
 * Covers collecting houses and estates on their detail screens and finding them in the Mine tab's
 * favourites, newest first. collect opens a detail screen through the house component and waits
 * until its collect icon turns on. open reaches CollectActivity from the Mine tab, and rowTexts
 * reads what each list row shows. Both tests log in to the same account. Each opens a favourite's
 * detail, deletes one favourite, reopens the favourites to see the other remain, then deletes that
 * one too. settle keeps time passing between steps that depend on server timing.
 */
package com.valrorio.app.component.user.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.billy.cc.core.component.CC;
import com.valrorio.app.AppHost;
import com.valrorio.app.component.house.activity.HouseDetailActivity;
import com.valrorio.app.component.house.activity.HouseVillageActivity;
import com.valrorio.app.component.main.activity.MainIndexActivity;
import com.valrorio.app.component.user.R;
import com.valrorio.app.component.user.activity.CollectActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static com.valrorio.app.component.user.UserScreens.follow;
import static com.valrorio.app.component.user.UserScreens.logIn;
import static com.valrorio.app.component.user.UserScreens.mine;
import static com.valrorio.app.component.user.UserScreens.mineTab;
import static com.valrorio.app.component.user.UserScreens.texts;
import static com.valrorio.app.component.user.UserScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The houses and estates collected on their detail screens show in the Mine tab's favourites; open and remove them there. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp") // a tall phone: the whole list is on screen
public class UserFavouritesTest {
    /**
     * Resource id of the icon's on drawable. collect treats the icon's drawable being created from
     * this id as proof that the collect request went through.
     */
    static final int ON = com.valrorio.app.component.house.R.drawable.house_collection_on;

    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    @Test
    public void favouriteHouses() {
        logIn("13800000002", "abc123456");
        MainIndexActivity main = mineTab().get();
        collect(main, "getIndexHouseDetail", "HOUSEID", "H101", "武林人才公寓 1幢1203", HouseDetailActivity.class, com.valrorio.app.component.house.R.id.house_detail_collect_tv);
        // Waiting just over a second gives the two collections different times, which fixes the
        // newest-first order checked below.
        settle(1100); // collections are timed to the second
        collect(main, "getIndexHouseDetail", "HOUSEID", "H204", "西湖文创公寓 5幢1502", HouseDetailActivity.class, com.valrorio.app.component.house.R.id.house_detail_collect_tv);

        CollectActivity favourites = open(main);
        RecyclerView rows = favourites.findViewById(R.id.collect_house_recy);
        // Rows arrive after a request, so this waits for at least both collected rows before
        // reading them.
        assertTrue(until(() -> rowTexts(rows).size() >= 2));
        List<List<String>> shown = rowTexts(rows);
        // newest first: name, price, kind/rooms/floor/orientation/area, tags
        assertEquals("西湖文创公寓 5幢1502", shown.get(0).get(0));
        assertEquals("武林人才公寓 1幢1203", shown.get(1).get(0));
        // The list itself is the failure message, so a mismatch shows every row's texts.
        assertTrue(shown.toString(), shown.get(1).containsAll(List.of("2200元/月", "整租/1室1厅1卫/12楼/朝南/45㎡")));
        assertTrue(shown.toString(), shown.get(0).contains("整租/合租/3室2厅2卫/15楼/朝南/120㎡"));

        // a row opens the house's detail
        rows.getChildAt(1).findViewById(R.id.collect_hosue_click_lin).performClick();
        // Robolectric records the intent the row started without launching it, so only its target
        // class and extra are checked.
        Intent detail = shadowOf(favourites).getNextStartedActivity();
        assertEquals(HouseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("H101", detail.getStringExtra("HOUSEID"));

        // remove one; opened again, the favourites hold the other
        rows.getChildAt(1).findViewById(R.id.btn_delete).performClick();
        // Gives the delete request time to finish before a fresh CollectActivity reloads the list
        // from the server.
        settle(1000);
        CollectActivity again = open(main);
        RecyclerView rowsAgain = again.findViewById(R.id.collect_house_recy);
        assertTrue(until(() -> !rowTexts(rowsAgain).isEmpty()));
        List<String> names = new ArrayList<>();
        for (List<String> row : rowTexts(rowsAgain)) names.add(row.get(0));
        assertEquals("西湖文创公寓 5幢1502", names.get(0));
        assertFalse(names.contains("武林人才公寓 1幢1203"));
        // Removes the remaining house, so this account's house favourites keep nothing from this
        // run.
        rowsAgain.getChildAt(0).findViewById(R.id.btn_delete).performClick();
        settle(500);
    }

    @Test
    public void favouriteEstates() {
        logIn("13800000002", "abc123456");
        MainIndexActivity main = mineTab().get();
        // On an estate's detail the collect icon is the title bar's right image, not the house
        // detail's collect view.
        collect(main, "getIndexVillageDetail", "VILLAGEID", "V1", "武林人才公寓", HouseVillageActivity.class, com.valrorio.app.component.house.R.id.house_detail_title_right_im);
        settle(1100);
        collect(main, "getIndexVillageDetail", "VILLAGEID", "V3", "钱江新城人才社区", HouseVillageActivity.class, com.valrorio.app.component.house.R.id.house_detail_title_right_im);

        CollectActivity favourites = open(main);
        // Estates sit on the pager's second page, so it must be selected before
        // collect_village_recy has rows to read.
        estatesTab(favourites);
        RecyclerView rows = favourites.findViewById(R.id.collect_village_recy);
        assertTrue(until(() -> rowTexts(rows).size() >= 2));
        List<List<String>> shown = rowTexts(rows);
        assertTrue(shown.toString(), shown.get(0).containsAll(List.of("钱江新城人才社区")));
        assertTrue(shown.toString(), shown.get(1).containsAll(List.of("武林人才公寓", "体育场路318号")));

        // The estate row's own click view opens the estate detail, carrying the estate id under
        // VILLAGEID.
        rows.getChildAt(1).findViewById(R.id.collect_village_item_click_rel).performClick();
        Intent detail = shadowOf(favourites).getNextStartedActivity();
        assertEquals(HouseVillageActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("V1", detail.getStringExtra("VILLAGEID"));

        rows.getChildAt(1).findViewById(R.id.btn_delete).performClick();
        settle(1000);
        CollectActivity again = open(main);
        estatesTab(again);
        RecyclerView rowsAgain = again.findViewById(R.id.collect_village_recy);
        assertTrue(until(() -> !rowTexts(rowsAgain).isEmpty()));
        assertEquals("钱江新城人才社区", rowTexts(rowsAgain).get(0).get(0));
        for (List<String> row : rowTexts(rowsAgain)) assertFalse(row.contains("武林人才公寓"));
        // Clears the last collected estate, as the house test does for its houses.
        rowsAgain.getChildAt(0).findViewById(R.id.btn_delete).performClick();
        settle(500);
    }

    /** Opens the detail screen through the house component, as the app's lists do, and taps its collect icon. */
    private static void collect(Activity from, String action, String key, String id, String name, Class<? extends Activity> screen, int collectId) {
        // Routes the action and id to the house component by name, which starts the detail screen.
        // follow then builds that started activity.
        CC.obtainBuilder("ComponentHouse").setContext(from).setActionName(action).addParam(key, id).build().call();
        Activity detail = follow(from, screen).get();
        ImageView icon = detail.findViewById(collectId);
        // the detail has loaded (its name shows) before the tap
        assertTrue(name, until(() -> texts(detail.getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith(name))));
        icon.performClick();
        assertTrue(id + " collected", until(() -> icon.getDrawable() != null && shadowOf(icon.getDrawable()).getCreatedFromResId() == ON));
    }

    /** The Mine tab's "我的收藏". */
    private static CollectActivity open(MainIndexActivity main) {
        // Each call taps the entry again and builds a new CollectActivity, so its lists are loaded
        // afresh.
        mine(main).getView().findViewById(R.id.user_my_collection).performClick();
        return follow(main, CollectActivity.class).get();
    }

    private static void estatesTab(CollectActivity favourites) {
        ViewPager pager = favourites.findViewById(R.id.view_pager);
        // Waits for the indicator to show the estates title, then taps every touchable view whose
        // texts include it.
        assertTrue(until(() -> texts(favourites.findViewById(R.id.indicator)).contains("小区")));
        for (View title : favourites.findViewById(R.id.indicator).getTouchables()) {
            if (texts(title).contains("小区")) title.performClick();
        }
        // Page index 1 is the estates page, and the pager switches only after the click is
        // handled.
        assertTrue(until(() -> pager.getCurrentItem() == 1));
    }

    /** The shown texts of each row, top to bottom. */
    private static List<List<String>> rowTexts(RecyclerView rows) {
        List<List<String>> out = new ArrayList<>();
        // Reads only the row views laid out at that moment, so rows below the screen would be
        // missing from the result.
        for (int i = 0; i < rows.getChildCount(); i++) out.add(texts(rows.getChildAt(i)));
        return out;
    }

    private static void settle(long ms) {
        // Waits on the wall clock through until instead of sleeping, and the result of until is
        // ignored.
        long end = System.currentTimeMillis() + ms;
        until(() -> System.currentTimeMillis() > end);
    }
}
