/*
 * Exercises the discover tab and the card service screens through their UI, checking each list
 * against rows read from the backend's store. The tests open screens through FoundHands, follow
 * each started intent with startedFrom and open, and poll the looper with waitFor and until while
 * requests finish. Expected lists are rebuilt from the store with the same filters and order the
 * app should apply: apps by sort, and services still on offer by sort and then newest publishTime.
 * Login state is set or cleared at the start of each test, because several flows branch on it.
 */
package com.valrorio.app.component.found;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.billy.cc.core.component.CC;
import com.valrorio.app.AppHost;
import com.valrorio.app.component.common.activity.CommonWebActivity;
import com.valrorio.app.component.common.entitiy.WebEntity;
import com.valrorio.app.component.found.activity.FoundCardActivity;
import com.valrorio.app.component.found.activity.FoundCardDetailActivity;
import com.valrorio.app.component.found.activity.FoundCardOrderListActivity;
import com.valrorio.app.component.found.fragment.FoundIndexFragment;
import com.valrorio.app.component.login.activity.LoginMainActivity;
import com.valrorio.app.component.main.activity.MainIndexActivity;
import com.valrorio.app.component.search.activity.SearchHisActivity;
import com.valrorio.app.component.user.activity.UserVerifyActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static com.valrorio.app.component.found.FoundHands.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The discover tab, the talent card's service list with its filters, a service's detail and redeeming it. */
@RunWith(RobolectricTestRunner.class)
public class FoundCatalogueTest {
    /**
     * Starts the backend once for the class; every list and order below comes from its store.
     */
    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    @Test
    public void discoverTabListsTheAppsByTypeAndOpensThem() {
        // Logging out first makes the first talent-card tap below lead to the login screen.
        logOut();
        // Clears intents left by earlier steps, so startedFrom only returns screens this test
        // starts.
        drain();
        MainIndexActivity main = Robolectric.buildActivity(MainIndexActivity.class).setup().get();
        main.findViewById(com.valrorio.app.component.main.R.id.rb_tab_found).performClick();
        View tab = fragment(main, FoundIndexFragment.class).getView();
        RecyclerView groups = tab.findViewById(R.id.found_type_recy);
        // Waits for the type list to load before reading its rows.
        waitFor(() -> groups.getAdapter().getItemCount() > 0);
        // the types in service by their sort, each with its apps online
        List<JSONObject> types = store().where("foundAppTypes", "state", "normal");
        // The expected titles are the store's "normal" types ordered by ascending sort, compared
        // row by row with the shown titles.
        types.sort(Comparator.comparingInt(t -> t.getIntValue("sort")));
        assertEquals(types.stream().map(t -> t.getString("name")).collect(Collectors.toList()), column(groups, R.id.found_index_item_tv));
        // Finds the "人才卡" group row and uses the app list nested inside it.
        RecyclerView card = group(groups, "人才卡");
        // The card group must list the online apps whose typeId is "4", in the same order apps()
        // produces.
        assertEquals(apps(a -> "4".equals(a.getString("typeId"))).stream().map(a -> a.getString("name")).collect(Collectors.toList()),
                column(card, R.id.found_index_sub_item_tv));

        // a web app opens its page; the search bar opens the app search
        tapRow(group(groups, "便捷生活"), R.id.found_index_sub_item_tv, "周边交通");
        Intent web = startedFrom(main);
        assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
        // The article page is reached through the server property plus the CMS mobileHtml path,
        // passed inside the WebEntity extra.
        assertEquals(System.getProperty("server") + "talent-room-cms/mobile/mobileCmsArticle/mobileHtml?articleId=107",
                ((WebEntity) web.getSerializableExtra("webEntity")).getUrl());
        tab.findViewById(R.id.homepage_search_rel).performClick();
        Intent search = startedFrom(main);
        assertEquals(SearchHisActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("searchapp", search.getStringExtra("searchtype"));

        // a talent-card app asks for a login, then opens the card's services of that app (its deep link)
        tapRow(card, R.id.found_index_sub_item_tv, "咖啡兑换");
        // Still logged out, so the tap opens the login screen instead of the app.
        assertEquals(LoginMainActivity.class.getName(), startedFrom(main).getComponent().getClassName());
        logIn("13800000001", "abc123456");
        tapRow(card, R.id.found_index_sub_item_tv, "咖啡兑换");
        Intent link = startedFrom(main);
        // Logged in, the same tap starts an implicit intent with a deep link instead of an
        // explicit screen, which is why open resolves it through the manifest's filters.
        assertEquals("talenthome://found/card?typeId=4&appId=102", link.getDataString());
        FoundCardActivity coffee = open(link);
        // The opened screen lists only the services whose appId matches the link's appId.
        assertEquals(names(services(s -> "102".equals(s.getString("appId")))), shown(coffee));
    }

    @Test
    public void cardServicesAreFilteredAndSorted() {
        // Logged out, so the 订单 tap at the end leads to the login screen.
        logOut();
        FoundCardActivity screen = cardList();
        assertEquals("人才卡", text(screen.findViewById(android.R.id.content), R.id.common_title));
        List<JSONObject> all = services(s -> "4".equals(s.getString("typeId")));
        // On first load the list holds the typeId "4" services, in services()'s default order.
        assertEquals(names(all), shown(screen));
        RecyclerView list = screen.findViewById(R.id.card_recy);
        // The first row's place is the name of its service's shop, looked up by shopId.
        JSONObject first = all.get(0), shop = store().find("foundShops", "shopId", first.getString("shopId"));
        assertEquals(shop.getString("name"), column(list, R.id.found_card_place_tv).get(0));
        // The time column is the service's endTime with 截止 appended.
        assertEquals(first.getString("endTime") + "截止", column(list, R.id.found_card_time_tv).get(0));
        // The distance must look like "3.4Km": digits, a dot, one digit, then Km.
        assertTrue(column(list, R.id.found_card_distance_tv).get(0).matches("\\d+\\.\\dKm"));

        // 服务: 机场贵宾, then 全部
        tapRow(pop(screen, 0), R.id.item_simple_tv, "机场贵宾");
        // The 机场贵宾 pick must leave only the services whose category is "1".
        expect(screen, names(services(s -> "1".equals(s.getString("category")))));
        tapRow(pop(screen, 0), R.id.item_simple_tv, "全部");
        // After 全部 the expected list is every service on offer, with no typeId filter, unlike the
        // first load.
        expect(screen, names(services(s -> true)));
        // 区域: 附近 2000米, then 不限; sort by price, low to high and high to low
        View area = pop(screen, 1).getChildAt(0);
        tapRow(area.findViewById(R.id.house_area_item_type_1_recy), R.id.item_area_detail_tv, "附近");
        // The choice list is laid out before reading, since it fills only after 附近 is picked.
        tapRow(laidOut(area.findViewById(R.id.house_area_item_type_2_recy)), R.id.item_pop_tv, "2000米");
        // 2000米 keeps the services whose shop is within 2 km of the centre, measured as
        // kmFromCentre does.
        expect(screen, names(services(s -> kmFromCentre(s) <= 2)));
        // The pop-up is opened afresh and its view fetched again before the second pick.
        area = pop(screen, 1).getChildAt(0);
        tapRow(area.findViewById(R.id.house_area_item_type_1_recy), R.id.item_area_detail_tv, "附近");
        tapRow(laidOut(area.findViewById(R.id.house_area_item_type_2_recy)), R.id.item_pop_tv, "不限");
        expect(screen, names(services(s -> true)));
        tapRow(pop(screen, 2), R.id.item_simple_tv, "价格（从低到高）");
        List<JSONObject> byPrice = services(s -> true);
        // Both price orders reuse one list, and List.sort is stable, so services of equal price
        // keep their default order in each case.
        byPrice.sort(Comparator.comparingLong(s -> s.getLongValue("price")));
        expect(screen, names(byPrice));
        tapRow(pop(screen, 2), R.id.item_simple_tv, "价格（从高到低）");
        // Negating the price turns the ascending comparator into a descending one.
        byPrice.sort(Comparator.comparingLong(s -> -s.getLongValue("price")));
        expect(screen, names(byPrice));

        // 订单 needs a login
        screen.findViewById(R.id.right_tv).performClick();
        // Not logged in, so 订单 opens the login screen instead of the orders.
        assertEquals(LoginMainActivity.class.getName(), startedFrom(screen).getComponent().getClassName());
    }

    @Test
    public void aServiceIsRedeemedByAVerifiedMember() {
        logIn("13800000002", "abc123456"); // not real-named
        FoundCardActivity screen = cardList();
        // Service "1" is the one checked in detail and redeemed below.
        JSONObject vip = store().find("foundServices", "serviceId", "1");
        FoundCardDetailActivity detail = detail(screen, vip);
        View page = detail.findViewById(android.R.id.content);
        JSONObject shop = store().find("foundShops", "shopId", vip.getString("shopId"));
        assertEquals(vip.getString("name"), text(page, R.id.card_detail_title_tv));
        // The points label is the service price with 积分 appended.
        assertEquals(vip.getString("price") + "积分", text(page, R.id.card_detail_ponits_tv));
        assertEquals(shop.getString("name"), text(page, R.id.card_detail_info_title_tv));
        assertEquals(shop.getString("address"), text(page, R.id.card_detail_info_place_tv));
        assertEquals(vip.getString("content"), text(page, R.id.card_detail_info_content_tv));
        // The banner counter reads "1/N" for the first of the service's N images.
        assertEquals("1/" + vip.getJSONArray("images").size(), text(page, R.id.card_detail_banner_num_tv));
        // a tap on the picture shown keeps its number
        ((ViewGroup) ((ViewGroup) page.findViewById(R.id.card_detail_banner)).getChildAt(0)).getChildAt(0).performClick();
        assertEquals("1/" + vip.getJSONArray("images").size(), text(page, R.id.card_detail_banner_num_tv));
        // the title bar shows as the page scrolls down, its 订单 in one of the bar's colours
        page.findViewById(R.id.card_detail_scroll).scrollTo(0, 2000);
        assertTrue(page.findViewById(R.id.card_detail_title_rel).getBackground().getAlpha() > 0);
        int colour = ((android.widget.TextView) page.findViewById(R.id.card_detail_title_right_im)).getCurrentTextColor();
        // Either colour passes, since the test does not depend on exactly how far the fade has
        // gone.
        assertTrue(colour == detail.getResources().getColor(R.color.white) || colour == detail.getResources().getColor(R.color.text_normal_black));

        // 兑换: not real-named → the verification screen
        page.findViewById(R.id.card_detail_submit_tv).performClick();
        // The member is not real-named, so 兑换 leads to the verification screen and no order is
        // placed.
        assertEquals(UserVerifyActivity.class.getName(), startedFrom(detail).getComponent().getClassName());

        logIn("13800000001", "abc123456");
        // Counting orders first lets the test check that exactly one row was added, and later that
        // the refused redeem adds none.
        long before = store().rows("foundOrders").size();
        page.findViewById(R.id.card_detail_submit_tv).performClick();
        // 兑换 opens a confirm dialog, and only its 确定 sends the request.
        confirm();
        Intent orders = startedFrom(detail);
        assertEquals(FoundCardOrderListActivity.class.getName(), orders.getComponent().getClassName());
        waitFor(detail::isFinishing);
        // A successful redeem closes the service list as well as the detail, leaving the order
        // list started above.
        waitFor(screen::isFinishing); // the list closes too
        List<JSONObject> mine = store().where("foundOrders", "serviceId", vip.getString("serviceId"));
        assertEquals(before + 1, store().rows("foundOrders").size());
        // The last matching row is taken as the order just made.
        JSONObject order = mine.get(mine.size() - 1);
        // The order is filed under member "1", the account logged in on the line before.
        assertEquals("1", order.getString("memberId"));
        assertEquals("APPLY", order.getString("state"));

        // a second redeem while that one is unused is refused
        FoundCardDetailActivity again = detail(cardList(), vip);
        again.findViewById(R.id.card_detail_submit_tv).performClick();
        confirm();
        // The refusal only shows as a toast, so the test polls for its text.
        waitFor(() -> "您已兑换该服务，请使用后再兑换".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 1, store().rows("foundOrders").size());
    }

    /** The talent card's services, as the home tab and the Mine tab open them (CC getIndexCardFound, typeId 4). */
    static FoundCardActivity cardList() {
        // A bare activity is the caller the CC call needs as context, so the screen it starts can
        // be read from it.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Drains intents started earlier, so startedFrom returns the card list started by this
        // call.
        drain();
        // The action is called with typeId "4" and an empty appId, and the call itself must
        // succeed.
        assertTrue(CC.obtainBuilder("ComponentFound").setContext(caller).setActionName("getIndexCardFound").addParam("typeId", "4")
                .addParam("appId", "").build().call().isSuccess());
        return open(startedFrom(caller));
    }

    static FoundCardDetailActivity detail(FoundCardActivity list, JSONObject service) {
        // Waits for the service's row before tapping it by its title.
        waitFor(() -> shown(list).contains(service.getString("name")));
        tapRow(list.findViewById(R.id.card_recy), R.id.found_card_title_tv, service.getString("name"));
        return open(startedFrom(list));
    }

    /** 确定 in the confirm dialog. */
    static void confirm() {
        // until polls until a dialog has been shown, then its right-hand button is pressed.
        android.app.Dialog dialog = until(ShadowDialog::getLatestDialog);
        dialog.findViewById(R.id.dialog_alert_btn_right).performClick();
    }

    static List<String> shown(FoundCardActivity screen) {
        RecyclerView list = screen.findViewById(R.id.card_recy);
        // Waits, without failing, for at least one row, so an empty list reads as an empty column.
        until(() -> list.getAdapter().getItemCount() > 0);
        return column(list, R.id.found_card_title_tv);
    }

    private static void expect(FoundCardActivity screen, List<String> names) {
        // Polls until the shown names match, then asserts, so a timeout fails with both lists in
        // the message.
        until(() -> shown(screen).equals(names));
        assertEquals(names, shown(screen));
    }

    /** Opens the pop-up of tab i of the filter bar: its list. */
    private static RecyclerView pop(FoundCardActivity screen, int tab) {
        // The filter bar's child at the tab index is the tab; 0 is service, 1 area and 2 sort
        // order in these tests.
        laidOut(screen.findViewById(R.id.select_type_recy)).getChildAt(tab).performClick();
        // Idles once so the pop-up window exists before it is fetched.
        ShadowLooper.idleMainLooper();
        // Takes the latest pop-up window the application shows and lays out its list so all rows
        // can be read.
        return laidOut(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_common_recy));
    }

    private static RecyclerView group(RecyclerView groups, String title) {
        // Finds the group row by its title, then returns the list of apps nested in that row.
        return row(groups, R.id.found_index_item_tv, title).findViewById(R.id.found_index_item_recy);
    }

    private static List<JSONObject> apps(Predicate<JSONObject> test) {
        // Only online apps count; the caller's test then narrows them, and the result is ordered
        // by ascending sort.
        List<JSONObject> out = store().where("foundApps", "state", "online").stream().filter(test).collect(Collectors.toList());
        out.sort(Comparator.comparingInt(a -> a.getIntValue("sort")));
        return out;
    }

    /** Great-circle km from the stand-in's city centre (dict globale/areaLatLng) to the service's shop. */
    private static double kmFromCentre(JSONObject service) {
        // The dict row's label holds "lat,lng", split into the centre's latitude and longitude.
        String[] c = store().find("dicts", "value", "areaLatLng").getString("label").split(",");
        JSONObject shop = store().find("foundShops", "shopId", service.getString("shopId"));
        // Uses the haversine formula on an Earth radius of 6371 km; for example, two points one
        // degree of latitude apart on one meridian are about 6371 × π / 180 ≈ 111.2 km apart.
        double lat1 = Math.toRadians(Double.parseDouble(c[0])), lat2 = Math.toRadians(shop.getDoubleValue("lat"));
        double dLng = Math.toRadians(shop.getDoubleValue("lng") - Double.parseDouble(c[1]));
        double a = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The stand-in's services on offer (normal, not ended) passing the test, in the list's default order. */
    static List<JSONObject> services(Predicate<JSONObject> test) {
        // The zero-padded, fixed-width format makes a plain string comparison order times
        // correctly, so a service with an endTime from now on still counts as on offer.
        String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        List<JSONObject> out = store().where("foundServices", "state", "normal").stream()
                .filter(s -> s.getString("endTime").compareTo(now) >= 0 && test.test(s)).collect(Collectors.toList());
        // Orders by ascending sort, and services with equal sort by publishTime, newest first,
        // using a reversed string comparison.
        out.sort(Comparator.comparingInt((JSONObject s) -> s.getIntValue("sort")).thenComparing(s -> s.getString("publishTime"), Comparator.reverseOrder()));
        return out;
    }

    static List<String> names(List<JSONObject> services) {
        return services.stream().map(s -> s.getString("name")).collect(Collectors.toList());
    }
}
