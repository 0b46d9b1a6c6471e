/*
 * Tests the estate detail screen reached through the CC component call getIndexVillageDetail.
 * estate() makes the call from a bare activity, opens the activity that call started and waits
 * until the title and the "see all" label are filled in. One test reads the estate's information
 * with its expand toggle, its houses to rent and the nearby houses with their refresh. The other
 * checks that collecting needs a login and is kept apart for each member. Both log out first, and
 * logIn and logOut switch the member that every later request uses.
 */
package com.valrorio.app.component.house.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.billy.cc.core.component.CC;
import com.valrorio.app.AppHost;
import com.valrorio.app.component.house.R;
import com.valrorio.app.component.house.activity.HouseDetailActivity;
import com.valrorio.app.component.house.activity.HouseVillageActivity;
import com.valrorio.app.component.login.activity.LoginMainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static com.valrorio.app.component.house.fragment.HouseDetailHands.logIn;
import static com.valrorio.app.component.house.fragment.HouseDetailHands.logOut;
import static com.valrorio.app.component.house.fragment.HouseDetailHands.open;
import static com.valrorio.app.component.house.fragment.HouseDetailHands.row;
import static com.valrorio.app.component.house.fragment.HouseDetailHands.rows;
import static com.valrorio.app.component.house.fragment.HouseDetailHands.startedFrom;
import static com.valrorio.app.component.house.fragment.HouseDetailHands.texts;
import static com.valrorio.app.component.house.fragment.HouseDetailHands.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An estate's detail (CC getIndexVillageDetail): its information, its houses to rent, houses nearby, collecting it. */
@RunWith(RobolectricTestRunner.class)
public class HouseVillageTest {
    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    /** Opens an estate the way the collection list does: CC getIndexVillageDetail from an activity. */
    static HouseVillageActivity estate(String villageId) {
        // The CC call needs a context to start from, so a plain Activity is built as the caller;
        // startedFrom then reads the intent it launched.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The assertion only checks that the component accepted the action; the screen itself is
        // opened from the intent it started.
        assertTrue(CC.obtainBuilder("ComponentHouse").setContext(caller).setActionName("getIndexVillageDetail")
                .addParam("VILLAGEID", villageId).build().call().isSuccess());
        HouseVillageActivity screen = open(startedFrom(caller));
        // Both texts are awaited because the title can fill in before the house count, and callers
        // read both right after this returns.
        assertTrue(until(() -> text(screen, R.id.house_detail_village_title_tv).length() > 0
                && text(screen, R.id.house_detail_village_more_tv).startsWith("查看全部")));
        return screen;
    }

    /**
     * Throws ClassCastException when the id is not a TextView and NullPointerException when the
     * layout lacks it.
     */
    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void infoHousesAndNearby() {
        logOut();
        HouseVillageActivity screen = estate("V1");
        assertEquals("武林人才公寓", text(screen, R.id.house_detail_village_title_tv));
        assertEquals("杭州市  体育场路318号", text(screen, R.id.house_detail_village_address_des_tv));

        // the estate's information shows four rows until it is opened
        RecyclerView info = screen.findViewById(R.id.house_detail_village_introduce_recy);
        // Before the toggle only four information rows are bound; each row reads as a label and
        // value pair.
        assertEquals(Arrays.asList(Arrays.asList("建筑类型", "高层/小高层"), Arrays.asList("绿化率", "35%"), Arrays.asList("容积率", "2.8%"),
                Arrays.asList("开发企业", "杭州人才安居集团")), rows(info));
        // After the tap the toggle shows 收起 and the full list is bound, so it has at least eleven
        // rows, and index 10 is the eleventh.
        screen.findViewById(R.id.house_detail_village_open_rel).performClick();
        assertEquals("收起", text(screen, R.id.house_detail_village_open_state_tv));
        List<List<String>> all = rows(info);
        assertEquals(Arrays.asList("停车费用", "地上300元/月,地下450元/月"), all.get(10));
        assertEquals(Arrays.asList("物业电话", "0571-88881001"), all.get(all.size() - 1));
        assertEquals(Arrays.asList("武林广场商圈、浙江省人民医院、杭州图书馆", "地铁1号线武林广场站步行5分钟；公交28路、51路"),
                texts(screen.findViewById(R.id.hosue_detail_periphery_recy)));

        // its two houses to rent, the newest first; a row opens the house
        assertEquals("查看全部2套", text(screen, R.id.house_detail_village_more_tv));
        RecyclerView rent = screen.findViewById(R.id.house_detail_village_beingrent_recy);
        List<List<String>> houses = rows(rent);
        assertEquals("武林人才公寓 1幢1203", houses.get(0).get(0));
        assertTrue(houses.get(0).toString(), houses.get(0).contains("2200元/月"));
        assertEquals("武林人才公寓 2幢0806", houses.get(1).get(0));
        // With the newest first, row 1 is the older of the estate's two houses, H102, and its
        // intent must carry that id.
        row(rent, 1).performClick();
        Intent house = startedFrom(screen);
        assertEquals(HouseDetailActivity.class.getName(), house.getComponent().getClassName());
        assertEquals("H102", house.getStringExtra("HOUSEID"));

        // nearby houses, measured from this estate: after its own two and two of 西湖文创公寓, on 换一换 the next four
        RecyclerView nearby = screen.findViewById(R.id.hosue_detail_nearby_hosue_recy);
        // The first batch of nearby houses is the estate's own two and two of 西湖文创公寓; 换一换 loads
        // the next four, measured from this estate.
        screen.findViewById(R.id.hosue_detail_changed_nearby_hosue_tv).performClick();
        // The refresh arrives from a request, so the first row is polled until it changes.
        assertTrue(until(() -> "西湖文创公寓 5幢1502".equals(rows(nearby).get(0).get(0))));
        assertEquals(Arrays.asList("西湖文创公寓 5幢1502", "钱江新城人才社区 A座2101", "钱江新城人才社区 A座0902", "钱江新城人才社区 B座1605"),
                Arrays.asList(rows(nearby).get(0).get(0), rows(nearby).get(1).get(0), rows(nearby).get(2).get(0), rows(nearby).get(3).get(0)));
    }

    @Test
    public void collectingIsKeptForEachMember() {
        logOut();
        HouseVillageActivity anonymous = estate("V3");
        // With no member logged in, the collect icon must open the login screen instead of
        // collecting.
        anonymous.findViewById(R.id.house_detail_title_right_im).performClick();
        assertEquals(LoginMainActivity.class.getName(), startedFrom(anonymous).getComponent().getClassName());

        logIn("13800000031", "abc123456");
        HouseVillageActivity screen = estate("V3");
        // The icon is identified by the drawable resource it was created from, read through its
        // shadow.
        assertEquals(R.drawable.house_collection2, collectIcon(screen));
        screen.findViewById(R.id.house_detail_title_right_im).performClick();
        // Collecting goes through a request, so the icon change is polled.
        assertTrue(until(() -> collectIcon(screen) == R.drawable.house_collection_on));
        // A freshly opened screen for the same estate shows it collected, so the state comes back
        // from the server and is not kept only in the first screen.
        assertEquals(R.drawable.house_collection_on, collectIcon(estate("V3")));

        logIn("13800000032", "abc123456");
        // A second member sees the same estate uncollected.
        assertEquals(R.drawable.house_collection2, collectIcon(estate("V3")));

        logIn("13800000031", "abc123456");
        HouseVillageActivity again = estate("V3");
        // Tapping again on a collected estate removes it, and reopening it confirms the removal
        // was stored.
        again.findViewById(R.id.house_detail_title_right_im).performClick();
        assertTrue(until(() -> collectIcon(again) == R.drawable.house_collection2));
        assertEquals(R.drawable.house_collection2, collectIcon(estate("V3")));
    }

    private static int collectIcon(Activity screen) {
        return shadowOf(((ImageView) screen.findViewById(R.id.house_detail_title_right_im)).getDrawable()).getCreatedFromResId();
    }
}
