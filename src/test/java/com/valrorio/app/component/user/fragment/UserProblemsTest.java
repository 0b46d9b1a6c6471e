/*
 * Seeds nineteen extra problem articles into the backend's articles table, then opens the common
 * problems list from the Mine tab while logged out. It checks the list pages in twenty and then
 * five, and that a further pull asks for nothing more. A problem must open as its CMS page, the
 * phone entry must dial, and feedback must require a login before opening. The added articles are
 * removed in finally, under the store's lock, so other tests on the same backend see only the
 * original rows. The helpers come from UserScreens rather than UserHands.
 */
package com.valrorio.app.component.user.fragment;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.valrorio.app.AppHost;
import com.valrorio.app.component.common.activity.CommonWebActivity;
import com.valrorio.app.component.common.entitiy.WebEntity;
import com.valrorio.app.component.common.utils.StorageHelper;
import com.valrorio.app.component.login.activity.LoginMainActivity;
import com.valrorio.app.component.main.activity.MainIndexActivity;
import com.valrorio.app.component.user.R;
import com.valrorio.app.component.user.activity.UserFeedBackActivity;
import com.valrorio.app.component.user.activity.UserNormalProblemActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import stubserver.Backend;

import static com.valrorio.app.component.user.UserScreens.follow;
import static com.valrorio.app.component.user.UserScreens.logIn;
import static com.valrorio.app.component.user.UserScreens.mine;
import static com.valrorio.app.component.user.UserScreens.mineTab;
import static com.valrorio.app.component.user.UserScreens.texts;
import static com.valrorio.app.component.user.UserScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The common problems from the Mine tab ("更多"): the list in pages of 20, a problem's page, the service phone, feedback. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp") // a tall phone: a whole page of the list is on screen
public class UserProblemsTest {
    /**
     * The six titles the list shows first, in this order. The second has article id 202, which the
     * page check below relies on.
     */
    static final String[] SEEDED = {"如何申请人才公寓？", "实名认证失败怎么办？", "忘记密码如何找回？", "如何更换绑定的手机号？", "租房补贴多久发放一次？", "申请进度在哪里查看？"};

    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    @Test
    public void problemsInPagesThenPagePhoneAndFeedback() {
        // the service publishes 19 older problems beside the 6 seeded: 25 in all, in two pages
        List<String> expected = new ArrayList<>(List.of(SEEDED));
        JSONArray articles = Backend.started.store().table("articles");
        List<JSONObject> published = new ArrayList<>();
        for (int i = 1; i <= 19; i++) {
            String title = "常见问题第" + i + "条";
            // Each added row's day is 30 minus i, so i=1 gets day 29 and i=19 gets day 11. Later
            // entries are older and follow in loop order when the list is newest first.
            // JSONObject(true) keeps the keys in insertion order.
            published.add(new JSONObject(true).fluentPut("articleId", "UB" + i).fluentPut("typeCode", "problem").fluentPut("state", "normal")
                    .fluentPut("title", title).fluentPut("createTime", String.format("2026-09-%02d 09:00:00", 30 - i)).fluentPut("centent", "<p>" + title + "</p>"));
            expected.add(title);
        }
        // The table is changed while holding the store's monitor, the same lock taken when the
        // rows are removed.
        synchronized (Backend.started.store()) {
            articles.addAll(published);
        }
        try {
            // Removing the token logs the app out, so the feedback entry below has to ask for a
            // login first.
            StorageHelper.Companion.removeToken();
            MainIndexActivity main = mineTab().get();
            mine(main).getView().findViewById(R.id.user_fuwu_more).performClick();
            UserNormalProblemActivity screen = follow(main, UserNormalProblemActivity.class).get();
            RecyclerView rows = screen.findViewById(R.id.user_normal_problem_recy);

            // Thanks to the tall screen all twenty rows of the first page are attached children,
            // which is what titles counts.
            assertTrue(until(() -> titles(rows).size() == 20));
            assertEquals(expected.subList(0, 20), titles(rows));
            pullUp(screen.findViewById(R.id.smart_refresh));
            assertTrue(until(() -> titles(rows).size() == 25));
            assertEquals(expected, titles(rows));
            // a short page: no more pages are asked for
            pullUp(screen.findViewById(R.id.smart_refresh));
            long end = System.currentTimeMillis() + 1000;
            until(() -> System.currentTimeMillis() > end);
            assertEquals(25, titles(rows).size());

            // a problem opens as its CMS page
            rows.getChildAt(1).findViewById(R.id.problem_item_lvt).performClick();
            Intent page = shadowOf(screen).getNextStartedActivity();
            assertEquals(CommonWebActivity.class.getName(), page.getComponent().getClassName());
            WebEntity web = (WebEntity) page.getSerializableExtra("webEntity");
            assertEquals("实名认证失败怎么办？", web.getTitle());
            assertEquals(System.getProperty("server") + "talent-room-cms/mobile/mobileCmsArticle/mobileHtml?articleId=202", web.getUrl());

            // the service phone is dialled
            screen.findViewById(R.id.user_normal_problem_phone_tv).performClick();
            // peekDial waits for the dial intent without consuming it, so getNextStartedActivity
            // can then take that same intent.
            assertTrue(until(() -> peekDial() != null));
            Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_DIAL, dial.getAction());
            assertEquals("tel:0571-88880000", dial.getData().toString());

            // feedback needs a login
            screen.findViewById(R.id.user_normal_problem_feedback_tv).performClick();
            assertEquals(LoginMainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            // Logging in through UserScreens makes the second feedback tap open the feedback
            // screen instead of the login screen.
            logIn("13800000001", "abc123456");
            screen.findViewById(R.id.user_normal_problem_feedback_tv).performClick();
            assertNotNull(follow(screen, UserFeedBackActivity.class).get());
        } finally {
            // Runs whether the test passes or fails, so the added articles never stay in the
            // shared table.
            synchronized (Backend.started.store()) {
                articles.removeAll(published);
            }
        }
    }

    /**
     * Returns the next started intent only when it is a dial, otherwise null, and leaves it in the
     * queue either way.
     */
    private static Intent peekDial() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        return next != null && Intent.ACTION_DIAL.equals(next.getAction()) ? next : null;
    }

    /** The problem titles the list shows, top to bottom. */
    private static List<String> titles(RecyclerView rows) {
        // Only attached children are read, so rows scrolled off screen would be missed. For each
        // row it takes the first text of the title view, or an empty string when there is none.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View title = ((com.valrorio.app.component.common.view.LineViewText) rows.getChildAt(i).findViewById(R.id.problem_item_lvt)).getTitleTextView();
            out.add(texts(title).isEmpty() ? "" : texts(title).get(0));
        }
        return out;
    }

    /** A finger drags the list up from its end and lets go. */
    private static void pullUp(View refresh) {
        // The gesture goes down 50 px above the bottom edge, moves up 80 px ten times at 10 ms
        // steps to 800 px above the start, and lifts there at 120 ms.
        long t = SystemClock.uptimeMillis();
        float x = refresh.getWidth() / 2f, y = refresh.getHeight() - 50;
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * 80, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y - 800, 0));
    }
}
