/*
 * Tests the order component's screens without the main screen. Host holds the order tabs fragment
 * returned by the component call, and the tests read its lists, tap rows and buttons, and open
 * each started intent as the next screen with open. The detail helper taps the n-th row of a given
 * state, opens the detail it starts, and keeps that screen in the static lastDetail. Later
 * startedFrom(lastDetail) calls read that field, so each detail call must come before the taps on
 * its page. Expected texts, amounts and ORDERSTATE extras are the ones the backend's orders
 * produce. drain is called before taps whose started intent is read next.
 */
package com.valrorio.app.component.order;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.billy.cc.core.component.CC;
import com.valrorio.app.AppHost;
import com.valrorio.app.component.common.activity.CommonActivity;
import com.valrorio.app.component.common.dialog.PaySelectDialog;
import com.valrorio.app.component.order.activity.OrderBillCommonDetailActivity;
import com.valrorio.app.component.order.activity.OrderCancleReasonActivity;
import com.valrorio.app.component.order.activity.OrderDetailActivity;
import com.valrorio.app.component.order.activity.OrderDetailBillActivity;
import com.valrorio.app.component.order.activity.OrderLatelyActivity;
import com.valrorio.app.component.order.activity.OrderOutHouseActivity;
import com.valrorio.app.component.order.activity.OrderReckonActivity;
import com.valrorio.app.component.order.activity.OrderRenewalRentActivity;
import com.valrorio.app.component.order.fragment.OrderCompleteFragment;
import com.valrorio.app.component.order.fragment.OrderReckonHadFragment;
import com.valrorio.app.component.order.fragment.OrderReckonNoFragment;
import com.valrorio.app.component.order.fragment.OrderStartFragment;
import com.valrorio.app.module.framework.BaseFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import kankan.wheel.widget.WheelView;

import static com.valrorio.app.component.found.FoundHands.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The order component's screens (its data from its presenters), as they open one another. */
@RunWith(RobolectricTestRunner.class)
public class OrderScreensTest {
    /**
     * The title every order row carries; all nine rows of the first tab show it.
     */
    private static final String HOUSE = "独栋 糖果和公寓 闸弄口精品公寓 3室2厅";

    /** A screen that shows the order tabs as the main screen shows its tabs: the fragment from the component (CC getIndexOrder). */
    public static class Host extends CommonActivity {
        @Override
        public BaseFragment getFirstFragment() {
            // Takes the fragment carried under the key "getIndexOrder" in the call's result, so
            // setup builds the order tabs inside this screen.
            return CC.obtainBuilder("ComponentOrder").setActionName("getIndexOrder").build().call().getDataItem("getIndexOrder");
        }
    }

    /**
     * Runs once for the class; every test shares the backend.
     */
    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    @Test
    public void orderTabsListTheOrdersAndOpenTheirDetail() {
        // setup takes the activity through create, start and resume, so the tab fragments have
        // views before they are read.
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        RecyclerView going = fragment(host, OrderStartFragment.class).getView().findViewById(R.id.order_start_recy);
        // Nine rows in backend order. "正在入住" appears twice, which is why detail accepts an index
        // for the row.
        assertEquals(Arrays.asList("等待确认", "待签合同", "等待支付", "等待入住", "正在入住", "正在入住", "等待退房", "等待退款", "等待补交"),
                column(going, R.id.order_item_state_tv));
        assertEquals(Collections.nCopies(9, HOUSE), column(going, R.id.order_item_title_tv));
        assertEquals("订单编号:28176627", column(going, R.id.order_item_number_tv).get(0));
        ((ViewPager) host.findViewById(R.id.view_pager)).setCurrentItem(1);
        // The completed tab's fragment is read after its page is selected; the tests then switch
        // back to page 0.
        RecyclerView done = fragment(host, OrderCompleteFragment.class).getView().findViewById(R.id.order_complete_recy);
        assertEquals(Arrays.asList("交易成功", "交易失败"), column(done, R.id.order_item_state_tv));
        ((ViewPager) host.findViewById(R.id.view_pager)).setCurrentItem(0);

        // a row's buttons do what the detail's do: 申请退租 opens the refund detail of the row's state, 立即付款 the payment choices
        drain();
        // laidOut gives the rows their views first. The row's refund button sends ORDERSTATE 119,
        // the same value the detail's refund button sends for this state.
        row(laidOut(going), R.id.order_item_state_tv, "等待退款").findViewById(R.id.order_item_action_refund_tv).performClick();
        Intent refund = startedFrom(host);
        assertEquals(OrderBillCommonDetailActivity.class.getName(), refund.getComponent().getClassName());
        assertEquals(119, refund.getIntExtra("ORDERSTATE", 0));
        row(going, R.id.order_item_state_tv, "等待支付").findViewById(R.id.order_item_action_immediately_pay_tv).performClick();
        // until keeps running the looper until the pay-choice dialog fragment is attached.
        assertTrue(until(() -> fragment(host, PaySelectDialog.class)) != null);

        // a row opens its detail with the order's state: 等待支付 counts down and offers cancel, contract, phone and pay
        drain();
        tapRow(going, R.id.order_item_state_tv, "等待支付");
        Intent next = startedFrom(host);
        // The detail for a "等待支付" row receives ORDERSTATE 114.
        assertEquals(114, next.getIntExtra("ORDERSTATE", 0));
        OrderDetailActivity detail = open(next);
        View page = detail.findViewById(android.R.id.content);
        assertEquals("等待支付", text(page, R.id.order_detail_title_tip1_tv));
        assertEquals(HOUSE, text(page, R.id.order_detail_title_tv));
        // The countdown text is filled after a delay, so the test waits for it instead of reading
        // it at once.
        waitFor(() -> text(page, R.id.order_detail_title_tip2_tv).startsWith("剩余时间："));
        // Visibility of ten buttons in the order listed. Only cancel, view contract, phone and pay
        // are shown for this state.
        assertEquals(Arrays.asList(true, false, false, true, false, true, false, true, false, false), Arrays.asList(
                shown(page, R.id.order_detail_cancle_tv), shown(page, R.id.order_detail_out_tv), shown(page, R.id.order_detail_rent_tv),
                shown(page, R.id.order_detail_viewcontract_tv), shown(page, R.id.order_detail_invoice_tv), shown(page, R.id.order_detail_phone_tv),
                shown(page, R.id.order_detail_sign_contract_tv), shown(page, R.id.order_detail_immediately_pay_tv),
                shown(page, R.id.order_detail_refund_tv), shown(page, R.id.order_detail_bill_tv)));
        page.findViewById(R.id.order_detail_phone_tv).performClick();
        Intent dial = startedFrom(detail);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the order's phone number as a tel: URI and does not place a
        // call.
        assertEquals("tel:000-00000000", dial.getDataString());
        page.findViewById(R.id.order_detail_immediately_pay_tv).performClick();
        assertTrue(until(() -> fragment(detail, PaySelectDialog.class)) != null);

        // 待签合同: the contract to sign
        View sign = detail(host, going, "待签合同");
        sign.findViewById(R.id.order_detail_sign_contract_tv).performClick();
        // For this state the sign-contract button only shows a toast.
        assertEquals("签订合同", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anOrderIsCancelledOrMovedOutWithAReason() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        RecyclerView going = fragment(host, OrderStartFragment.class).getView().findViewById(R.id.order_start_recy);
        // The detail of the "等待确认" row; its cancel button starts the reason screen with ORDERSTATE
        // 112.
        View waiting = detail(host, going, "等待确认");
        waiting.findViewById(R.id.order_detail_cancle_tv).performClick();
        Intent next = startedFrom(lastDetail);
        assertEquals(OrderCancleReasonActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(112, next.getIntExtra("ORDERSTATE", 0));
        OrderCancleReasonActivity cancel = open(next);
        RecyclerView reasons = cancel.findViewById(R.id.order_cancle_reason_recy);
        assertEquals(Arrays.asList("房源已被出租", "房东不同意出租", "从其它渠道租房", "不想租了", "其它原因"), column(reasons, R.id.reason_item_name_tv));
        // One reason is ticked before submitting. confirm returns the dialog's question and taps
        // its confirm button, after which the "确认" toast appears.
        row(reasons, R.id.reason_item_name_tv, "不想租了").findViewById(R.id.reson_item_check).performClick();
        cancel.findViewById(R.id.order_cancle_reason_tv).performClick();
        assertEquals("确定要取消该订单？取消后不可恢复。", confirm());
        assertEquals("确认", ShadowToast.getTextOfLatestToast());

        // 等待入住: 申请出房
        View moving = detail(host, going, "等待入住");
        moving.findViewById(R.id.order_detail_out_tv).performClick();
        // The move-out screen reuses the reason list's ids and lists five reasons.
        OrderOutHouseActivity out = open(startedFrom(lastDetail));
        assertEquals(5, column(out.findViewById(R.id.order_cancle_reason_recy), R.id.reason_item_name_tv).size());
        out.findViewById(R.id.order_cancle_reason_tv).performClick();
        confirm();
        assertEquals("确认", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLeaseIsRenewedAndItsBillsShown() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        RecyclerView going = fragment(host, OrderStartFragment.class).getView().findViewById(R.id.order_start_recy);
        // 续租 (正在入住, bills paid): a start date from today on and a term of months
        View living = detail(host, going, "正在入住", 1);
        living.findViewById(R.id.order_detail_rent_tv).performClick();
        OrderRenewalRentActivity renew = open(startedFrom(lastDetail));
        View form = renew.findViewById(android.R.id.content);
        assertEquals(HOUSE, text(form, R.id.order_detail_title_tv));
        assertEquals("1900/月", text(form, R.id.order_detail_price_tv));
        form.findViewById(R.id.order_rent_date_lvt).performClick();
        // The date dialog is found by its tag in a child fragment manager. Completing it without
        // moving the wheels picks today, shown as yyyy-MM-dd.
        View date = until(() -> dialogView(renew, "takeDate"));
        date.findViewById(R.id.common_dialog_title_complete_btn).performClick();
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), contentOf(form, R.id.order_rent_date_lvt));
        form.findViewById(R.id.order_rent_time_lvt).performClick();
        View term = until(() -> wheelDialog(renew));
        ((WheelView) term.findViewById(R.id.common_dialog_single_wheel)).setCurrentItem(5);
        // Wheel item 5 is the sixth entry and reads "6月", so the entries count months from 1.
        term.findViewById(R.id.common_dialog_title_complete_btn).performClick();
        assertEquals("6月", contentOf(form, R.id.order_rent_time_lvt));
        form.findViewById(R.id.order_rent_confirm_tv).performClick();
        assertEquals("确认", ShadowToast.getTextOfLatestToast());

        // bills (正在入住, a bill to pay): 已出账 and 未出账
        View paying = detail(host, going, "正在入住", 0);
        paying.findViewById(R.id.order_detail_bill_rel).performClick();
        OrderReckonActivity bills = open(startedFrom(lastDetail));
        RecyclerView had = fragment(bills, OrderReckonHadFragment.class).getView().findViewById(R.id.order_reckon_had_recy);
        // laidOut creates the row views; without it the child count could stay 0.
        assertTrue(laidOut(had).getChildCount() > 0);
        ((ViewPager) bills.findViewById(R.id.view_pager)).setCurrentItem(1);
        // The unbilled page's pay button opens the pay-choice dialog like the other pay buttons
        // do.
        fragment(bills, OrderReckonNoFragment.class).getView().findViewById(R.id.order_reckon_no_pay_tv).performClick();
        assertTrue(until(() -> fragment(bills, PaySelectDialog.class)) != null);

        // 等待退款: the refund detail; 等待补交: the catch-up detail
        View refunding = detail(host, going, "等待退款");
        refunding.findViewById(R.id.order_detail_refund_tv).performClick();
        Intent next = startedFrom(lastDetail);
        // The refund button of "等待退款" sends ORDERSTATE 119, the same value the list row sends.
        assertEquals(119, next.getIntExtra("ORDERSTATE", 0));
        View refund = open(next).findViewById(android.R.id.content);
        assertEquals("退款明细", text(refund, R.id.common_title));
        assertEquals("应退金额", text(refund, R.id.billcommondetail_title_tv));
        assertEquals("¥1230", text(refund, R.id.billcommondetail_title_price_tv));
        refund.findViewById(R.id.order_billcommondetail_refund_tv).performClick();
        assertEquals("此明细的退款确认无误吗？", confirm());
        View catchUp = detail(host, going, "等待补交");
        // "等待补交" uses the same refund button id but opens the catch-up detail, with its own title
        // and amount.
        catchUp.findViewById(R.id.order_detail_refund_tv).performClick();
        View owed = open(startedFrom(lastDetail)).findViewById(android.R.id.content);
        assertEquals("补交明细", text(owed, R.id.common_title));
        assertEquals("¥100", text(owed, R.id.billcommondetail_title_price_tv));
    }

    @Test
    public void aBillIsPaidOrItsPaymentDelayed() {
        // Built directly; the page's amounts come from its own presenter.
        OrderDetailBillActivity bill = Robolectric.buildActivity(OrderDetailBillActivity.class).setup().get(); // nothing in the app opens it
        View page = bill.findViewById(android.R.id.content);
        assertEquals("账单", text(page, R.id.common_title));
        assertEquals("¥1230", text(page, R.id.order_bill_price_tv));
        assertEquals("已交房租：¥12300", text(page, R.id.order_bill_haspaid_tv));
        assertEquals("合计：3420", text(page, R.id.order_bill_total_tv));
        page.findViewById(R.id.order_bill_pay_tv).performClick();
        assertTrue(until(() -> fragment(bill, PaySelectDialog.class)) != null);
        // drain comes before the next tap so the late-payment screen's intent is the one read.
        drain();
        page.findViewById(R.id.order_bill_lately_tv).performClick();
        OrderLatelyActivity late = open(startedFrom(bill));
        assertEquals("延迟交租", text(late.findViewById(android.R.id.content), R.id.common_title));
    }

    /**
     * The detail screen opened by the most recent detail call. It is static so the helper can set
     * it and the tests can read it.
     */
    private static OrderDetailActivity lastDetail;

    /** Taps the list's row of that state (the n-th of that state) and opens its detail; its page. */
    private static View detail(Host host, RecyclerView list, String state, int... nth) {
        // The list is laid out first so getChildCount and getChildAt see every row.
        laidOut(list);
        int seen = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            // seen++ compares the count of earlier matches, so with nth {1} the first match gives
            // 0 and is skipped, and the second gives 1 and is tapped. Without nth, the first match
            // wins.
            if (state.equals(text(list.getChildAt(i), R.id.order_item_state_tv)) && seen++ == (nth.length > 0 ? nth[0] : 0)) {
                drain();
                list.getChildAt(i).performClick();
                lastDetail = open(startedFrom(host));
                return lastDetail.findViewById(android.R.id.content);
            }
        }
        // Reached when fewer rows have that state than nth asks for.
        throw new AssertionError("no order " + state);
    }

    private static boolean shown(View page, int id) {
        // Counts only VISIBLE; INVISIBLE and GONE both give false.
        return page.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The confirm dialog's text; taps its 确定. */
    private static String confirm() {
        // Polls for the latest dialog, then reads the content text from the root of the dialog's
        // view tree.
        Dialog dialog = until(ShadowDialog::getLatestDialog);
        String content = text(dialog.findViewById(R.id.dialog_alert_content_text).getRootView(), R.id.dialog_alert_content_text);
        dialog.findViewById(R.id.dialog_alert_btn_right).performClick();
        return content;
    }

    /**
     * Searches each top fragment's child fragment manager for the tag. It returns null until the
     * dialog has a view, which keeps until polling.
     */
    private static View dialogView(OrderRenewalRentActivity screen, String tag) {
        for (android.support.v4.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            DialogFragment d = (DialogFragment) f.getChildFragmentManager().findFragmentByTag(tag);
            if (d != null && d.getView() != null) return d.getView();
        }
        return null;
    }

    private static View wheelDialog(OrderRenewalRentActivity screen) {
        com.valrorio.app.component.common.utils.wheel.SingleWheelDialog<?> d = fragment(screen, com.valrorio.app.component.common.utils.wheel.SingleWheelDialog.class);
        // Null while the wheel dialog is not attached, so until keeps waiting for it.
        return d == null ? null : d.getView();
    }

    private static String contentOf(View form, int lineId) {
        // LineViewText keeps its value in a separate content view, so the label is left out of the
        // text read.
        return ((com.valrorio.app.component.common.view.LineViewText) form.findViewById(lineId)).getContentTextView().getText().toString();
    }
}
