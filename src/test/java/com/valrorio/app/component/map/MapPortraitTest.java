/*
 * Exercises the talent portrait screen reached by the component's jumpToDraw action and the
 * profile form opened from it, switching between a verified and an unverified member by logging in
 * again. For the verified member it checks the radar chart's scores and the word-cloud picture
 * stored by the backend; for the unverified one, the prompt and the link to verification. The
 * profile test walks the form's checks step by step and reads the saved profile back from the
 * store.
 */
package com.valrorio.app.component.map;

import android.view.View;
import android.widget.EditText;

import com.github.mikephil.charting.charts.RadarChart;
import com.valrorio.app.AppHost;
import com.valrorio.app.component.map.activity.DrawActivity;
import com.valrorio.app.component.map.activity.UserInfoActivity;
import com.valrorio.app.component.user.activity.UserVerifyActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Backend;

import static com.valrorio.app.component.map.MapHands.*;
import static com.valrorio.app.component.user.UserScreens.follow;
import static com.valrorio.app.component.user.UserScreens.logIn;
import static com.valrorio.app.component.user.UserScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The talent portrait (CC ComponentMAP/jumpToDraw) and completing the qualification profile from it. */
@RunWith(RobolectricTestRunner.class)
public class MapPortraitTest {
    @BeforeClass
    public static void backend() {
        // Runs once before any test here; each test logs in itself, so both tests share one
        // backend.
        AppHost.startBackend();
    }

    /** A verified member sees the five scores and the word-cloud picture drawn by the server; an unverified one is sent to verify. */
    @Test
    public void portrait() {
        logIn("13800000001", "abc123456");
        DrawActivity draw = follow(call("jumpToDraw"), DrawActivity.class).get();
        // The verified view is shown only after the member's data has loaded.
        assertTrue(until(() -> draw.findViewById(R.id.drawVerifyed).isShown()));
        RadarChart chart = draw.findViewById(R.id.drawChart);
        // Waits until the first score has loaded and equals exactly 82.5; the fourth score must
        // then be exactly 90.
        assertTrue(until(() -> chart.getData().getDataSets().get(0).getEntries().get(0).getValue() == 82.5f));
        assertEquals(90f, chart.getData().getDataSets().get(0).getEntries().get(3).getValue(), 0f);
        // Exactly one stored picture is expected in mapImages once the portrait has loaded.
        assertTrue(until(() -> Backend.started.store().rows("mapImages").size() == 1));

        // Logging in as a second member, whose portrait shows the unverified view and a toast.
        logIn("13800000002", "abc123456");
        DrawActivity other = follow(call("jumpToDraw"), DrawActivity.class).get();
        assertTrue(until(() -> other.findViewById(R.id.drawUnVerify).isShown()));
        assertTrue(toasted("您还未认证"));
        other.findViewById(R.id.drawToVerify).performClick();
        // follow checks that the verify button starts the user component's verification screen.
        follow(other, UserVerifyActivity.class);
    }

    /** The profile form's option lists come from the server; the identity number is checked there; the saved profile is stored. */
    @Test
    public void completeProfile() {
        logIn("13800000001", "abc123456");
        DrawActivity draw = follow(call("jumpToDraw"), DrawActivity.class).get();
        draw.findViewById(R.id.drawComplete).performClick();
        UserInfoActivity form = follow(draw, UserInfoActivity.class).get();
        View page = form.getWindow().getDecorView();
        // Saving an empty form is refused first for the missing identity type.
        form.findViewById(R.id.userInfoSave).performClick();
        assertTrue(toasted("请选择身份证号类型"));
        form.findViewById(R.id.userInfoCardType).performClick();
        // pick(0) turns the dialog's first wheel to row 0 and taps 确定, which sets the type shown
        // to 身份证.
        pick(0);
        shown(page, R.id.userInfoCardType, "身份证");
        ((EditText) form.findViewById(R.id.userInfoCardNo)).setText("33010619900512");
        form.findViewById(R.id.userInfoSave).performClick();
        assertTrue(toasted("身份证号格式不正确"));
        form.findViewById(R.id.userInfoEducation).performClick();
        // Picking row 1 of the education wheel shows 本科.
        pick(1);
        shown(page, R.id.userInfoEducation, "本科");
        ((EditText) form.findViewById(R.id.userInfoCardNo)).setText("330106199005120011");
        form.findViewById(R.id.userInfoSave).performClick();
        assertTrue(toasted("已更新个人资料"));
        assertTrue(form.isFinishing());
        // The stored education id is 2 although row 1 was picked, so the saved value is the
        // option's id, not its row index.
        assertEquals(2, Backend.started.store().find("mapUserInfos", "credentials_no", "330106199005120011").getIntValue("edu_id"));
    }
}
