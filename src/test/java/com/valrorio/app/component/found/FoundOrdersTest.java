/*
 * Tests the member's card orders: the pending and ended tabs, the redemption QR code, an order's
 * detail page and cancelling an order. Each test logs in, goes from the card list's 订单 to the
 * order list, and picks tabs with pending and ended, which switch the ViewPager and return that
 * tab's list. Expected rows come from mine, member "1"'s orders in the store, newest first,
 * rendered as the "订单编号：" lines the rows show. The shop's side is played by scannedOnShopPhone,
 * which confirms an order's QR text straight against the backend while the app screens are open,
 * so the app's reaction to the change can be checked.
 */
package com.valrorio.app.component.found;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.valrorio.app.AppHost;
import com.valrorio.app.component.found.activity.FoundCardActivity;
import com.valrorio.app.component.found.activity.FoundCardOrderListActivity;
import com.valrorio.app.component.found.activity.FoundOrderCancelActivity;
import com.valrorio.app.component.found.activity.FoundOrderDetailActivity;
import com.valrorio.app.component.found.dialog.QRCodeDialog;
import com.valrorio.app.component.found.fragment.FoundCardOrderListEndFragment;
import com.valrorio.app.component.found.fragment.FoundCardOrderListWaitFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static com.valrorio.app.component.found.FoundHands.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The member's card orders, the redemption QR code, an order's detail, cancelling an order (member 13800000001). */
@RunWith(RobolectricTestRunner.class)
public class FoundOrdersTest {
    /**
     * Starts the backend once for the class; the orders the tests read and change are in its
     * store.
     */
    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    @Test
    public void ordersArePendingOrEnded() {
        FoundCardOrderListActivity list = orders();
        // The pending tab must list exactly the member's APPLY orders, newest first, and at least
        // one of them.
        List<JSONObject> going = assertRows(pending(list), o -> "APPLY".equals(o.getString("state")));
        // Every pending row's state reads 待使用.
        assertTrue(column(pending(list), R.id.card_order_list_state_tv).stream().allMatch("待使用"::equals));
        // each row names its shop
        assertEquals(going.stream().map(o -> store().find("foundShops", "shopId", o.getString("shopId")).getString("name")).collect(Collectors.toList()),
                column(pending(list), R.id.found_card_place_tv));
        // the pending row's phone opens the dialler
        laidOut(pending(list)).getChildAt(0).findViewById(R.id.card_order_list_phone_tv).performClick();
        // The phone tap starts an intent with the ACTION_CALL_BUTTON action.
        assertEquals(Intent.ACTION_CALL_BUTTON, startedFrom(list).getAction());

        // The ended tab lists every order not in the APPLY state, and its state labels follow
        // state().
        List<JSONObject> done = assertRows(ended(list), o -> !"APPLY".equals(o.getString("state")));
        assertEquals(done.stream().map(o -> state(o.getString("state"))).collect(Collectors.toList()), column(ended(list), R.id.card_order_list_state_tv));
    }

    @Test
    public void theQrCodeShowsUntilTheShopUsesTheOrder() throws Exception {
        FoundCardOrderListActivity list = orders();
        // Picks the newest unused order of shop "1", the shop whose salesman scans it below.
        JSONObject o = mine(x -> "APPLY".equals(x.getString("state")) && "1".equals(x.getString("shopId"))).get(0);
        // The order's qrCode is saved before opening the dialog, so the code the dialog shows can
        // be told apart from it.
        String before = o.getString("qrCode"), sn = "订单编号：" + o.getString("orderSn");
        waitFor(() -> column(pending(list), R.id.card_order_list_ordernum_tv).contains(sn));
        // Taps the code button in the row of that order number, which opens the QR dialog.
        row(pending(list), R.id.card_order_list_ordernum_tv, sn).findViewById(R.id.card_order_list_code_tv).performClick();
        QRCodeDialog dialog = fragment(list, QRCodeDialog.class);
        ImageView code = dialog.getView().findViewById(R.id.qrcode_im);
        waitFor(() -> code.getDrawable() != null);
        // The code shown is read back from the store, where opening the dialog has replaced it.
        String shown = order(o.getString("orderId")).getString("qrCode");
        assertNotEquals(before, shown); // a fresh code

        // the shop scans it on its phone: the dialog closes, the order moves to the ended tab as used
        assertEquals(0, scannedOnShopPhone("1", shown).getIntValue("code"));
        // The dialog goes away without any tap, which shows the app notices that the order was
        // used.
        waitFor(() -> !dialog.isAdded());
        waitFor(() -> !column(pending(list), R.id.card_order_list_ordernum_tv).contains(sn));
        waitFor(() -> column(ended(list), R.id.card_order_list_ordernum_tv).contains(sn));
        assertEquals("已完成", FoundHands.text(row(ended(list), R.id.card_order_list_ordernum_tv, sn), R.id.card_order_list_state_tv));
    }

    @Test
    public void anOrdersDetailShowsItsServiceShopAndState() {
        FoundCardOrderListActivity list = orders();
        // Picks the newest unused order, so its page has a countdown and the bottom options.
        JSONObject o = mine(x -> "APPLY".equals(x.getString("state"))).get(0);
        View page = detail(list, pending(list), o).findViewById(android.R.id.content);
        JSONObject service = store().find("foundServices", "serviceId", o.getString("serviceId"));
        JSONObject shop = store().find("foundShops", "shopId", o.getString("shopId"));
        // The title changes to the order's state label once the detail has loaded, so it is waited
        // for before reading the other fields.
        waitFor(() -> "待使用".equals(FoundHands.text(page, R.id.common_title)));
        assertEquals(service.getString("name"), FoundHands.text(page, R.id.card_order_detail_title_tv));
        // 服务时间 shows the service's endTime, while 有效期至 shows the order's own dueTime.
        assertEquals("服务时间：" + service.getString("endTime"), FoundHands.text(page, R.id.card_order_detail_ponits_tv));
        assertEquals("有效期至：" + o.getString("dueTime"), FoundHands.text(page, R.id.card_order_detail_time_tv));
        assertEquals(shop.getString("name"), FoundHands.text(page, R.id.card_detail_info_title_tv));
        assertEquals(shop.getString("address"), FoundHands.text(page, R.id.card_detail_info_place_tv));
        assertTrue(FoundHands.text(page, R.id.card_detail_info_distance_tv).matches("\\d+\\.\\dKm"));
        assertEquals(o.getString("orderSn"), FoundHands.text(page, R.id.fount_order_sn_value));
        assertEquals(o.getString("orderTime"), FoundHands.text(page, R.id.fount_order_time_value));
        // The remaining-time text is filled later than the other fields, so only its 剩余时间 prefix
        // is waited for.
        waitFor(() -> FoundHands.text(page, R.id.card_detail_info_time_tv).startsWith("剩余时间："));
        // the price shows on 查看
        assertEquals(View.GONE, page.findViewById(R.id.fount_price_value).getVisibility());
        page.findViewById(R.id.fount_price_check).performClick();
        assertEquals(o.getString("price") + "积分", FoundHands.text(page, R.id.fount_price_value));

        // a used order: its time of use
        JSONObject used = mine(x -> "COMPLETE".equals(x.getString("state"))).get(0);
        // A used order is opened from the ended tab, since used orders are only listed there.
        View usedPage = detail(list, ended(list), used).findViewById(android.R.id.content);
        waitFor(() -> "已使用".equals(FoundHands.text(usedPage, R.id.common_title)));
        assertEquals(View.VISIBLE, usedPage.findViewById(R.id.rl_complete_time).getVisibility());
        assertEquals("使用时间", FoundHands.text(usedPage, R.id.fount_complete_time_label));
        assertEquals(used.getString("tradeTime"), FoundHands.text(usedPage, R.id.fount_complete_time_value));
        // A used order has no bottom options.
        assertEquals(View.GONE, usedPage.findViewById(R.id.rl_bottom_option).getVisibility());
    }

    @Test
    public void anOrderIsCancelledWithAReasonWhileUnused() throws Exception {
        FoundCardOrderListActivity list = orders();
        // Shop "4" is chosen so this order is not the one scanned later in this test, which uses
        // shop "1".
        JSONObject o = mine(x -> "APPLY".equals(x.getString("state")) && "4".equals(x.getString("shopId"))).get(0);
        FoundOrderDetailActivity detail = detail(list, pending(list), o);
        FoundOrderCancelActivity cancel = cancel(detail);
        RecyclerView reasons = cancel.findViewById(R.id.card_order_cancle_recy);
        // The reasons are fixed and listed in this order.
        assertEquals(Arrays.asList("重复下单或误下单", "不想买了", "其他原因"), column(reasons, R.id.reason_item_name_tv));
        // The reason is chosen by its check box inside the row, not by tapping the row.
        row(reasons, R.id.reason_item_name_tv, "不想买了").findViewById(R.id.reson_item_check).performClick();
        cancel.findViewById(R.id.card_order_next_tv).performClick();
        // The cancel screen closes once the backend has recorded the cancel.
        waitFor(cancel::isFinishing);
        assertEquals("CANCEL", order(o.getString("orderId")).getString("state"));
        assertEquals("不想买了", order(o.getString("orderId")).getString("cancelReason"));
        // the detail and the lists show it ended
        View page = detail.findViewById(android.R.id.content);
        // The detail page opened before cancelling refreshes on its own to 已结束 and hides its
        // bottom options.
        waitFor(() -> "已结束".equals(FoundHands.text(page, R.id.common_title)));
        assertEquals(View.GONE, page.findViewById(R.id.rl_bottom_option).getVisibility());
        String sn = "订单编号：" + o.getString("orderSn");
        waitFor(() -> column(ended(list), R.id.card_order_list_ordernum_tv).contains(sn));
        assertEquals("已结束", FoundHands.text(row(ended(list), R.id.card_order_list_ordernum_tv, sn), R.id.card_order_list_state_tv));

        // an order the shop uses meanwhile can no longer be cancelled
        JSONObject other = mine(x -> "APPLY".equals(x.getString("state")) && "1".equals(x.getString("shopId"))).get(0);
        // The cancel screen is opened while the order is still unused, and only then does the shop
        // use it.
        FoundOrderCancelActivity late = cancel(detail(list, pending(list), other));
        // The order's stored qrCode is still valid here, since no QR dialog replaced it for this
        // order.
        assertEquals(0, scannedOnShopPhone("1", other.getString("qrCode")).getIntValue("code"));
        late.findViewById(R.id.card_order_next_tv).performClick();
        // The submit is refused with a toast, and the order stays used rather than cancelled.
        waitFor(() -> "该订单不能取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("COMPLETE", order(other.getString("orderId")).getString("state"));
    }

    /** The member's orders, from the card list's 订单. */
    private static FoundCardOrderListActivity orders() {
        // Logs in first, so 订单 opens the order list instead of the login screen.
        logIn("13800000001", "abc123456");
        FoundCardActivity cards = FoundCatalogueTest.cardList();
        cards.findViewById(R.id.right_tv).performClick();
        return open(startedFrom(cards));
    }

    private static RecyclerView pending(FoundCardOrderListActivity list) {
        ((ViewPager) list.findViewById(R.id.card_order_list_viewpager)).setCurrentItem(0);
        // The tab's fragment is looked up after the page switch, and until waits for it to have a
        // view.
        return fragment(list, FoundCardOrderListWaitFragment.class).getView().findViewById(R.id.card_order_start_recy);
    }

    private static RecyclerView ended(FoundCardOrderListActivity list) {
        ((ViewPager) list.findViewById(R.id.card_order_list_viewpager)).setCurrentItem(1);
        return fragment(list, FoundCardOrderListEndFragment.class).getView().findViewById(R.id.card_order_end_recy);
    }

    private static FoundOrderDetailActivity detail(FoundCardOrderListActivity list, RecyclerView tab, JSONObject o) {
        // Rows are matched by their "订单编号：" text, the one column unique to each order.
        String sn = "订单编号：" + o.getString("orderSn");
        waitFor(() -> column(tab, R.id.card_order_list_ordernum_tv).contains(sn));
        tapRow(tab, R.id.card_order_list_ordernum_tv, sn);
        Intent next = startedFrom(list);
        // The detail intent carries the orderId under the "orderendetailid" extra.
        assertEquals(o.getString("orderId"), next.getStringExtra("orderendetailid"));
        return open(next);
    }

    private static FoundOrderCancelActivity cancel(FoundOrderDetailActivity detail) {
        View page = detail.findViewById(android.R.id.content);
        // Only an order still shown as 待使用 offers the cancel button, so the title is waited for
        // first.
        waitFor(() -> "待使用".equals(FoundHands.text(page, R.id.common_title)));
        page.findViewById(R.id.card_order_detail_cancle_tv).performClick();
        return open(startedFrom(detail));
    }

    /** Waits for the tab to list the member's orders that pass the test (newest first); they are returned. */
    private static List<JSONObject> assertRows(RecyclerView tab, Predicate<JSONObject> test) {
        // Polls, without failing, until the tab shows the expected numbers, then checks that the
        // list is non-empty and asserts the match.
        until(() -> column(tab, R.id.card_order_list_ordernum_tv).equals(sns(mine(test))));
        List<JSONObject> want = mine(test);
        assertTrue(!want.isEmpty());
        assertEquals(sns(want), column(tab, R.id.card_order_list_ordernum_tv));
        return want;
    }

    /** Member 1's orders of the talent card that pass the test, newest first. */
    private static List<JSONObject> mine(Predicate<JSONObject> test) {
        // Member "1"'s orders, newest first by a reversed string comparison of orderTime.
        return store().where("foundOrders", "memberId", "1").stream().filter(test)
                .sorted(Comparator.comparing((JSONObject o) -> o.getString("orderTime")).reversed()).collect(Collectors.toList());
    }

    private static List<String> sns(List<JSONObject> orders) {
        return orders.stream().map(o -> "订单编号：" + o.getString("orderSn")).collect(Collectors.toList());
    }

    private static String state(String state) {
        // COMPLETE reads 已完成 and CANCEL reads 已结束; any other state, null included, reads 已过期.
        return "COMPLETE".equals(state) ? "已完成" : "CANCEL".equals(state) ? "已结束" : "已过期";
    }
}
