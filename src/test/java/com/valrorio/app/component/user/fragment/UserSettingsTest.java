/*
 * Walks one logged-in member through the settings screen reached from the Mine tab: the version
 * label, the cache size, the privacy and about pages, the update prompt, clearing the cache and
 * logging out. The main activity is paused and stopped while settings is in front, then started
 * and resumed so the Mine tab redraws in the logged-out state. The helpers read a LineViewText's
 * text, take the next web-page intent that settings started, and find the update dialog that
 * belongs to this settings screen.
 */
package com.valrorio.app.component.user.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.valrorio.app.AppHost;
import com.valrorio.app.component.common.activity.CommonWebActivity;
import com.valrorio.app.component.common.entitiy.WebEntity;
import com.valrorio.app.component.common.utils.StorageHelper;
import com.valrorio.app.component.common.view.LineViewText;
import com.valrorio.app.component.main.activity.MainIndexActivity;
import com.valrorio.app.component.user.R;
import com.valrorio.app.component.user.UserScreens;
import com.valrorio.app.component.user.activity.UserSetActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import static com.valrorio.app.component.user.UserScreens.follow;
import static com.valrorio.app.component.user.UserScreens.logIn;
import static com.valrorio.app.component.user.UserScreens.mine;
import static com.valrorio.app.component.user.UserScreens.mineTab;
import static com.valrorio.app.component.user.UserScreens.reads;
import static com.valrorio.app.component.user.UserScreens.toasted;
import static com.valrorio.app.component.user.UserScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings from the Mine tab: privacy and about pages, update check, cache clear, log out. */
@RunWith(RobolectricTestRunner.class)
public class UserSettingsTest {
    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    @Test
    public void pagesUpdateCacheAndLogOut() throws Exception {
        logIn("13800000001", "abc123456");
        // A 2048-byte file is placed in the image cache directory so the size label has something
        // to count, and so the clear step can be checked by the file being gone.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "image_catch/p1.jpg");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[2048]);

        ActivityController<MainIndexActivity> main = mineTab();
        View mine = mine(main.get()).getView();
        // The Mine tab masks the login phone: it shows the first three and last four digits of
        // 13800000001 around four stars.
        assertTrue(reads(mine, R.id.user_username_tv, "138****0001"));
        mine.findViewById(R.id.user_set).performClick();
        // Stopping main matches it going into the background behind settings; the start and resume
        // near the end bring it back so it reloads the login state.
        main.pause().stop();
        UserSetActivity settings = follow(main.get(), UserSetActivity.class).get();

        // The update row shows the installed package's versionName with a v in front.
        assertEquals("v" + RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), 0).versionName, text(settings, R.id.user_set_update_lvt));
        // the cached images (our 2 KB and the avatar Glide keeps) are counted
        String size = text(settings, R.id.user_set_clean_lvt);
        // Only the format is fixed, digits with two decimals and a KB or MB unit, because the
        // total also counts cached images other than the planted one.
        assertTrue(size, size.matches("\\d+\\.\\d\\d(KB|MB)"));

        // the privacy and about pages: the CMS pages of the stand-in's articles
        settings.findViewById(R.id.user_set_privacy_lvt).performClick();
        // Each web() call consumes the next started intent, so the privacy page has to be taken
        // before the about row is clicked.
        WebEntity privacy = web(settings);
        assertEquals("隐私声明", privacy.getTitle());
        // The expected URL is the server system property followed by the CMS article path, with
        // the page's queryCode at the end.
        assertEquals(System.getProperty("server") + "talent-room-cms/mobile/mobileCmsArticle/mobileHtml?queryCode=privacyStatement", privacy.getUrl());
        settings.findViewById(R.id.user_set_about_lvt).performClick();
        WebEntity about = web(settings);
        assertEquals("关于我们", about.getTitle());
        assertEquals(System.getProperty("server") + "talent-room-cms/mobile/mobileCmsArticle/mobileHtml?queryCode=about", about.getUrl());

        // update check: the stand-in's latest version (1.1.0) is above the app's, so its notes are offered
        settings.findViewById(R.id.user_set_update_lvt).performClick();
        // The update prompt is a dialog, so the test polls until one is showing that holds the
        // update content view and belongs to this screen.
        assertTrue(until(() -> updateTip(settings) != null));
        // The release notes are the HTML passed to the prompt's WebView through loadData, read
        // back through its shadow.
        String notes = shadowOf((WebView) updateTip(settings).findViewById(com.valrorio.app.component.common.R.id.platform_tv_update_content)).getLastLoadData().data;
        assertTrue(notes, notes.contains("新增人才码"));
        updateTip(settings).findViewById(com.valrorio.app.component.common.R.id.platform_btn_negative).performClick();

        // cache clear, after the confirmation
        settings.findViewById(R.id.user_set_clean_lvt).performClick();
        android.support.v4.app.FragmentManager dialogs = UserScreens.find(settings, UserSettingFragment.class).getChildFragmentManager();
        // The confirmation is held by UserSettingFragment's child fragment manager under the tag
        // orderFailAlertDialog, so it is looked up there and not in the activity's manager.
        assertTrue(until(() -> dialogs.findFragmentByTag("orderFailAlertDialog") != null));
        View confirm = dialogs.findFragmentByTag("orderFailAlertDialog").getView();
        assertTrue(reads(confirm, com.valrorio.app.component.common.R.id.dialog_alert_content_text, "确定要清除缓存吗？"));
        confirm.findViewById(com.valrorio.app.component.common.R.id.dialog_alert_btn_right).performClick();
        assertTrue(toasted("清除缓存成功"));
        // After clearing, the label reads 0.0MB, with one decimal rather than the two the earlier
        // pattern asked for, and the planted file no longer exists.
        assertEquals("0.0MB", text(settings, R.id.user_set_clean_lvt));
        assertFalse(cached.exists());

        // log out: the stored login goes, the screen closes and the Mine tab shows nobody
        View logout = settings.findViewById(R.id.user_set_logout_tv);
        assertTrue(logout.isShown());
        logout.performClick();
        assertTrue(settings.isFinishing());
        assertEquals("", StorageHelper.Companion.getToken());
        // After logout the stored user info may be either null or empty; both count as logged out.
        assertTrue(StorageHelper.Companion.getUserInfoJson() == null || StorageHelper.Companion.getUserInfoJson().isEmpty());
        main.start().resume();
        assertTrue(reads(mine, R.id.user_username_tv, "未登录"));
        assertFalse(mine.findViewById(R.id.user_personal_profile_tv).isShown());

        // nobody logged in: the settings screen has no log-out button
        UserSetActivity again = Robolectric.buildActivity(UserSetActivity.class).setup().get();
        // A fresh settings screen with nobody logged in must hide the logout row.
        assertFalse(again.findViewById(R.id.user_set_logout_tv).isShown());
    }

    private static String text(UserSetActivity settings, int id) {
        return ((LineViewText) settings.findViewById(id)).getText().toString();
    }

    /**
     * Takes and consumes the next started intent, requires that it targets CommonWebActivity, and
     * returns its serialized webEntity extra. If no intent was started, the test ends with an
     * exception.
     */
    private static WebEntity web(UserSetActivity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), next.getComponent().getClassName());
        return (WebEntity) next.getSerializableExtra("webEntity");
    }

    /** The update tip shown over the settings screen, or null. */
    private static View updateTip(UserSetActivity settings) {
        // ShadowDialog keeps every dialog shown during the test, so each one is checked for three
        // things: it is still showing, it holds the update content view, and it was created for
        // this settings screen.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            View tip = d.isShowing() ? d.getWindow().getDecorView() : null;
            if (tip != null && tip.findViewById(com.valrorio.app.component.common.R.id.platform_tv_update_content) != null
                    && activityOf(d.getContext()) == settings) return tip;
        }
        return null;
    }

    /**
     * Dialog contexts are often wrappers such as ContextThemeWrapper, so base contexts are
     * unwrapped until an Activity or a non-wrapper is reached; that context is returned and may
     * not be an Activity.
     */
    private static android.content.Context activityOf(android.content.Context c) {
        while (c instanceof android.content.ContextWrapper && !(c instanceof android.app.Activity)) c = ((android.content.ContextWrapper) c).getBaseContext();
        return c;
    }
}
