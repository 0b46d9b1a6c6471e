/*
 * Drives the Mine tab of the main screen against a backend started once for the class. A member is
 * seeded with four messages, the app goes through the splash to the main screen while logged out,
 * and the tab's public parts are checked. The test then logs in through the login screen the
 * header starts, and cycles the activity so the tab shows the member and the unread count. Finally
 * each entry is tapped and the screen it starts, with its title or URL, is checked. The seeding,
 * login, waiting and row-reading helpers come from UserHands by static import.
 */
package com.valrorio.app.component.user.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valrorio.app.AppHost;
import com.valrorio.app.component.common.activity.CommonWebActivity;
import com.valrorio.app.component.common.entitiy.WebEntity;
import com.valrorio.app.component.common.utils.StorageHelper;
import com.valrorio.app.component.login.activity.LoginMainActivity;
import com.valrorio.app.component.main.activity.MainIndexActivity;
import com.valrorio.app.component.main.activity.MainSplashActivity;
import com.valrorio.app.component.user.R;
import com.valrorio.app.component.user.activity.UserInfoActivity;
import com.valrorio.app.component.user.activity.UserVerifyActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import static com.valrorio.app.component.user.fragment.UserHands.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab (main tab 3): the member, the unread badge, FAQ, the matters, service time and phone, the talent code. */
@RunWith(RobolectricTestRunner.class)
public class UserIndexTest {
    /**
     * Runs once before any test in the class, so every seeded member and message below lives in
     * the same backend.
     */
    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    @Test
    public void mineTabShowsTheMemberAndOpensItsEntries() {
        // The fourth argument of message marks a message as read, so three of the four are unread,
        // which is why the badge later reads 3.
        JSONObject m = member("13900000101");
        message(m, "system", "欢迎使用", false, "2026-12-01 09:00:00", "");
        message(m, "houseApply", "申请已受理", false, "2026-12-02 09:00:00", "");
        message(m, "policy", "政策更新", true, "2026-12-03 09:00:00", "");
        message(m, "activity", "开放日报名", false, "2026-12-04 09:00:00", "");
        // Logging out first gives a fresh start with no member. The open-app flag is stored before
        // start, because start builds the splash right away.
        logOut();
        StorageHelper.Companion.saveOpenApp(JSON.toJSONString("yes"));

        // The controller is kept rather than only the activity, because the test later drives its
        // lifecycle by hand.
        ActivityController<MainIndexActivity> controller = start();
        MainIndexActivity main = controller.get();
        main.findViewById(R.id.rb_tab_user).performClick();
        // The fragment is found by the tag it was added under. It is only visible once the tab
        // click has taken effect, so the test waits for that before reading its view.
        UserIndexFragment mine = (UserIndexFragment) main.getSupportFragmentManager().findFragmentByTag("UserIndexFragment");
        assertTrue(until(mine::isVisible));
        View page = mine.getView();

        // nobody logged in: the public parts only
        assertEquals("未登录", text(page, R.id.user_username_tv));
        assertEquals(View.GONE, page.findViewById(R.id.user_message_num_tv).getVisibility());
        // Both lists fill from the backend after the page shows, so each count is awaited before
        // its row texts are read.
        RecyclerView faq = page.findViewById(R.id.user_fuwu_recy), matters = page.findViewById(R.id.rec_matters);
        assertTrue(until(() -> count(faq) == 2));
        assertEquals(Arrays.asList("如何申请人才公寓？", "实名认证失败怎么办？"), rows(faq, R.id.user_problem_item_tv));
        assertTrue(until(() -> count(matters) == 3));
        assertEquals(Arrays.asList("办事指南", "人才码", "入住须知"), rows(matters, R.id.tv_title));
        assertTrue(until(() -> text(page, R.id.user_fuwu_time).equals("服务时间：工作日 9:00-17:30")));
        assertTrue(until(() -> text(page, R.id.user_complaints).equals("投诉电话：0571-12345678")));
        // The talent code entry shows even with nobody logged in. Tapping it works later without
        // any real-name check.
        assertTrue(until(() -> page.findViewById(R.id.talent_code).getVisibility() == View.VISIBLE));

        // the header asks for a login; back on the tab the member shows, masked, with the unread count
        page.findViewById(R.id.user_login_rel).performClick();
        // The header tap starts the login screen. logIn then completes that intent with the
        // member's phone and password.
        Intent login = until(() -> shadowOf(main).getNextStartedActivity());
        assertEquals(LoginMainActivity.class.getName(), login.getComponent().getClassName());
        logIn(login, "13900000101", "abc123456");
        // Taking the activity through pause, stop, restart and resume brings the tab back to the
        // foreground. The header and badge assertions rely on that return to show the logged-in
        // member; without it they would still show the logged-out state.
        controller.pause().stop().restart().start().resume();
        // The masked number keeps the first three and last four digits and replaces the middle
        // four with asterisks.
        assertTrue(until(() -> text(page, R.id.user_username_tv).equals("139****0101")));
        assertTrue(until(() -> page.findViewById(R.id.user_message_num_tv).getVisibility() == View.VISIBLE));
        assertEquals("3", text(page, R.id.user_message_num_tv));

        // a matter opens its page with the member's phone; one that needs a real name opens the verification (CC jumpToVerify)
        row(matters, 0).performClick();
        // The matter's URL is the server property, then the CMS article path with the matter's
        // query code, then the member's phone as the mobile parameter.
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(System.getProperty("server") + "talent-room-cms/mobile/mobileCmsArticle/mobileHtml?queryCode=serviceGuide&mobile=13900000101",
                ((WebEntity) web.getSerializableExtra("webEntity")).getUrl());
        // The second matter, the talent code, needs a real name. The seeded member is not
        // verified, so the verification screen opens instead of a web page.
        row(matters, 1).performClick();
        assertEquals(UserVerifyActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // a FAQ row opens its article, the talent code its page, the header the profile
        row(faq, 0).performClick();
        // The FAQ row passes its own title and article id into the WebEntity. That is why the
        // title and the articleId query are checked together.
        web = shadowOf(main).getNextStartedActivity();
        assertEquals("如何申请人才公寓？", ((WebEntity) web.getSerializableExtra("webEntity")).getTitle());
        assertEquals(System.getProperty("server") + "talent-room-cms/mobile/mobileCmsArticle/mobileHtml?articleId=201",
                ((WebEntity) web.getSerializableExtra("webEntity")).getUrl());
        page.findViewById(R.id.talent_code).performClick();
        assertEquals(System.getProperty("server") + "talent-room-cms/mobile/mobileCmsArticle/mobileHtml?queryCode=talentCode",
                ((WebEntity) shadowOf(main).getNextStartedActivity().getSerializableExtra("webEntity")).getUrl());
        // Now that a member is logged in, the same header opens the profile instead of the login
        // screen.
        page.findViewById(R.id.user_login_rel).performClick();
        assertEquals(UserInfoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** The splash, then the main screen it opens. */
    private static ActivityController<MainIndexActivity> start() {
        // setup takes the splash through its lifecycle. Idling the main looper for two seconds
        // lets its delayed step run, which starts the main screen.
        MainSplashActivity splash = Robolectric.buildActivity(MainSplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // The main screen is built from the intent the splash started, so it gets whatever extras
        // the splash put on it.
        return Robolectric.buildActivity(MainIndexActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
    }
}
