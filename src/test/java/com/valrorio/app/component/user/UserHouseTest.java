/*
 * Walks a member through the housing-application screens under Robolectric, against a backend
 * started once for the class and a tall window so more rows lay out at once. Each test logs in its
 * own member with member(), so the seeded applications it reads or changes belong to no other
 * test. Screens are reached by deep link, CC applyDetail or a tap and then followed with follow or
 * opened; results are checked in shown texts, view visibility, and the Store rows through stored
 * and latest. Where a state changes (cancel, give up, booking, checkout, renewal), the test checks
 * both the screen and the stored row, often by reopening the detail to see the new state.
 */
package com.valrorio.app.component.user;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.billy.cc.core.component.CC;
import com.valrorio.app.AppHost;
import com.valrorio.app.component.common.dialog.wheel.TakeMakingRoomDialog;
import com.valrorio.app.component.common.utils.StorageHelper;
import com.valrorio.app.component.common.view.LineViewText;
import com.valrorio.app.component.house.activity.HouseApplyActivity;
import com.valrorio.app.component.house.activity.HouseSendMeailActivity;
import com.valrorio.app.component.user.activity.MyApplyActivity;
import com.valrorio.app.component.user.activity.applyAcivity.UserApplyDetaiActivity;
import com.valrorio.app.component.user.activity.applyAcivity.UserApplyRentInfoActivity;
import com.valrorio.app.component.user.activity.applyAcivity.UserApplyRentLicensesActivity;
import com.valrorio.app.component.user.activity.applyAcivity.UserApplySurrenderTenancyActivity;
import com.valrorio.app.component.user.activity.applyAcivity.UserCheckDetailsActivity;
import com.valrorio.app.component.user.activity.applyAcivity.UserRentDetailActivity;
import com.valrorio.app.component.user.fragment.UserMyApplyFragment;
import com.valrorio.app.component.user.fragment.applyfragment.UserApplyDetailFragment;

import org.junit.BeforeClass;
import stubserver.Backend;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static com.valrorio.app.component.user.UserScreens.find;
import static com.valrorio.app.component.user.UserScreens.follow;
import static com.valrorio.app.component.user.UserScreens.texts;
import static com.valrorio.app.component.user.UserScreens.toasted;
import static com.valrorio.app.component.user.UserScreens.until;
import static com.valrorio.app.component.user.UserListHands.answer;
import static com.valrorio.app.component.user.UserListHands.member;
import static com.valrorio.app.component.user.UserListHands.opened;
import static com.valrorio.app.component.user.UserListHands.pause;
import static com.valrorio.app.component.user.UserListHands.press;
import static com.valrorio.app.component.user.UserListHands.row;
import static com.valrorio.app.component.user.UserListHands.rows;
import static com.valrorio.app.component.user.UserListHands.shows;
import static com.valrorio.app.component.user.UserListHands.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The applications hub, my housing applications, their detail and state actions, rental records, voucher, checkout. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class UserHouseTest {
    /**
     * Runs once before any test; the stored and latest helpers and the direct Store edits need the
     * backend running.
     */
    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    /** The hub as the house flows open it (talenthome://apply/myapply). */
    private static MyApplyActivity hub() {
        // A VIEW intent with the myapply deep link and an empty type parameter, the way the house
        // flows reach the hub.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("talenthome://apply/myapply?type="));
        return Robolectric.buildActivity(MyApplyActivity.class, link).setup().get();
    }

    private static RecyclerView applies(MyApplyActivity hub) {
        // The list belongs to the UserMyApplyFragment inside the hub, not to the hub's own layout.
        RecyclerView list = find(hub, UserMyApplyFragment.class).getView().findViewById(R.id.rv_apply);
        // Waits for the first row; if it never comes, the failure message shows the screen's
        // latest toast.
        assertTrue("rows (last toast: " + ShadowToast.getTextOfLatestToast() + ")", until(() -> list.getChildCount() > 0));
        return list;
    }

    /** The detail as push messages open it (CC applyDetail). */
    private static UserApplyDetaiActivity detail(FragmentActivity from, String applyId) {
        // applyDetail needs applyId, houseId (empty here) and villageName; follow then opens the
        // UserApplyDetaiActivity started from the given screen.
        CC.obtainBuilder("ComponentUser").setContext(from).setActionName("applyDetail").addParam("applyId", applyId)
                .addParam("houseId", "").addParam("villageName", "武林人才公寓").build().call();
        return follow(from, UserApplyDetaiActivity.class).get();
    }

    @Test
    public void hubAndHousingList() {
        member("13800000041");
        // Resetting the stored flag to empty makes the guide overlay show on this visit.
        StorageHelper.Companion.saveOpenApplyList("");
        MyApplyActivity hub = hub();
        View guide = hub.findViewById(R.id.ll_guide_page);
        assertEquals(View.VISIBLE, guide.getVisibility());
        hub.findViewById(R.id.image_know).performClick();
        assertEquals(View.GONE, guide.getVisibility());
        // Dismissing the guide stores "yes", so the overlay is not shown on later visits.
        assertEquals("yes", StorageHelper.Companion.getOpenApplyList()); // shown once only
        assertTrue(texts(hub.findViewById(R.id.magic_apply)).containsAll(java.util.List.of("申请人才房", "租房补贴", "生活津贴", "F类人才认定")));

        RecyclerView list = applies(hub);
        // Member 41 has three applications.
        assertTrue(until(() -> list.getChildCount() == 3));
        // newest first, each with its state, the taken house and its size
        assertEquals("已选房", texts(list.getChildAt(0).findViewById(R.id.tv_state)).get(0));
        assertEquals("审核失败", texts(list.getChildAt(1).findViewById(R.id.tv_state)).get(0));
        assertEquals("已退房", texts(list.getChildAt(2).findViewById(R.id.tv_state)).get(0));
        assertTrue(rows(list), texts(list.getChildAt(0)).containsAll(java.util.List.of("武林人才公寓2幢801", "2000元/月", "整租/2室1卫/70m²", "整租", "近地铁")));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.tv_rent_licenses).getVisibility());
        // the failed one can't be made again while the member rents
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.tv_reapply).getVisibility());
        // its detail says who turned it down and why
        list.getChildAt(1).findViewById(R.id.tv_detail).performClick();
        // The failed application's detail names the reviewer and the reason.
        UserApplyDetaiActivity failed = follow(hub, UserApplyDetaiActivity.class).get();
        assertTrue(shows(failed, "审核失败原因：社保缴纳月数不足") && shows(failed, "审核人：区住房保障中心+张敏"));

        list.getChildAt(0).findViewById(R.id.tv_email).performClick();
        // The newest row is application 9101, and its email action passes that applyId on.
        assertEquals("9101", follow(hub, HouseSendMeailActivity.class).get().getIntent().getStringExtra("applyId"));
        list.getChildAt(0).findViewById(R.id.tv_rent_licenses).performClick();
        UserApplyRentLicensesActivity voucher = follow(hub, UserApplyRentLicensesActivity.class).get();
        assertTrue(shows(voucher, "租房凭证"));
        // tv_content on the hub opens the rental records screen.
        hub.findViewById(R.id.tv_content).performClick();
        follow(hub, UserApplyRentInfoActivity.class);
    }

    @Test
    public void rentalRecordsAndCheckoutDetails() {
        member("13800000041");
        // Built directly with no extras; the records are those of member 41, logged in just
        // before.
        UserApplyRentInfoActivity records = Robolectric.buildActivity(UserApplyRentInfoActivity.class).setup().get();
        RecyclerView list = records.findViewById(R.id.rv_apply);
        // Rows are found by their state text, so the check does not depend on row order.
        View renting = row(list, "租住中"), left = row(list, "已退房");
        assertTrue(rows(list), texts(renting).containsAll(java.util.List.of("选房时间：2026-06-20 15:00:00", "武林人才公寓2幢房号（801）", "70㎡", "2026-07-01至2027-06-30")));
        // The current tenancy shows no button bar; the ended one has it, with the checkout details
        // button used below.
        assertEquals(View.GONE, renting.findViewById(R.id.ll_btn).getVisibility());
        assertEquals(View.VISIBLE, left.findViewById(R.id.ll_btn).getVisibility());

        // a record's detail, then the checkout details of the one left
        ((RecyclerView) renting.findViewById(R.id.rec_rent_info)).getChildAt(0).performClick();
        // A tap on the record's first inner row opens its detail.
        UserRentDetailActivity detail = follow(records, UserRentDetailActivity.class).get();
        assertTrue(shows(detail, "已选：体育场路318号武林人才公寓2幢801"));
        assertTrue(shows(detail, "租住中"));
        left.findViewById(R.id.tv_check_details).performClick();
        UserCheckDetailsActivity check = follow(records, UserCheckDetailsActivity.class).get();
        assertTrue(shows(check, "工作调动到外地，需要提前办理退房手续。"));
        assertTrue(shows(check, "商家同意退房。房屋检查完好，同意退房"));
    }

    @Test
    public void cancelThenReapply() {
        // Member 42's application 9111 is still waiting for review.
        member("13800000042");
        MyApplyActivity hub = hub();
        UserApplyDetaiActivity detail = detail(hub, "9111");
        assertTrue(shows(detail, "您的申请已提交，请耐心等待审核结果！"));
        press(detail.findViewById(R.id.rec_btn1), "取消申请");
        // The cancel dialog is confirmed with its neutral button.
        answer(DialogInterface.BUTTON_NEUTRAL);
        assertTrue(toasted("取消成功"));
        assertEquals("cancel", stored("houseApplies", "applyId", "9111", "state"));

        // A new hub loads the list again, so the row now shows the cancelled state and its reapply
        // button.
        MyApplyActivity mine = hub();
        RecyclerView list = applies(mine);
        assertTrue(until(() -> texts(list).contains("已取消")));
        View reapply = list.getChildAt(0).findViewById(R.id.tv_reapply);
        assertEquals(View.VISIBLE, reapply.getVisibility());
        reapply.performClick();
        // the form opens on a new draft made from the cancelled application
        HouseApplyActivity form = opened(mine, HouseApplyActivity.class);
        assertFalse(form.isFinishing());
        // Reapplying stores a new draft for member 42 rather than changing 9111; latest reads the
        // newest such row.
        assertEquals("draft", UserListHands.latest("houseApplies", "memberId", "42", "state"));
    }

    @Test
    public void giveUpNeedsARemark() {
        // Member 43's application 9121 has been approved.
        member("13800000043");
        // approved: the row offers the room choice
        MyApplyActivity hub = hub();
        View choose = applies(hub).getChildAt(0).findViewById(R.id.tv_choose_room);
        assertEquals(View.VISIBLE, choose.getVisibility());
        choose.performClick();
        // Choosing a room starts the SELECT_HOUSE action with the application's id, not a named
        // activity.
        Intent select = org.robolectric.Shadows.shadowOf(hub).getNextStartedActivity();
        assertEquals("com.valrorio.action.SELECT_HOUSE", select.getAction());
        assertEquals("9121", select.getStringExtra("applyId"));

        UserApplyDetaiActivity detail = detail(hub, "9121");
        assertTrue(shows(detail, "近期会有商家通知您选房，请耐心等待。"));
        press(detail.findViewById(R.id.rec_btn1), "放弃本次申请");
        answer(DialogInterface.BUTTON_NEUTRAL);
        detail.findViewById(R.id.tv_abandon).performClick();
        // Giving up with an empty remark is refused with this toast.
        assertTrue(toasted("请填写备注"));
        ((EditText) detail.findViewById(R.id.et_abandon_content)).setText("已在别处购房");
        // Leaves more than a second between the two taps on tv_abandon.
        pause(1100);
        detail.findViewById(R.id.tv_abandon).performClick();
        assertTrue(shows(detail, "已放弃"));
        // Once given up, the remark panel is hidden and the remark is stored on 9121.
        assertEquals(View.GONE, detail.findViewById(R.id.layout_abandon).getVisibility());
        assertEquals("已在别处购房", stored("houseApplies", "applyId", "9121", "giveUpRemarks"));
    }

    @Test
    public void bookHandoverAndRenew() {
        // Member 44's application 9131 offers a handover booking and a renewal.
        member("13800000044");
        UserApplyDetaiActivity detail = detail(hub(), "9131");
        RecyclerView buttons = detail.findViewById(R.id.rec_btn);
        press(buttons, "预约交房");
        // the handover slots' picker: its first slot taken
        UserApplyDetailFragment screen = find(detail, UserApplyDetailFragment.class);
        // The slot picker is a child fragment of UserApplyDetailFragment; the wait ends once it
        // exists and has a view.
        assertTrue(until(() -> screen.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof TakeMakingRoomDialog && f.getView() != null)));
        // Pressing complete without moving the wheel takes the first slot, stored below as T1.
        screen.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof TakeMakingRoomDialog).findFirst().get().getView()
                .findViewById(com.valrorio.app.component.common.R.id.common_dialog_title_complete_btn).performClick();
        // booked: the booking shows instead of the offer
        row(buttons, "预约交房信息");
        // The booking is stored against 9131 with slot T1, and the button list drops the booking
        // offer.
        assertEquals("T1", stored("deliverBookings", "applyId", "9131", "timeConfigId"));
        assertFalse(rows(buttons), texts(buttons).contains("预约交房"));

        press(buttons, "发起续租");
        HouseApplyActivity form = opened(detail, HouseApplyActivity.class);
        // The renewal opens the application form in relet mode.
        assertEquals("relet", form.getIntent().getStringExtra("type"));
        // Renewal stores a new application whose originalApplyId is 9131.
        assertEquals("9131", stored("houseApplies", "originalApplyId", "9131", "originalApplyId"));
    }

    @Test
    public void requestCheckout() {
        // Member 45's application 9141 is a tenancy that can be ended.
        member("13800000045");
        UserApplyDetaiActivity detail = detail(hub(), "9141");
        press(detail.findViewById(R.id.rec_btn), "发起退房");
        UserApplySurrenderTenancyActivity checkout = opened(detail, UserApplySurrenderTenancyActivity.class);
        LineViewText date = checkout.findViewById(R.id.lvt_tenancy);
        View next = checkout.findViewById(R.id.tv_next_step);
        next.performClick();
        // With no date chosen the next step is refused.
        assertTrue(ShadowToast.getTextOfLatestToast(), toasted("请选择退租时间！"));
        // The date is written straight into the field's text, so the check reads the shown text
        // and no picker is needed.
        date.getContentTextView().setText("2027-03-31");
        ((EditText) checkout.findViewById(R.id.et_cause)).setText("换工作了");
        pause(1100);
        next.performClick();
        // "换工作了" is four characters, under the ten the reason needs.
        assertTrue(toasted("请填写至少10个字的退房原因。"));
        ((EditText) checkout.findViewById(R.id.et_cause)).setText("单位搬迁到外地，需要在三月底前退房。");
        pause(1100);
        next.performClick();
        // A long enough reason brings up the confirm dialog, accepted with its neutral button.
        android.support.v7.app.AlertDialog confirm = (android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        assertTrue(toasted("退租成功"));
        assertEquals("2027-03-31", stored("evictions", "applyId", "9141", "evictionTime"));

        // A fresh detail of 9141 shows the pending checkout.
        UserApplyDetaiActivity again = detail(hub(), "9141");
        assertTrue(shows(again, "您的退租申请已提交，请耐心等待处理结果！"));
        assertTrue(shows(again, "退房审核中"));
    }

    @Test
    public void renewalKeepsHouseOrRequeues() {
        // The end date is computed when the test runs and written onto 9151, the current lease, so
        // the renewal on 9152 always has a deadline a month ahead.
        java.time.LocalDate end = java.time.LocalDate.now().plusMonths(1);
        Backend.started.store().find("houseApplies", "applyId", "9151").put("rentEndTime", end.toString());
        member("13800000046");
        UserApplyDetaiActivity detail = detail(hub(), "9152");
        // The message on 9152 quotes 9151's end date as the deadline.
        assertTrue(shows(detail, "恭喜您！您申请的续租租房信息已经通过申请，请于" + end + "之前进行在线选房，逾期将进行排队，请及时处理。"));
        RecyclerView buttons = detail.findViewById(R.id.rec_btn);
        press(buttons, "续租选房");
        // tv_choose_room in the choice dialog puts the member back in the queue.
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_choose_room).performClick();
        assertTrue(toasted("重新排队成功"));
        // The queue message is matched by its prefix only, as the count of members ahead can vary.
        assertTrue(until(() -> texts(detail.getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith("您的申请正在排队，前面还有"))));

        press(buttons, "续租选房");
        android.app.AlertDialog choice = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        // Once requeued, the second dialog hides the requeue option; tv_already_lived keeps the
        // current house.
        assertEquals(View.GONE, choice.findViewById(R.id.tv_choose_room).getVisibility());
        choice.findViewById(R.id.tv_already_lived).performClick();
        assertTrue(toasted("选原房源成功"));
        assertTrue(shows(detail, "已选：体育场路318号武林人才公寓2幢702"));
        // Keeping the house starts the new lease on the day after the old one ends.
        assertEquals(end.plusDays(1).toString(), stored("houseApplies", "applyId", "9152", "rentStartTime"));
    }

    @Test
    public void chooseAnotherRoomBeforeTheLease() {
        // A start six months ahead and an end a year after it mean the lease has not begun, which
        // is when choosing another room is offered.
        java.time.LocalDate start = java.time.LocalDate.now().plusMonths(6);
        Backend.started.store().find("houseApplies", "applyId", "9161").fluentPut("rentStartTime", start.toString()).put("rentEndTime", start.plusYears(1).toString());
        member("13800000049");
        UserApplyDetaiActivity detail = detail(hub(), "9161");
        press(detail.findViewById(R.id.rec_btn), "重新选房");
        answer(DialogInterface.BUTTON_NEUTRAL);
        // Waits for the selection intent, since it is started only after the confirmation is
        // handled.
        assertTrue(until(() -> org.robolectric.Shadows.shadowOf(detail).peekNextStartedActivity() != null));
        Intent select = org.robolectric.Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals("com.valrorio.action.SELECT_HOUSE", select.getAction());
        assertEquals("9161", select.getStringExtra("applyId"));
        // The application goes back to passed, and a freshly opened detail shows it waiting for a
        // room choice.
        assertEquals("passed", stored("houseApplies", "applyId", "9161", "state"));
        assertTrue(shows(detail(hub(), "9161"), "待选房"));
    }
}
