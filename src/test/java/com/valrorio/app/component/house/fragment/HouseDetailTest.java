/*
 * Drives the house detail screen under Robolectric and checks what it shows and the intents it
 * starts. Each test first sets the login state with logOut or logIn, because collecting and the
 * rent limit depend on the member. It then opens a house through the same component call the lists
 * use and waits for the price to load. From there it taps views and compares plain values: texts,
 * row cells, extras and the drawable resource behind the collect icon.
 */
package com.valrorio.app.component.house.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.billy.cc.core.component.CC;
import com.valrorio.app.AppHost;
import com.valrorio.app.component.common.activity.CommonWebActivity;
import com.valrorio.app.component.common.entitiy.WebEntity;
import com.valrorio.app.component.common.utils.StorageHelper;
import com.valrorio.app.component.house.R;
import com.valrorio.app.component.house.activity.HosueDetailDesActivity;
import com.valrorio.app.component.house.activity.HouseApplyActivity;
import com.valrorio.app.component.house.activity.HouseDetailActivity;
import com.valrorio.app.component.house.activity.HouseSelectPayActivity;
import com.valrorio.app.component.house.activity.HouseVillageActivity;
import com.valrorio.app.component.login.activity.LoginMainActivity;
import com.valrorio.app.http.res.MobileHouseResHouseInfoDto;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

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

/** A house's detail (CC getIndexHouseDetail): its information and nearby houses, collecting it, the rent limit, the apply preview. */
@RunWith(RobolectricTestRunner.class)
public class HouseDetailTest {
    /**
     * Runs once before any test of the class, so the houses, estates and members named below are
     * served to the screens.
     */
    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    /** Opens a house's detail the way the lists do: CC getIndexHouseDetail from an activity. */
    static HouseDetailActivity detail(String houseId) {
        // A bare activity set up to act as the caller, so the component call has a context to
        // start the detail from and startedFrom can read the intent it launched.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The call must succeed before the screen is looked for; otherwise a failed call would
        // only show up later as a wait with no started activity.
        assertTrue(CC.obtainBuilder("ComponentHouse").setContext(caller).setActionName("getIndexHouseDetail")
                .addParam("HOUSEID", houseId).build().call().isSuccess());
        // The detail activity is built from the intent the caller started, so it receives the
        // HOUSEID extra exactly as the component passed it.
        HouseDetailActivity screen = open(startedFrom(caller));
        // A non-empty price is taken as the sign that the house info has loaded, so later checks
        // don't read a half-filled screen.
        assertTrue(until(() -> text(screen, R.id.house_detail_price_tv).length() > 0));
        return screen;
    }

    /** The first column of the list's first three rows. */
    static List<String> firstColumn(RecyclerView list) {
        List<String> out = new java.util.ArrayList<>();
        // Takes each row's first cell, with an empty string for a row showing no text so positions
        // stay aligned; rows [[A, 3800元/月], [B, 2200元/月]] give [A, B].
        for (List<String> row : rows(list)) out.add(row.isEmpty() ? "" : row.get(0));
        // Math.min keeps subList in range when fewer than three rows are laid out: two rows give
        // subList(0, 2).
        return out.subList(0, Math.min(3, out.size()));
    }

    /**
     * Reads the shown text of the view of that id; a view that isn't a TextView fails the cast.
     */
    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void infoNearbyHousesAndTheirLinks() {
        // Logged out, so the checks cover what a visitor who hasn't signed in sees.
        logOut();
        HouseDetailActivity screen = detail("H101");
        assertEquals("武林人才公寓 1幢1203 1室1厅1卫 人才专享 精装修", text(screen, R.id.house_detail_title_tv));
        assertEquals("2200元/月", text(screen, R.id.house_detail_price_tv));
        assertEquals("预计入住时间:2027-01-01", text(screen, R.id.house_detail_expect_time_tv));
        List<String> info = texts(screen.findViewById(R.id.house_detail_housebaseinfo_recy));
        // containsAll rather than equality, so the order of the base-info cells and any further
        // cells don't matter; the list itself is the failure message.
        assertTrue(info.toString(), info.containsAll(Arrays.asList("整租", "45m²", "12楼", "朝南", "12个月起租", "E类及以上人才")));
        // Each estate row is read as a label/value pair of two cells.
        List<List<String>> estate = rows(screen.findViewById(R.id.house_detail_village_introduce_recy));
        assertEquals(Arrays.asList("小区名称", "武林人才公寓"), estate.get(0));
        assertEquals(Arrays.asList("建筑类型", "高层/小高层"), estate.get(1));
        assertEquals(Arrays.asList("地铁武林广场站    约400米", "浙江省人民医院    约900米", "银泰百货    约600米"),
                texts(screen.findViewById(R.id.hosue_detail_periphery_recy)));

        // the next houses by distance from this estate: after the first four (H102 and the three of 西湖文创公寓) those of 钱江新城
        RecyclerView nearby = screen.findViewById(R.id.hosue_detail_nearby_hosue_recy);
        // The new batch arrives asynchronously, so the first column is polled; the assert after
        // the wait then reports the actual rows if the wait ran out.
        screen.findViewById(R.id.hosue_detail_changed_nearby_hosue_tv).performClick();
        List<String> next = Arrays.asList("钱江新城人才社区 A座2101", "钱江新城人才社区 A座0902", "钱江新城人才社区 B座1605");
        until(() -> next.equals(firstColumn(nearby)));
        assertEquals(next, firstColumn(nearby));
        // The price is the last cell of the first row, so the check holds however many cells come
        // before it.
        assertEquals("3800元/月", rows(nearby).get(0).get(rows(nearby).get(0).size() - 1));

        // Tapping the first row of the changed list must open H301, the house behind its first
        // entry, which proves the tap uses the new batch.
        row(nearby, 0).performClick();
        assertEquals("H301", startedFrom(screen).getStringExtra("HOUSEID"));
        // The first estate row opens the estate screen with the estate's id V1.
        row(screen.findViewById(R.id.house_detail_village_introduce_recy), 0).performClick();
        Intent estateIntent = startedFrom(screen);
        assertEquals(HouseVillageActivity.class.getName(), estateIntent.getComponent().getClassName());
        assertEquals("V1", estateIntent.getStringExtra("VILLAGEID"));
        // The payment-way link passes the house id under the lower-case key houseId, unlike the
        // HOUSEID extra the detail itself receives.
        screen.findViewById(R.id.house_detail_payway_tv).performClick();
        Intent pay = startedFrom(screen);
        assertEquals(HouseSelectPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("H101", pay.getStringExtra("houseId"));
        // Only the start of the description is compared, so later text can change without breaking
        // the test.
        screen.findViewById(R.id.house_detail_des_more_tv).performClick();
        Intent des = startedFrom(screen);
        assertEquals(HosueDetailDesActivity.class.getName(), des.getComponent().getClassName());
        assertTrue(des.getStringExtra("hosudetaildes").startsWith("一室一厅朝南，全套家电家具"));
    }

    @Test
    public void collectingIsKeptForEachMember() {
        // Logged out first, so tapping collect must lead to the login screen instead of changing
        // the icon.
        logOut();
        HouseDetailActivity anonymous = detail("H303");
        anonymous.findViewById(R.id.house_detail_collect_tv).performClick();
        assertEquals(LoginMainActivity.class.getName(), startedFrom(anonymous).getComponent().getClassName());

        // After logging in, the plain icon is expected first, so H303 must start out not collected
        // by this member.
        logIn("13800000031", "abc123456");
        HouseDetailActivity screen = detail("H303");
        assertTrue(until(() -> collectIcon(screen) == R.drawable.house_collection));
        screen.findViewById(R.id.house_detail_collect_tv).performClick();
        // The tap turns the icon on. A freshly opened detail is then read straight away, which
        // checks that the state comes back from the backend and not only from the tapped view.
        assertTrue(until(() -> collectIcon(screen) == R.drawable.house_collection_on));
        assertEquals(R.drawable.house_collection_on, collectIcon(detail("H303")));

        // Another member sees H303 as not collected, which shows the collection is kept per
        // member, not per house.
        logIn("13800000032", "abc123456");
        assertEquals(R.drawable.house_collection, collectIcon(detail("H303")));

        // Back as the first member, a second tap removes the collection and a fresh detail
        // confirms it, leaving H303 as the test found it.
        logIn("13800000031", "abc123456");
        HouseDetailActivity again = detail("H303");
        again.findViewById(R.id.house_detail_collect_tv).performClick();
        assertTrue(until(() -> collectIcon(again) == R.drawable.house_collection));
        assertEquals(R.drawable.house_collection, collectIcon(detail("H303")));
    }

    @Test
    public void theRentLimitDecidesWhetherTheServiceIsCalled() {
        // no talent requirement: the service is called straight away, logged in or not
        logOut();
        HouseDetailActivity open = detail("H102");
        // ACTION_DIAL only opens the dialer with the number as a tel: URI, so the check reads the
        // intent's action and data.
        open.findViewById(R.id.house_detail_call_tv).performClick();
        Intent dial = startedFrom(open);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571-88880001", dial.getData().toString());

        // 赵磊 is 36: above H101's age limit (35), within H204's (45)
        logIn("13800000031", "abc123456");
        HouseDetailActivity limited = detail("H101");
        limited.findViewById(R.id.house_detail_call_tv).performClick();
        // A refused call only shows a toast, so the test waits for the latest toast text instead
        // of a started activity.
        assertTrue(until(() -> "不符合要求！".equals(ShadowToast.getTextOfLatestToast())));
        // The same member and the same tap pass on H204, so the only difference between the two
        // outcomes is each house's limit.
        HouseDetailActivity passed = detail("H204");
        passed.findViewById(R.id.house_detail_call_tv).performClick();
        Intent call = startedFrom(passed);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:0571-88880002", call.getData().toString());
    }

    @Test
    public void applyingShowsTheManualOnceThenTheForm() {
        logIn("13800000032", "abc123456");
        // Stores the operation-manual value before the screen opens, so the first tap's outcome
        // doesn't depend on what earlier tests stored.
        StorageHelper.Companion.saveOperationManual("", "operationManual");
        HouseDetailActivity screen = detail("H102");
        screen.findViewById(R.id.house_detail_apply_tv).performClick();
        Intent manual = startedFrom(screen);
        assertEquals(CommonWebActivity.class.getName(), manual.getComponent().getClassName());
        // The page arrives as a serialized WebEntity under webEntity; the URL is checked only for
        // its path and queryCode, so the server prefix doesn't matter.
        WebEntity page = (WebEntity) manual.getSerializableExtra("webEntity");
        assertEquals("申请手册", page.getTitle());
        assertTrue(page.getUrl(), page.getUrl().contains("mobileCmsArticle/mobileHtml") && page.getUrl().contains("queryCode=operationManual"));

        // the manual has been read: the form opens with this house
        screen.findViewById(R.id.house_detail_apply_tv).performClick();
        // The second tap on the same screen, with nothing in between, opens the form, so the first
        // tap's manual visit is what changes the outcome.
        Intent form = startedFrom(screen);
        assertEquals(HouseApplyActivity.class.getName(), form.getComponent().getClassName());
        // The form receives the whole house info object, and its id must be the house of this
        // detail.
        assertEquals("H102", ((MobileHouseResHouseInfoDto) form.getSerializableExtra("houseInfoDto")).getHouseId());
        assertEquals("apply", form.getStringExtra("type"));
    }

    private static int collectIcon(Activity screen) {
        // Robolectric's shadow tells which drawable resource the image was created from; the view
        // with this id must be an ImageView or the cast fails.
        return shadowOf(((ImageView) screen.findViewById(R.id.house_detail_collect_tv)).getDrawable()).getCreatedFromResId();
    }
}
