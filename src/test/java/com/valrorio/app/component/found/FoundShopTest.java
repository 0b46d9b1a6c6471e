/*
 * Drives the merchant side of the app under Robolectric against a backend started once for the
 * class. Each test logs salesman shop001 in through the login screen and lands on the shop home.
 * It then reads the home's two order tabs and compares them with shop 1's orders in the backend
 * store, sorted newest first. The first test feeds pictures to the QR capture fragment and waits
 * for the order's state, both tabs and the toasts to follow. The second opens an order's detail
 * from each tab, then logs out. Both tests share the backend store, so an order the scan turns
 * COMPLETE stays that way for the other test.
 */
package com.valrorio.app.component.found;

import android.Manifest;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.valrorio.app.AppHost;
import com.valrorio.app.component.common.utils.StorageHelper;
import com.valrorio.app.component.found.activity.FoundShopIndexActivity;
import com.valrorio.app.component.found.activity.FoundShopOrderEndDetailActivity;
import com.valrorio.app.component.found.activity.FoundShopOrderStartDetailActivity;
import com.valrorio.app.component.found.fragment.FoundShopIndexFragment;
import com.valrorio.app.component.found.fragment.FoundShopOrderEndListFragment;
import com.valrorio.app.component.found.fragment.FoundShopOrderStartListFragment;
import com.valrorio.app.component.login.activity.LoginMainActivity;
import com.valrorio.app.component.login.fragment.LoginShopFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static com.valrorio.app.component.found.FoundHands.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The merchant's home: scanning a member's QR code uses the order; its order lists; an order's detail (salesman shop001, shop 1). */
@RunWith(RobolectricTestRunner.class)
public class FoundShopTest {
    /**
     * Runs once for the class, so both tests see the same backend and whatever either of them
     * changes in it.
     */
    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    @Test
    public void theShopScansAMembersCodeAndItsListsFollow() throws Exception {
        FoundShopIndexActivity shop = shopIndex();
        // the shop's unused orders and the others, newest first
        List<JSONObject> unused = assertRows(pending(shop), o -> "APPLY".equals(o.getString("state")));
        // assertRows returns the APPLY orders sorted by orderTime descending, so this is the
        // newest unused order, and the pending tab's top card must show it.
        JSONObject first = unused.get(0);
        // The card title comes from the order's service, looked up by serviceId in foundServices,
        // not from a field of the order.
        assertEquals(store().find("foundServices", "serviceId", first.getString("serviceId")).getString("name"),
                column(pending(shop), R.id.found_card_title_tv).get(0));
        // The price carries the 积分 suffix, e.g. price 30 is shown as "30积分".
        assertEquals(first.getString("price") + "积分", column(pending(shop), R.id.found_card_point_tv).get(0));
        assertEquals(first.getString("orderTime") + "使用", column(pending(shop), R.id.found_card_time_tv).get(0));
        // Every pending card must show 待使用, not just the top one.
        assertTrue(column(pending(shop), R.id.card_order_list_state_tv).stream().allMatch("待使用"::equals));
        // The ended tab must hold all of shop 1's orders in any other state, newest first, and at
        // least one of them.
        assertRows(ended(shop), o -> !"APPLY".equals(o.getString("state")));

        // the camera sees the member's code: the order is used, both lists follow
        String code = first.getString("qrCode"), sn = "订单编号：" + first.getString("orderSn");
        // The order's qrCode is handed to the scanner as a picture, in place of the camera.
        scan(shop, qr(code));
        // The state is read back from the store and polled, since the use request answers after
        // the scan returns.
        waitFor(() -> "COMPLETE".equals(order(first.getString("orderId")).getString("state")));
        // The used order records the logged-in salesman, whose id here is 1.
        assertEquals("1", order(first.getString("orderId")).getString("salesmanId"));
        // Cards are matched by their "订单编号：" + orderSn label, so the order must leave the pending
        // list and appear in the ended one.
        waitFor(() -> !column(pending(shop), R.id.card_order_list_ordernum_tv).contains(sn));
        waitFor(() -> column(ended(shop), R.id.card_order_list_ordernum_tv).contains(sn));
        assertEquals("已使用", text(row(ended(shop), R.id.card_order_list_ordernum_tv, sn), R.id.card_order_list_state_tv));

        // the same code again, a picture without a code
        scan(shop, qr(code));
        // Scanning a code that is already used is refused with this toast.
        waitFor(() -> "该订单已使用".equals(ShadowToast.getTextOfLatestToast()));
        // A blank 200×200 bitmap holds no code, so decoding fails and the retry toast appears.
        scan(shop, Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
        waitFor(() -> "扫描失败，请重新扫描！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anOrdersDetailShowsTheMemberAndTheRows() {
        FoundShopIndexActivity shop = shopIndex();
        // Takes the newest COMPLETE order of shop 1; get(0) throws if there is none.
        JSONObject used = shopOrders(o -> "COMPLETE".equals(o.getString("state"))).get(0);
        View page = detail(shop, ended(shop), used, FoundShopOrderEndDetailActivity.class);
        JSONObject member = store().find("members", "memberId", used.getString("memberId"));
        JSONObject service = store().find("foundServices", "serviceId", used.getString("serviceId"));
        assertEquals("已使用", text(page, R.id.common_title));
        // The member's nickname is waited for, because it arrives after the page has opened.
        waitFor(() -> member.getString("nickName").equals(text(page, R.id.card_order_detail_user_tv)));
        assertEquals(service.getString("name"), text(page, R.id.card_order_detail_title_tv));
        // The detail's points field shows the service's endTime prefixed with 服务时间, not a point
        // value.
        assertEquals("服务时间" + service.getString("endTime"), text(page, R.id.card_order_detail_ponits_tv));
        RecyclerView rows = page.findViewById(R.id.card_order_detail_recy);
        // A used order has four info rows, including the use time (tradeTime).
        assertEquals(Arrays.asList("订单编号", "下单时间", "使用时间", "实付"), column(rows, R.id.card_order_detail_info_key_tv));
        assertEquals(Arrays.asList(used.getString("orderSn"), used.getString("orderTime"), used.getString("tradeTime"), used.getString("price") + "积分"),
                column(rows, R.id.card_order_detail_info_value_tv));

        JSONObject unused = shopOrders(o -> "APPLY".equals(o.getString("state"))).get(0);
        View open = detail(shop, pending(shop), unused, FoundShopOrderStartDetailActivity.class);
        assertEquals("待使用", text(open, R.id.common_title));
        // An unused order's detail drops the use-time row, leaving three.
        waitFor(() -> column(open.findViewById(R.id.card_order_detail_recy), R.id.card_order_detail_info_key_tv)
                .equals(Arrays.asList("订单编号", "下单时间", "实付")));
        waitFor(() -> text(open, R.id.card_detail_info_time_tv).length() > 0);

        // the logout icon: back to the login screen, the salesman's token gone
        shop.findViewById(R.id.scan_quit_im).performClick();
        // Logging out starts the login screen from the shop activity and finishes the shop
        // activity.
        assertEquals(LoginMainActivity.class.getName(), startedFrom(shop).getComponent().getClassName());
        assertTrue(shop.isFinishing());
        // The stored token is emptied on logout.
        assertEquals("", StorageHelper.Companion.getToken());
    }

    /** The salesman logs in on the login screen's 商家登录; the app opens the shop's home (CC toShopIndex). */
    private static FoundShopIndexActivity shopIndex() {
        // Starts logged out, so every call goes through the full shop login.
        logOut();
        LoginMainActivity login = Robolectric.buildActivity(LoginMainActivity.class).setup().get();
        // Switches the login screen to its shop login tab before the form fragment is looked up.
        login.findViewById(com.valrorio.app.component.login.R.id.login_action_shop_tv).performClick();
        View form = fragment(login, LoginShopFragment.class).getView();
        ((EditText) form.findViewById(com.valrorio.app.component.login.R.id.login_user_deledit)).setText("shop001");
        ((EditText) form.findViewById(com.valrorio.app.component.login.R.id.login_pwd_deledit)).setText("shop123456");
        View go = form.findViewById(com.valrorio.app.component.login.R.id.login_action_tv);
        // The login button is waited on until it enables after both fields are typed in.
        waitFor(go::isEnabled);
        drain();
        go.performClick();
        // Opens whatever activity the login started and returns it as the shop home.
        return open(startedFrom(login));
    }

    /** Wakes the scanner (camera allowed) and shows it the picture. */
    private static void scan(FoundShopIndexActivity shop, Bitmap picture) {
        // Camera and storage permissions are granted first, so waking the scanner does not stop at
        // a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        View sleep = fragment(shop, FoundShopIndexFragment.class).getView().findViewById(R.id.rl_sleep);
        // The sleep overlay must be showing before it is tapped to wake the scanner.
        waitFor(() -> sleep.getVisibility() == View.VISIBLE);
        sleep.performClick();
        // Polls until the capture fragment exists and is resumed; returning null keeps the wait
        // going.
        CaptureFragment capture = until(() -> {
            CaptureFragment f = fragment(shop, CaptureFragment.class);
            return f != null && f.isResumed() ? f : null;
        });
        capture.scanBitmap(picture);
    }

    /**
     * Selecting page 0 first makes the pending fragment current before its view and recycler are
     * fetched.
     */
    private static RecyclerView pending(FoundShopIndexActivity shop) {
        ((ViewPager) shop.findViewById(R.id.found_scan_viewpager)).setCurrentItem(0);
        return fragment(shop, FoundShopOrderStartListFragment.class).getView().findViewById(R.id.found_scan_list_recy);
    }

    /**
     * Page 1 of the same pager holds the ended-orders fragment.
     */
    private static RecyclerView ended(FoundShopIndexActivity shop) {
        ((ViewPager) shop.findViewById(R.id.found_scan_viewpager)).setCurrentItem(1);
        return fragment(shop, FoundShopOrderEndListFragment.class).getView().findViewById(R.id.found_scan_list_recy);
    }

    /**
     * Waits for the order's card in the tab and taps it. Checks that the started intent targets
     * the expected screen and carries the orderId as SCANORDER. Opens that screen and returns its
     * content view.
     */
    private static View detail(FoundShopIndexActivity shop, RecyclerView tab, JSONObject o, Class<?> screen) {
        String sn = "订单编号：" + o.getString("orderSn");
        waitFor(() -> column(tab, R.id.card_order_list_ordernum_tv).contains(sn));
        drain();
        tapRow(tab, R.id.card_order_list_ordernum_tv, sn);
        android.content.Intent next = startedFrom(shop);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(o.getString("orderId"), next.getStringExtra("SCANORDER"));
        return open(next).findViewById(android.R.id.content);
    }

    /**
     * The poll only waits for the tab to match the store; the assertEquals below is the actual
     * check, against a fresh read of the store.
     */
    private static List<JSONObject> assertRows(RecyclerView tab, Predicate<JSONObject> test) {
        until(() -> column(tab, R.id.card_order_list_ordernum_tv).equals(sns(shopOrders(test))));
        List<JSONObject> want = shopOrders(test);
        // An empty expected list is rejected, so callers can always take the first order.
        assertTrue(!want.isEmpty());
        assertEquals(sns(want), column(tab, R.id.card_order_list_ordernum_tv));
        return want;
    }

    /** Shop 1's orders that pass the test, newest first. */
    private static List<JSONObject> shopOrders(Predicate<JSONObject> test) {
        // orderTime is compared as a string, so newest-first holds only while all times share one
        // fixed-width format.
        return store().where("foundOrders", "shopId", "1").stream().filter(test)
                .sorted(Comparator.comparing((JSONObject o) -> o.getString("orderTime")).reversed()).collect(Collectors.toList());
    }

    private static List<String> sns(List<JSONObject> orders) {
        // Builds the same label the list cards show, so card texts and orders can be compared
        // directly.
        return orders.stream().map(o -> "订单编号：" + o.getString("orderSn")).collect(Collectors.toList());
    }
}
