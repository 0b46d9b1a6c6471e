/*
 * Checks the policy-application hub, HouseApply with its HouseApplyFragment, for two members. For
 * a member with no applications under way, the message icon settles on its read drawable. Each of
 * that member's four buttons is then followed through its dialogs, found by title and answered by
 * button text, to the activity the hub starts; that activity is opened to assert its type or its
 * prefilled fields. For a member with applications under way, each button yields a refusal toast,
 * the rental subsidy only after its identification question, and the hub starts no activity.
 */
package com.valrorio.app.component.house.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.valrorio.app.AppHost;
import com.valrorio.app.component.common.view.LineViewText;
import com.valrorio.app.component.house.R;
import com.valrorio.app.component.house.activity.HouseAllowanceApplyActivity;
import com.valrorio.app.component.house.activity.HouseApply;
import com.valrorio.app.component.house.activity.HouseApplyActivity;
import com.valrorio.app.component.house.activity.HouseFutureActivity;
import com.valrorio.app.component.house.activity.HouseSubsidiesApplyActivity;
import com.valrorio.app.component.house.activity.HouseTalentApplyActivity;
import com.valrorio.app.component.house.fragment.applyFragment.HouseApplyInfoOneFragment;
import com.valrorio.app.component.house.fragment.applyFragment.periodRoomInformation.HouseNewFutureFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.valrorio.app.component.house.HouseApplyHands.dialogWith;
import static com.valrorio.app.component.house.HouseApplyHands.logIn;
import static com.valrorio.app.component.house.HouseApplyHands.open;
import static com.valrorio.app.component.house.HouseApplyHands.screen;
import static com.valrorio.app.component.house.HouseApplyHands.started;
import static com.valrorio.app.component.house.HouseApplyHands.tap;
import static com.valrorio.app.component.house.HouseApplyHands.tapText;
import static com.valrorio.app.component.house.HouseApplyHands.toastAfter;
import static com.valrorio.app.component.house.HouseApplyHands.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The policy-application hub shows the unread mark and leads each of its four buttons through the checks and manuals into its form. */
@RunWith(RobolectricTestRunner.class)
public class HouseApplyHubTest {
    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    @Test
    public void eachButtonLeadsThroughItsManualIntoItsForm() {
        logIn("13800000005");
        HouseApply hub = Robolectric.buildActivity(HouseApply.class).setup().get();
        HouseApplyFragment screen = screen(hub, HouseApplyFragment.class);
        View messages = screen.getView().findViewById(R.id.tv_content);
        // The background is polled because it is set after the message request returns; the read
        // drawable means this member has no unread messages.
        assertTrue(until(() -> shadowOf(messages.getBackground()).getCreatedFromResId() == R.drawable.message_matter_icon_read));

        // talent apartment: no future house yet, so the declaration question, then the manual, then the form
        tap(screen.getView().findViewById(R.id.tv_talent_room));
        // This member has no declared future house, so the hub asks about one first, and the
        // no-house answer continues to the manual.
        tapText(dialogWith("期房信息申报"), "无期房");
        tapText(dialogWith("人才公寓申请须知"), "继续申请");
        // The manual's continue button starts the form from the hub, so started(hub) holds its
        // intent.
        HouseApplyActivity apply = open(started(hub));
        HouseApplyInfoOneFragment one = screen(apply, HouseApplyInfoOneFragment.class);
        // The form opens with the member's name and sex already filled.
        assertEquals("孙七", ((LineViewText) one.getView().findViewById(R.id.house_apply_lvt_name)).getText().toString());
        assertEquals("女", ((LineViewText) one.getView().findViewById(R.id.house_apply_lvt_sex)).getText().toString());

        // "有期房" opens the new future-house entry
        tap(screen.getView().findViewById(R.id.tv_talent_room));
        tapText(dialogWith("期房信息申报"), "有期房");
        // The has-house answer leaves the apartment flow and starts HouseFutureActivity, which
        // opens here on the new-entry form.
        HouseFutureActivity futures = open(started(hub));
        assertNotNull(screen(futures, HouseNewFutureFragment.class));

        // talent identification: the credentials are known, so the check, then the manual, then the form
        tap(screen.getView().findViewById(R.id.tv_talent_that));
        // Only the manual is answered here; the check passes for this member without a dialog of
        // its own.
        tapText(dialogWith("人才认定申请须知"), "继续申请");
        assertTrue(open(started(hub)) instanceof HouseTalentApplyActivity);

        // rental subsidy: asked whether identified first
        tap(screen.getView().findViewById(R.id.tv_rent_subsidies));
        // Answering that the identification is done is what lets the flow reach the rental-subsidy
        // manual.
        tapText(dialogWith("您是否已经通过人才认定"), "已人才认定");
        tapText(dialogWith("租房补贴申请须知"), "继续申请");
        assertTrue(open(started(hub)) instanceof HouseSubsidiesApplyActivity);

        // living allowance
        tap(screen.getView().findViewById(R.id.tv_living_allowance));
        tapText(dialogWith("生活津贴申请须知"), "继续申请");
        assertTrue(open(started(hub)) instanceof HouseAllowanceApplyActivity);
    }

    @Test
    public void anApplicantWithApplicationsUnderWayCannotApplyAgain() {
        logIn("13800000001");
        HouseApply hub = Robolectric.buildActivity(HouseApply.class).setup().get();
        HouseApplyFragment screen = screen(hub, HouseApplyFragment.class);
        View messages = screen.getView().findViewById(R.id.tv_content);
        // member 1 has unread messages
        assertTrue(until(() -> shadowOf(messages.getBackground()).getCreatedFromResId() == R.drawable.alerts));

        // Each refusal arrives as a toast with no dialog, except for the rental subsidy, where the
        // identification question comes first and the refusal follows the answer.
        assertEquals("您已有一个人才公寓申请正在办理中，不可重复申请", toastAfter(() -> tap(screen.getView().findViewById(R.id.tv_talent_room))));
        assertEquals("已有正在审核或审核通过的人才认定申请，不可再次发起", toastAfter(() -> tap(screen.getView().findViewById(R.id.tv_talent_that))));
        tap(screen.getView().findViewById(R.id.tv_rent_subsidies));
        Dialog asked = dialogWith("您是否已经通过人才认定");
        assertEquals("您已有正在审核或审核通过的租房补贴申请，不可再次发起", toastAfter(() -> tapText(asked, "已人才认定")));
        assertEquals("您已有正在审核或审核通过的生活津贴申请，不可再次发起", toastAfter(() -> tap(screen.getView().findViewById(R.id.tv_living_allowance))));
        // A null next started activity shows that none of the four taps started a form.
        Intent none = shadowOf(hub).getNextStartedActivity();
        assertTrue("no form opened: " + none, none == null);
    }
}
