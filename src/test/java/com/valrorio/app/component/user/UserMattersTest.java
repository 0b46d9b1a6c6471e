/*
 * Robolectric tests of the user component's application hub for three kinds of application, all
 * run against one backend started for the class. Each test logs in, opens the hub on one kind,
 * waits for a row in that tab's list, and opens the row's detail through a component call. It taps
 * buttons in the detail's button list, answers the confirmation dialog, and checks both the toast
 * and the field the backend stored. It then logs in as a second account, reapplies for a rejected
 * application, and expects the house component's form to start. member must come before hub,
 * because the hub's list loads under whichever account is logged in.
 */
package com.valrorio.app.component.user;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.billy.cc.core.component.CC;
import com.valrorio.app.AppHost;
import com.valrorio.app.component.common.view.LineViewEdit;
import com.valrorio.app.component.house.activity.HouseAllowanceApplyActivity;
import com.valrorio.app.component.house.activity.HouseSubsidiesApplyActivity;
import com.valrorio.app.component.house.activity.HouseTalentApplyActivity;
import com.valrorio.app.component.user.activity.MyApplyActivity;
import com.valrorio.app.component.user.activity.applyAcivity.UserAllowanceApplyDetailActivity;
import com.valrorio.app.component.user.activity.applyAcivity.UserSubsidiesAdditionalInfoActivity;
import com.valrorio.app.component.user.activity.applyAcivity.UserSubsidiesApplyDetailActivity;
import com.valrorio.app.component.user.activity.applyAcivity.UserTalentApplyDetailActivity;
import com.valrorio.app.component.user.fragment.UserAllowanceApplyFragment;
import com.valrorio.app.component.user.fragment.UserSubsidiesApplyFragment;
import com.valrorio.app.component.user.fragment.UserTalentApplyFragment;
import com.valrorio.app.component.user.fragment.applyfragment.UserApplyAttachmentFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static com.valrorio.app.component.user.UserScreens.find;
import static com.valrorio.app.component.user.UserScreens.texts;
import static com.valrorio.app.component.user.UserScreens.toasted;
import static com.valrorio.app.component.user.UserScreens.until;
import static com.valrorio.app.component.user.UserListHands.answer;
import static com.valrorio.app.component.user.UserListHands.holds;
import static com.valrorio.app.component.user.UserListHands.member;
import static com.valrorio.app.component.user.UserListHands.opened;
import static com.valrorio.app.component.user.UserListHands.press;
import static com.valrorio.app.component.user.UserListHands.row;
import static com.valrorio.app.component.user.UserListHands.shows;
import static com.valrorio.app.component.user.UserListHands.store;
import static com.valrorio.app.component.user.UserListHands.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Talent-identification, rental-subsidy and living-allowance applications: lists, details, cancel, reapply, supplement, attachments. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class UserMattersTest {
    /**
     * Runs once before any test, so all four tests share the backend and the store that
     * UserListHands reads and writes.
     */
    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    private static MyApplyActivity hub(String type) {
        // The type query value ("talent", "subsidies" or "allowance") picks the kind of
        // application. setup() takes the screen through create, start and resume before its list
        // requests are answered.
        return Robolectric.buildActivity(MyApplyActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("talenthome://apply/myapply?type=" + type))).setup().get();
    }

    private static RecyclerView list(MyApplyActivity hub, Class<? extends Fragment> tab, int id) {
        // find idles the main looper and fails if the tab's fragment is absent; the list is looked
        // up in that fragment's root view.
        RecyclerView list = find(hub, tab).getView().findViewById(id);
        // Fails the test if no row has been laid out within about 20 s, so a failed list request
        // shows up here rather than later.
        assertTrue(until(() -> list.getChildCount() > 0));
        return list;
    }

    /** A detail as push messages open it (CC applyTalentDetail, applySubsidiesDetail, applyAllowanceDetail). */
    private static <T extends Activity> T detail(Activity from, String action, String matterId, Class<T> cls) {
        // Opens the detail the way a push message does, with the hub as context, so the start is
        // recorded on the hub for opened to follow.
        CC.obtainBuilder("ComponentUser").setContext(from).setActionName(action).addParam("matterId", matterId).build().call();
        return opened(from, cls);
    }

    @Test
    public void talentIdentifications() {
        // In each test the first account is expected to own the applications under review, and the
        // second account a rejected one.
        member("13800000047");
        MyApplyActivity hub = hub("talent");
        View row = row(list(hub, UserTalentApplyFragment.class, R.id.rec_talent_apply), "申请编号：RC202612018021");
        assertTrue(holds(row, "查看申请"));
        assertTrue(texts(row).containsAll(java.util.List.of("审核中", "姓名：卫七", "认定级别：F类人才")));

        // The matterId 8021 is the key the backend stores this row under, as the check at the end
        // of this block reads the same id.
        UserTalentApplyDetailActivity detail = detail(hub, "applyTalentDetail", "8021", UserTalentApplyDetailActivity.class);
        assertTrue(shows(detail, "申请编号：RC202612018021") && shows(detail, "男"));
        RecyclerView buttons = detail.findViewById(R.id.rec_btn);
        // press idles the main looper after the tap, so the attachment fragment is already added
        // when find looks for it.
        press(buttons, "附件");
        UserApplyAttachmentFragment files = find(detail, UserApplyAttachmentFragment.class);
        assertTrue(shows(detail, "F类人才认定附件"));
        // The attachment list fills in after its request is answered; the message prints the texts
        // that were seen if the wait times out.
        assertTrue(texts(files.getView()).toString(), until(() -> texts(files.getView()).stream().anyMatch(t -> t.startsWith("身份证"))));
        // Back leaves the attachment view, so the detail's own buttons can be tapped again.
        detail.onBackPressed();
        press(buttons, "取消申请");
        // In this confirmation dialog the negative button carries out the cancel, as the success
        // toast that follows shows.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(toasted("取消成功"));
        // Checks that the backend recorded the cancel, and not only that the app showed a toast.
        assertEquals("cancel", stored("talentApplies", "matterId", "8021", "state"));

        // a rejected one is made again through the house component's form
        member("13800000048");
        // A new hub is built after the second login so its list loads under the new account.
        MyApplyActivity other = hub("talent");
        // The reapply button is in the row's own button list (rec_btn inside the row), not in a
        // detail screen.
        press(row(list(other, UserTalentApplyFragment.class, R.id.rec_talent_apply), "审核不通过").findViewById(R.id.rec_btn), "重新申请");
        // follow asserts that the next started screen is exactly this house form class.
        opened(other, HouseTalentApplyActivity.class);
    }

    @Test
    public void rentalSubsidies() {
        member("13800000047");
        MyApplyActivity hub = hub("subsidies");
        RecyclerView list = list(hub, UserSubsidiesApplyFragment.class, R.id.rv_apply);
        assertTrue(holds(row(list, "申请编号：ZB202611208122"), "查看申请"));
        assertFalse(texts(row(list, "申请编号：ZB202611208122")).contains("补充资料"));

        // accepted meanwhile: the cancel is refused and says so
        UserSubsidiesApplyDetailActivity detail = detail(hub, "applySubsidiesDetail", "8122", UserSubsidiesApplyDetailActivity.class);
        RecyclerView buttons = detail.findViewById(R.id.rec_btn);
        // Waits until the detail shows its cancel button, so the stored state is changed only
        // after the detail has loaded.
        row(buttons, "取消申请");
        // store throws if no stored row matches, because find's result is used without a null
        // check.
        store("subsidyApplies", "matterId", "8122", "state", "checking");
        press(buttons, "取消申请");
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(toasted("该申请已受理，不能取消"));
        // A refused cancel leaves the detail open.
        assertFalse(detail.isFinishing());
        // With the same detail and button, "processing" lets the cancel succeed, so the outcome
        // follows the state stored when the button is tapped.
        store("subsidyApplies", "matterId", "8122", "state", "processing");
        press(buttons, "取消申请");
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(toasted("取消成功"));
        assertEquals("cancel", stored("subsidyApplies", "matterId", "8122", "state"));

        member("13800000048");
        MyApplyActivity other = hub("subsidies");
        press(row(list(other, UserSubsidiesApplyFragment.class, R.id.rv_apply), "审核不通过").findViewById(R.id.rec_btn), "重新申请");
        opened(other, HouseSubsidiesApplyActivity.class);
    }

    @Test
    public void supplementSubsidyMaterials() {
        member("13800000047");
        assertTrue(holds(row(list(hub("subsidies"), UserSubsidiesApplyFragment.class, R.id.rv_apply), "申请编号：ZB202612028121"), "补充资料"));
        // A fresh hub is used as the context, since only the component call needs one here.
        UserSubsidiesApplyDetailActivity detail = detail(hub("subsidies"), "applySubsidiesDetail", "8121", UserSubsidiesApplyDetailActivity.class);
        press(detail.findViewById(R.id.rec_btn), "补充资料");
        UserSubsidiesAdditionalInfoActivity more = opened(detail, UserSubsidiesAdditionalInfoActivity.class);
        assertTrue(shows(more, "上传租房协议及资料"));
        assertTrue(shows(more, "租赁合同"));
        LineViewEdit rent = more.findViewById(R.id.lvt_monthly_rent), card = more.findViewById(R.id.lvt_bank_card_number);
        // An empty rent is submitted first to reach the form's validation toast.
        rent.setText("");
        more.findViewById(R.id.tv_submit).performClick();
        assertTrue(toasted("请填写每月房租金额"));
        rent.setText("2500");
        card.setText("6222020200998877665");
        more.findViewById(R.id.tv_submit).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast(), toasted("提交成功"));
        // The 2500 typed in is stored as 250000, 100 times the entered value.
        assertEquals("250000", stored("subsidyApplies", "matterId", "8121", "rentAmount"));
        // After a successful submit, the stored row no longer allows a supplement.
        assertEquals("no", stored("subsidyApplies", "matterId", "8121", "canSupplement"));
        // asked no more: the list no longer offers it
        RecyclerView list = list(hub("subsidies"), UserSubsidiesApplyFragment.class, R.id.rv_apply);
        assertFalse(texts(row(list, "申请编号：ZB202612028121")).contains("补充资料"));
    }

    @Test
    public void livingAllowances() {
        member("13800000047");
        MyApplyActivity hub = hub("allowance");
        // holds waits for the under-review text, because the row's inner views are laid out after
        // the row itself.
        assertTrue(holds(row(list(hub, UserAllowanceApplyFragment.class, R.id.rv_apply), "申请编号：SJ202612038221"), "审核中"));
        UserAllowanceApplyDetailActivity detail = detail(hub, "applyAllowanceDetail", "8221", UserAllowanceApplyDetailActivity.class);
        assertTrue(shows(detail, "申请编号：SJ202612038221"));
        RecyclerView buttons = detail.findViewById(R.id.rec_btn);
        press(buttons, "附件");
        // Only the allowance attachment title is checked, not its file list.
        assertTrue(shows(detail, "生活津贴附件"));
        detail.onBackPressed();
        press(buttons, "取消申请");
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(toasted("取消成功"));
        assertEquals("cancel", stored("allowanceApplies", "matterId", "8221", "state"));

        member("13800000048");
        MyApplyActivity other = hub("allowance");
        press(row(list(other, UserAllowanceApplyFragment.class, R.id.rv_apply), "审核不通过").findViewById(R.id.rec_btn), "重新申请");
        opened(other, HouseAllowanceApplyActivity.class);
    }
}
