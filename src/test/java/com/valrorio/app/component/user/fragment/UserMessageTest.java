/*
 * Checks the message centre, which is opened through a CC component call, against messages seeded
 * in the backend. The nine category rows show each category's latest text and an unread dot. A
 * category's list marks a message read on tap and opens its detail screen where there is one. The
 * settings popup covers read-all, clear-all and push settings, each checked both on screen and in
 * the backend's messages table. All steps share one centre activity and one list, so their order
 * matters: back presses return to the centre before the next category, and read-all runs before
 * clear-all empties everything.
 */
package com.valrorio.app.component.user.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSONObject;
import com.billy.cc.core.component.CC;
import com.valrorio.app.AppHost;
import com.valrorio.app.component.user.R;
import com.valrorio.app.component.user.activity.MessageSetActivity;
import com.valrorio.app.component.user.activity.UserInfoActivity;
import com.valrorio.app.component.user.activity.UserMessageActivity;
import com.valrorio.app.component.user.activity.applyAcivity.UserApplyDetaiActivity;
import com.valrorio.app.component.user.activity.applyAcivity.UserTalentApplyDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.valrorio.app.component.user.fragment.UserHands.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The message centre (CC messagePage), one row per category, read all, clear all; the messages of one category. */
@RunWith(RobolectricTestRunner.class)
public class UserMessageTest {
    /**
     * The nine row titles in display order. The row indexes used below follow this list, so index
     * 2 is the talent identification category.
     */
    private static final List<String> CATEGORIES = Arrays.asList("系统消息", "租房申请消息", "F类人才认定消息", "租房补贴消息", "生活津贴消息",
            "banner", "政策消息", "公告消息", "活动消息");

    /**
     * Starts the backend once for the class, before any member or message is seeded.
     */
    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    @Test
    public void messageCentreAndCategories() {
        JSONObject m = member("13900000108");
        // Seeds three categories. System has one unread and one read message, house apply has one
        // unread message with extData 9001, and talent identification has one read message with
        // extData 8001. Policy gets one read message.
        JSONObject welcome = message(m, "system", "欢迎使用人才之家", false, "2026-12-01 09:00:00", "");
        message(m, "system", "系统将于周六维护", true, "2026-12-05 09:00:00", "");
        JSONObject apply = message(m, "houseApply", "住房申请已受理", false, "2026-12-03 10:00:00", "9001");
        JSONObject talent = message(m, "talentIdentification", "人才认定审核通过", true, "2026-12-04 10:00:00", "8001");
        message(m, "policy", "政策已更新", true, "2026-12-02 10:00:00", "");
        logIn("13900000108");

        // UserInfoActivity only provides the context for the CC call. next takes the
        // UserMessageActivity that the call started from it.
        FragmentActivity host = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        CC.obtainBuilder("ComponentUser").setContext(host).setActionName("messagePage").build().call();
        UserMessageActivity centre = next(host, UserMessageActivity.class);
        RecyclerView list = view(centre, R.id.user_message_center_recy);

        // one row per category: its latest message, a dot while any of it is unread; "暂无消息" where there is none
        assertTrue(until(() -> count(list) == 9));
        assertEquals(CATEGORIES, rows(list, R.id.tv_message_title));
        assertEquals(Arrays.asList("系统将于周六维护", "住房申请已受理", "人才认定审核通过", "暂无消息", "暂无消息", "暂无消息", "政策已更新", "暂无消息", "暂无消息"),
                rows(list, R.id.tv_lately_massage_content));
        assertEquals(Arrays.asList(true, true, false, false, false, false, false, false, false), dots(list, View.VISIBLE));

        // a category: its messages, newest first; a tap reads one (the row's dot goes) and opens its detail where there is one
        row(list, 0).performClick();
        // The system list puts the newer, read message first. That is why its dots come out false,
        // then true.
        RecyclerView system = detail(centre);
        assertTrue(until(() -> count(system) == 2));
        assertEquals(Arrays.asList("系统将于周六维护", "欢迎使用人才之家"), rows(system, R.id.tv_content));
        assertEquals(Arrays.asList(false, true), dots(system, View.VISIBLE));
        // Tapping the older, unread message sets its isReaded field to yes in the backend and
        // removes its dot. A system message has no detail screen, so nothing is started.
        row(system, 1).performClick();
        assertTrue(until(() -> "yes".equals(field(welcome, "isReaded"))));
        assertTrue(until(() -> dots(system, View.VISIBLE).equals(Arrays.asList(false, false))));
        assertEquals(null, shadowOf(centre).getNextStartedActivity());
        // Going back pops the category screen, so the next row tap lands on the centre's list
        // again.
        centre.onBackPressed();

        row(list, 1).performClick();
        RecyclerView applies = detail(centre);
        assertTrue(until(() -> count(applies) == 1));
        row(applies, 0).performClick();
        // The house apply message opens the apply detail with its extData as applyId, and it is
        // marked read by the same tap.
        Intent applyDetail = shadowOf(centre).getNextStartedActivity();
        assertEquals(UserApplyDetaiActivity.class.getName(), applyDetail.getComponent().getClassName());
        assertEquals("9001", applyDetail.getStringExtra("applyId"));
        assertTrue(until(() -> "yes".equals(field(apply, "isReaded"))));
        centre.onBackPressed();

        row(list, 2).performClick();
        RecyclerView talents = detail(centre);
        assertTrue(until(() -> count(talents) == 1));
        row(talents, 0).performClick();
        // The talent message hands its extData on as matterId rather than applyId.
        Intent talentDetail = shadowOf(centre).getNextStartedActivity();
        assertEquals(UserTalentApplyDetailActivity.class.getName(), talentDetail.getComponent().getClassName());
        assertEquals(field(talent, "extData"), talentDetail.getStringExtra("matterId"));
        centre.onBackPressed();

        // 设置 → 全部已读: every dot goes
        message(m, "activity", "开放日报名开始", false, "2026-12-06 10:00:00", "");
        // The message seeded above arrives after the list loaded. After read-all it must appear as
        // the last row's latest text, and every dot must still be gone.
        View popup = settings(centre);
        popup.findViewById(R.id.btn_read_all).performClick();
        assertTrue(until(() -> "全部标记为已读".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(until(() -> "开放日报名开始".equals(text(row(list, 8), R.id.tv_lately_massage_content))));
        assertEquals(Arrays.asList(false, false, false, false, false, false, false, false, false), dots(list, View.VISIBLE));
        // Every backend message whose recUserId is this member must now read yes, including the
        // one added just before read-all.
        for (JSONObject msg : store().where("messages", "recUserId", m.getString("memberId"))) assertEquals("yes", field(msg, "isReaded"));

        // 设置 → 清空 asks first, then every category is empty
        settings(centre).findViewById(R.id.btn_clear_all).performClick();
        // Clear-all asks first. Here the neutral button is the one that confirms, and only then
        // are the messages removed.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定要清空所有未读和已读消息吗？", shadowOf(confirm).getTitle().toString());
        confirm.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        assertTrue(until(() -> "清空消息列表".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(until(() -> "暂无消息".equals(text(row(list, 0), R.id.tv_lately_massage_content))));
        assertEquals(Arrays.asList("暂无消息", "暂无消息", "暂无消息", "暂无消息", "暂无消息", "暂无消息", "暂无消息", "暂无消息", "暂无消息"),
                rows(list, R.id.tv_lately_massage_content));
        // The backend keeps none of the member's messages once clear-all is confirmed.
        assertTrue(store().where("messages", "recUserId", m.getString("memberId")).isEmpty());

        // 设置 → 推送设置 opens the push switches
        settings(centre).findViewById(R.id.btn_push_all).performClick();
        assertEquals(MessageSetActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
    }

    /** The list of the category screen opened last. */
    private static RecyclerView detail(FragmentActivity centre) {
        // Waiting for the detail fragment to be on top makes sure the list id is looked up in the
        // category just opened, not in a screen still closing.
        assertTrue(until(() -> top(centre) instanceof UserMessageDetailFragment));
        return view(centre, R.id.user_message_detail_recy);
    }

    /** Taps 设置 and returns the popup's view. */
    private static View settings(FragmentActivity centre) {
        // Taps the title bar's right text, which opens the popup. The latest popup window
        // Robolectric saw is taken as the settings popup.
        tap(centre, R.id.right_tv);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    /** For each row, whether its red dot shows. */
    private static List<Boolean> dots(RecyclerView list, int visibility) {
        List<Boolean> out = new ArrayList<>();
        // The count is read again on every pass. A row counts as true when its red dot's
        // visibility equals the given value, so with View.VISIBLE true means the dot shows.
        for (int i = 0; i < count(list); i++) out.add(row(list, i).findViewById(R.id.iv_red_point).getVisibility() == visibility);
        return out;
    }
}
