/*
 * Checks the main screen's home tab against data read straight from the backend store, so the
 * expected articles and recommended houses are computed rather than written out. open builds
 * MainIndexActivity and waits until both the entry icons and the recommended houses have items.
 * Each test calls open only after setting the login state, because the entries' URLs and login
 * checks depend on the member. The HouseListHands helpers lay out lists before reading rows, tap
 * rows by their text and wait for the activity each tap starts. tapEntry and web then reduce that
 * started activity to a class name or a WebEntity.
 */
package com.valrorio.app.component.house.fragment;

import android.Manifest;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.alibaba.fastjson.JSONObject;
import com.valrorio.app.AppHost;
import com.valrorio.app.component.common.activity.CommonWebActivity;
import com.valrorio.app.component.common.entitiy.WebEntity;
import com.valrorio.app.component.found.activity.FoundCardActivity;
import com.valrorio.app.component.house.R;
import com.valrorio.app.component.house.activity.HosueGuideActivity;
import com.valrorio.app.component.house.activity.HouseApply;
import com.valrorio.app.component.house.activity.HouseDetailActivity;
import com.valrorio.app.component.house.activity.HouseDetailMainActivity;
import com.valrorio.app.component.house.activity.HouseLifeActivity;
import com.valrorio.app.component.house.activity.HousePublicTable;
import com.valrorio.app.component.house.activity.HouseVillageMapActivity;
import com.valrorio.app.component.house.activity.SweepActivity;
import com.valrorio.app.component.login.activity.LoginMainActivity;
import com.valrorio.app.component.main.activity.MainIndexActivity;
import com.valrorio.app.component.search.activity.SearchHisActivity;
import com.valrorio.app.component.user.activity.MyApplyActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import stubserver.Backend;
import stubserver.Store;

import static com.valrorio.app.component.house.fragment.HouseListHands.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab MainPageFragment2 (main tab 0): banners, entry icons, latest articles, recommended houses with 换一换, and its entries. */
@RunWith(RobolectricTestRunner.class)
public class HouseHomeTabTest {
    /**
     * Path and query start of article pages; each expected URL is the server system property, then
     * this, then the query.
     */
    private static final String CMS = "talent-room-cms/mobile/mobileCmsArticle/mobileHtml?";

    /**
     * Set by open; every test must call open before touching main or entries.
     */
    private MainIndexActivity main;
    private RecyclerView entries;

    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    @Test
    public void homeTabShowsTheStandInsData() {
        logOut();
        open();
        RecyclerView articles = main.findViewById(R.id.rec_cms_list), houses = main.findViewById(R.id.homepage_recommond_recy);
        // the entries in service, by their sort (人才网 is offline)
        assertEquals(Arrays.asList("公示公告", "生活服务", "政策指南", "政策申请", "发现", "办事指南", "我的申请", "地图找房"), column(entries, R.id.tv_type));
        // the six articles updated last, shown newest-created first, with their channel and date
        List<JSONObject> latest = latestArticles();
        // Six children appear only once the adapter has bound all the articles; column then lays
        // the list out tall enough to read every row.
        assertTrue(until(() -> articles.getChildCount() == 6)); // laid out by the screen itself
        assertEquals(latest.stream().map(a -> a.getString("title")).collect(Collectors.toList()), column(articles, R.id.tv_title));
        assertEquals(latest.stream().map(a -> a.getString("channel")).collect(Collectors.toList()), column(articles, R.id.tv_order));
        // Only the first ten characters of the created time are shown, so a yyyy-MM-dd HH:mm:ss
        // value is compared as yyyy-MM-dd.
        assertEquals(latest.stream().map(a -> a.getString("created").substring(0, 10)).collect(Collectors.toList()), column(articles, R.id.tv_time));
        tapRow(articles, R.id.tv_title, latest.get(0).getString("title"));
        // Tapping the newest article opens the web screen with that article's id in the URL.
        assertEquals(System.getProperty("server") + CMS + "articleId=" + latest.get(0).getString("articleId"), web(startedFrom(main)).getUrl());

        // banners: three home ads and two in the lower banner; a tap opens the ad's page
        assertEquals(3, pages(R.id.homepage_banner).getAdapter().getCount());
        assertEquals(2, pages(R.id.homepage_banner1).getAdapter().getCount());
        // tapFirstPage lays the pager out before tapping, so the page on show can be found; the
        // first home ad opens the application guide.
        tapFirstPage(R.id.homepage_banner);
        WebEntity ad = web(startedFrom(main));
        assertEquals("人才公寓申请指南", ad.getTitle());
        assertEquals(System.getProperty("server") + CMS + "queryCode=operationManual", ad.getUrl());
        tapFirstPage(R.id.homepage_banner1);
        assertEquals("城市宣传片", web(startedFrom(main)).getTitle());

        // recommended houses: a batch of four of the newest, 换一换 shows the next batch
        List<List<JSONObject>> batches = recommendBatches();
        // Which batch the tab starts on isn't fixed, so the test finds the batch on show and
        // expects the next one, wrapping round: with three batches and the third shown, (2 + 1) %
        // 3 = 0 gives the first again.
        List<String> shown = column(houses, R.id.hot_house_item_des_tv);
        int at = batchNames(batches).indexOf(shown);
        // indexOf is -1 when the shown names match no batch, for example when the order or the
        // batch size differs; the shown list is the failure message.
        assertTrue(shown.toString(), at >= 0);
        List<JSONObject> next = batches.get((at + 1) % batches.size());
        main.findViewById(R.id.hosuepage_changed_rel).performClick();
        // The change reloads asynchronously, so the names are polled until they match the next
        // batch.
        assertTrue(until(() -> column(houses, R.id.hot_house_item_des_tv).equals(names(next))));
        // Prices are computed with HouseListHands.price as whole yuan from fen, so a monthPrice of
        // 380000 becomes 3800元/月.
        assertEquals(next.stream().map(HouseListHands::price).collect(Collectors.toList()), column(houses, R.id.hot_house_item_price_tv));
        // The second house of the batch is tapped, so a handler bound to the wrong position would
        // send a different HOUSEID.
        tapRow(houses, R.id.hot_house_item_des_tv, next.get(1).getString("houseName"));
        Intent detail = startedFrom(main);
        assertEquals(HouseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(next.get(1).getString("houseId"), detail.getStringExtra("HOUSEID"));
    }

    @Test
    public void entriesOpenTheirScreens() {
        // Logged out, so the login-guarded entries are checked first on their way to the login
        // screen.
        logOut();
        open();
        // deep links of the stand-in's entries, opened by the manifest's filters
        assertEquals(HousePublicTable.class.getName(), tapEntry("公示公告"));
        assertEquals(HouseLifeActivity.class.getName(), tapEntry("生活服务"));
        assertEquals(HosueGuideActivity.class.getName(), tapEntry("政策指南"));
        assertEquals(HouseVillageMapActivity.class.getName(), tapEntry("地图找房"));
        // a web entry gets the member's phone (none when logged out)
        tapRow(entries, R.id.tv_type, "办事指南");
        assertEquals(System.getProperty("server") + CMS + "queryCode=serviceGuide&mobile=", web(startedFrom(main)).getUrl());
        // entries that need a login ask for it first
        assertEquals(LoginMainActivity.class.getName(), tapEntry("政策申请"));
        assertEquals(LoginMainActivity.class.getName(), tapEntry("我的申请"));
        // The homepage_5213 view is guarded by login in the same way as the entries above.
        main.findViewById(R.id.homepage_5213).performClick();
        assertEquals(LoginMainActivity.class.getName(), resolved(startedFrom(main)));
        // 发现 turns to the discover tab
        RadioButton found = main.findViewById(com.valrorio.app.component.main.R.id.rb_tab_found);
        // Unchecked before the tap, so the later check proves that the 发现 entry switched the tab.
        assertFalse(found.isChecked());
        tapRow(entries, R.id.tv_type, "发现");
        // The tab button comes from the main module's R, since it belongs to the main screen's
        // layout and not to the house module.
        assertTrue(until(found::isChecked));

        // search, the talent card's services, the rental index and the QR scanner (with the camera allowed)
        main.findViewById(R.id.homepage_search_rel).performClick();
        Intent search = startedFrom(main);
        assertEquals(SearchHisActivity.class.getName(), resolved(search));
        // searchtype is sent as an empty string rather than left out.
        assertEquals("", search.getStringExtra("searchtype"));
        main.findViewById(R.id.homepage_card).performClick();
        Intent card = startedFrom(main);
        assertEquals(FoundCardActivity.class.getName(), resolved(card));
        // The card entry opens the card screen with keyTypeId 4.
        assertEquals("4", card.getStringExtra("keyTypeId"));
        main.findViewById(R.id.homepage_rent).performClick();
        assertEquals(HouseDetailMainActivity.class.getName(), resolved(startedFrom(main)));
        // The camera permission is granted before the tap, so the scanner is tested with the
        // permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main.findViewById(R.id.tv_sweep).performClick();
        assertEquals(SweepActivity.class.getName(), resolved(startedFrom(main)));

        // a verified member goes straight on
        logIn("13800000001", "abc123456");
        // Opened again after logging in, so the new screen reads the member's state from the
        // start.
        open();
        assertEquals(HouseApply.class.getName(), tapEntry("政策申请"));
        assertEquals(MyApplyActivity.class.getName(), tapEntry("我的申请"));
        tapRow(entries, R.id.tv_type, "办事指南");
        // The web entry now carries the logged-in account's phone in the mobile parameter.
        assertEquals(System.getProperty("server") + CMS + "queryCode=serviceGuide&mobile=13800000001", web(startedFrom(main)).getUrl());
        // Logs out at the end, so the member's token and info don't carry into later tests.
        logOut();
    }

    /** The stand-in's six articles in service updated last, in the home tab's order: created newest first (by day), then by sortOrder. */
    private static List<JSONObject> latestArticles() {
        Store store = Backend.started.store();
        List<JSONObject> list = new ArrayList<>();
        // An article's channel is looked up by typeId when it has one, otherwise by matching its
        // typeCode to a type's queryCode.
        for (JSONObject a : store.rows("articles")) {
            JSONObject type = a.containsKey("typeId") ? store.find("cmsTypes", "typeId", a.getString("typeId")) : store.find("cmsTypes", "queryCode", a.getString("typeCode"));
            // Skips an article whose type is missing or not normal, or whose own state is other
            // than normal. && binds before ||, so an article without a state key counts as in
            // service.
            if (type == null || !"normal".equals(type.getString("state")) || a.containsKey("state") && !"normal".equals(a.getString("state"))) continue;
            // created falls back to publishTime, and updated falls back to created when there is
            // no updataTime.
            String created = a.containsKey("createTime") ? a.getString("createTime") : a.getString("publishTime");
            list.add(new JSONObject().fluentPut("articleId", a.getString("articleId")).fluentPut("title", a.getString("title"))
                    .fluentPut("channel", type.getString("name")).fluentPut("created", created).fluentPut("sortOrder", a.getString("sortOrder"))
                    .fluentPut("updated", a.containsKey("updataTime") ? a.getString("updataTime") : created));
        }
        // Newest updated first, comparing the time strings as text.
        list.sort(Comparator.comparing((JSONObject a) -> a.getString("updated")).reversed());
        // subList(0, 6) throws when fewer than six articles qualify, which fails the test; the
        // copy lets the six be re-sorted without touching list.
        List<JSONObject> six = new ArrayList<>(list.subList(0, 6));
        // Then ordered by creation day, newest first, and within a day by sortOrder compared as
        // text, so sortOrder 1 comes before 2 on the same day.
        six.sort(Comparator.comparing((JSONObject a) -> a.getString("created").substring(0, 10)).reversed().thenComparing(a -> a.getString("sortOrder")));
        return six;
    }

    /** The main screen, its home tab filled from the stand-in. */
    private void open() {
        // setup takes the activity through create, start and resume, so the home tab starts
        // loading.
        main = Robolectric.buildActivity(MainIndexActivity.class).setup().get();
        entries = main.findViewById(R.id.rec_type);
        // Waits for the entries and the recommended houses, which load separately; articles and
        // banners are waited for where the tests use them.
        assertTrue(until(() -> entries.getAdapter().getItemCount() > 0
                && ((RecyclerView) main.findViewById(R.id.homepage_recommond_recy)).getAdapter().getItemCount() > 0));
    }

    /** Taps an entry icon; the activity it opens. */
    private String tapEntry(String name) {
        // tapRow lays out the list and idles the main looper after the click, so the started
        // activity is ready for startedFrom.
        tapRow(entries, R.id.tv_type, name);
        return resolved(startedFrom(main));
    }

    private static WebEntity web(Intent intent) {
        // Checking the target first makes a wrong destination fail here, instead of as a bad cast
        // or a missing extra.
        assertEquals(CommonWebActivity.class.getName(), intent.getComponent().getClassName());
        return (WebEntity) intent.getSerializableExtra("webEntity");
    }

    private ViewPager pages(int bannerId) {
        // The banner view's first child is taken as its ViewPager.
        return (ViewPager) ((ViewGroup) main.findViewById(bannerId)).getChildAt(0);
    }

    /** Taps the banner's page on show (the first). */
    private void tapFirstPage(int bannerId) {
        ViewPager pager = pages(bannerId);
        // Measured and laid out at 1080×480 so the pages get positions; without layout every child
        // would report left 0 and the loop below couldn't tell the page on show from its
        // neighbours.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 480);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The page on show starts at the pager's left edge, while the neighbouring pages the
            // pager keeps sit at other offsets.
            if (pager.getChildAt(i).getLeft() == 0) {
                pager.getChildAt(i).performClick();
                return;
            }
        }
        // Reached when no child starts at 0, for example when the pager holds no pages.
        throw new AssertionError("no page on show");
    }
}
