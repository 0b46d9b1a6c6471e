/*
 * Exercises the map component's "my activities" screens and signing up from the map through
 * Robolectric, with one backend started for the class and the same member logged in before each
 * test. Tests reach a screen by calling the component's jumpToAct or jumpToMap action, then take
 * each next screen with follow from the screen that started it. The helpers tab, detail and
 * rowText locate a tab's list by its fragment's type argument, open an activity's detail by
 * tapping its row, and read a row as one "|"-joined string. Each step is checked through shown
 * texts, toasts, or records read back from the backend's store. Screens that return a result (the
 * photo picker, the apply form) have their result intent handed back to the caller by hand with
 * receiveResult.
 */
package com.valrorio.app.component.map;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ListView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import com.alibaba.fastjson.JSONObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Base64;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;

import com.valrorio.app.AppHost;
import com.valrorio.app.component.map.activity.ActCommentListActivity;
import com.valrorio.app.component.map.activity.ActivityDetailActivity;
import com.valrorio.app.component.map.activity.ApplyActivity;
import com.valrorio.app.component.map.activity.CommentActivity;
import com.valrorio.app.component.map.activity.MyActActivity;
import com.valrorio.app.component.map.activity.NameListActivity;
import com.valrorio.app.component.map.activity.SecondActivity;
import com.valrorio.app.component.map.fragment.MyActFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stubserver.Backend;

import static com.valrorio.app.component.map.MapHands.*;
import static com.valrorio.app.component.user.UserScreens.follow;
import static com.valrorio.app.component.user.UserScreens.logIn;
import static com.valrorio.app.component.user.UserScreens.shows;
import static com.valrorio.app.component.user.UserScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My activities (CC ComponentMAP/jumpToAct), an activity's detail, comments, sign-up list, rating; signing up from the map. As 张三. */
@RunWith(RobolectricTestRunner.class)
public class MapActTest {
    /**
     * Runs once before any test here, so every test in the class shares one backend.
     */
    @BeforeClass
    public static void backend() {
        // Later assertions on Backend.started.store() read the store of the backend started here.
        AppHost.startBackend();
    }

    /**
     * Runs before each test, so every test starts as the same logged-in member; these credentials
     * must match an account the backend knows.
     */
    @Before
    public void member() {
        logIn("13800000001", "abc123456");
    }

    /** My activities, the list of the tab (0 signed up, 1 initiated). */
    static RecyclerView tab(MyActActivity acts, int type) {
        // Runs pending main-thread work first so the activity's tab fragments are attached before
        // the fragment list is read.
        ShadowLooper.idleMainLooper();
        // A tab is matched by the int "type" argument of its MyActFragment, so each such fragment
        // must carry arguments; the first match wins.
        for (Fragment f : acts.getSupportFragmentManager().getFragments())
            if (f instanceof MyActFragment && f.getArguments().getInt("type") == type) return ((MyActFragment) f).getFragmentRec();
        // No fragment of that type fails the test, with the type in the message.
        throw new AssertionError("tab " + type);
    }

    static MyActActivity myActs() {
        // call starts jumpToAct from a bare host activity; the MyActActivity is the screen started
        // from that host.
        return follow(call("jumpToAct"), MyActActivity.class).get();
    }

    static ActivityDetailActivity detail(MyActActivity acts, int type, String name) {
        // tapRow waits until a row of the tab's list holds the name, then clicks it.
        tapRow(tab(acts, type), name);
        // The detail is started from the list screen, so it is followed from acts, not from the
        // host.
        return follow(acts, ActivityDetailActivity.class).get();
    }

    static String rowText(RecyclerView list, String name) {
        // Joining with "|" keeps the boundaries between a row's texts, so a check such as
        // endsWith("活动已结束|已评价") asserts those two texts come last and in that order, in the order
        // texts returns them.
        return String.join("|", texts(row(list, name)));
    }

    /** The activities signed up for, with place and state (rated or not); those initiated, with the sign-up count. */
    @Test
    public void myActivities() {
        MyActActivity acts = myActs();
        // The trailing "|" checks that the place is a whole text of the row, followed by another
        // one, not just a prefix of a longer text.
        assertTrue(rowText(tab(acts, 0), "人才公寓开放日").contains("萧山人才公寓|"));
        assertTrue(rowText(tab(acts, 0), "技术分享会").endsWith("活动已结束|已评价"));
        // Tab 1 holds the activities this member initiated; the row carries their sign-up count.
        assertTrue(rowText(tab(acts, 1), "创业项目路演").contains("2人报名"));
    }

    /** An activity's detail; a suggestion sent shows in its list; the initiator cancels the activity. */
    @Test
    public void detailSuggestionAndCancel() {
        MyActActivity acts = myActs();
        ActivityDetailActivity joined = detail(acts, 0, "人才公寓开放日");
        View page = joined.getWindow().getDecorView();
        // The organizer line is read from the sheet's mapActName view, waiting until it holds
        // exactly this text.
        shown(page, R.id.mapActName, "主办方: 萧山人才办");
        ((EditText) joined.findViewById(R.id.detailAdviceEdit)).setText("希望多开放几套样板间");
        // Sending the suggestion should raise the count in the advice title from its previous
        // value to 1 and add the text to the advice list.
        joined.findViewById(R.id.detailAdviceSend).performClick();
        shown(page, R.id.detailAdviceTitle, "活动建议(1)");
        shows(joined.findViewById(R.id.detailAdviceRec), "希望多开放几套样板间");

        // The same detail screen, opened from tab 1 for an activity this member initiated; its
        // advice count already reads 1 before anything is sent.
        ActivityDetailActivity mine = detail(acts, 1, "创业项目路演");
        shown(mine.getWindow().getDecorView(), R.id.detailAdviceTitle, "活动建议(1)");
        mine.findViewById(R.id.detailCancel).performClick();
        // The cancel button asks for confirmation; the positive button of the latest alert dialog
        // confirms it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(toasted("活动已取消"));
        assertTrue(mine.isFinishing());
        // myActs() opens a fresh list screen, so the cancelled state is read back after the change
        // rather than from the old screen.
        assertTrue(rowText(tab(myActs(), 1), "创业项目路演").contains("活动已取消"));
    }

    /** The latest comment on the detail, all comments behind 查看全部. */
    @Test
    public void allComments() {
        ActivityDetailActivity d = detail(myActs(), 0, "技术分享会");
        // The detail shows a comment inline before the full list is opened.
        shown(d.getWindow().getDecorView(), R.id.itemDetailCommentContent, "干货满满");
        d.findViewById(R.id.activityDetailCommentMore).performClick();
        ActCommentListActivity all = follow(d, ActCommentListActivity.class).get();
        // The full comment list's row pairs the comment with its author's name.
        assertTrue(rowText(all.findViewById(R.id.fragmentRec), "干货满满").contains("张三"));
    }

    /** The initiator's sign-up list; the list sent to an e-mail address (checked by the server). */
    @Test
    public void signUpListByEmail() {
        ActivityDetailActivity d = detail(myActs(), 1, "创业项目路演");
        d.findViewById(R.id.detailNameList).performClick();
        NameListActivity names = follow(d, NameListActivity.class).get();
        // Each sign-up row reads as name then phone, joined by "|".
        assertEquals("王五|13800000003", rowText(names.findViewById(R.id.nameListRec), "王五"));
        assertEquals("李四|13800000002", rowText(names.findViewById(R.id.nameListRec), "李四"));
        names.findViewById(R.id.nameListToEmail).performClick();
        // An empty address is refused with a prompt before anything is sent.
        assertTrue(toasted("请填写您想发送的邮箱"));
        ((EditText) names.findViewById(R.id.nameListEmailEdit)).setText("zhangsan@");
        names.findViewById(R.id.nameListToEmail).performClick();
        // An address with nothing after "@" is refused with a format message.
        assertTrue(toasted("邮箱格式不正确"));
        ((EditText) names.findViewById(R.id.nameListEmailEdit)).setText("zhangsan@example.com");
        names.findViewById(R.id.nameListToEmail).performClick();
        // Only a well-formed address reaches the server and gets the sent toast.
        assertTrue(toasted("已发送到您的邮箱, 请查收"));
    }

    /** The phone's gallery holds one picture; it is picked through the photo grid's add cell. */
    static void pickAPicture(Activity screen, View grid) {
        // The picture file lives in the app's cache directory so the picker can read it by path.
        File pic = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery.png");
        try {
            // Writes the bytes decoded from the base64 literal; the picker only needs a readable
            // file at that path.
            Files.write(pic.toPath(), Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="));
        } catch (IOException e) {
            // Wraps the checked IOException so the helper needs no throws clause.
            throw new IllegalStateException(e);
        }
        // Registers a content provider under the MediaStore authority, so media queries made by
        // the photo picker are answered by this provider.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            public boolean onCreate() { return true; }
            // Every query, whatever its URI, projection or selection, returns one row whose DATA
            // column holds the file's path, so the picker sees a gallery of exactly one picture.
            public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
                MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
                c.addRow(new Object[]{pic.getAbsolutePath()});
                return c;
            }
            // The remaining provider operations do nothing and return null or 0.
            public String getType(Uri u) { return null; }
            public Uri insert(Uri u, ContentValues v) { return null; }
            public int delete(Uri u, String s, String[] a) { return 0; }
            public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        });
        // Grants the storage and camera permissions so permission checks pass when the picker
        // opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // The grid's "+" cell is the add cell that starts the picker.
        row(grid, "+").performClick();
        BGAPhotoPickerActivity picker = follow(screen, BGAPhotoPickerActivity.class).get();
        // Finds the picker's views by position: child 0 of the content view is the layout root,
        // child 1 of it must be the ListView and child 2 the confirm control, or the cast or click
        // fails.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ListView list = (ListView) root.getChildAt(1);
        // Checking item 0 selects the one picture the provider returned.
        list.setItemChecked(0, true);
        root.getChildAt(2).performClick();
        // Hands the picker's result back to the calling screen as RESULT_OK, which is how the grid
        // gets the picked picture.
        shadowOf(screen).receiveResult(new Intent(screen, BGAPhotoPickerActivity.class), Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    /** Rating an ended activity, with a picture; the row then reads 已评价 and the comment is listed first. */
    @Test
    public void rateAnActivity() {
        MyActActivity acts = myActs();
        // The rate button is inside the row of an ended activity in tab 0, not the row itself.
        row(tab(acts, 0), "人才公寓开放日").findViewById(R.id.itemActComment).performClick();
        CommentActivity rate = follow(acts, CommentActivity.class).get();
        shown(rate.getWindow().getDecorView(), R.id.itemActTitle, "人才公寓开放日");
        rate.findViewById(R.id.commentGo).performClick();
        // Submitting with no text is refused with a prompt, before any picture or rating is set.
        assertTrue(toasted("请填写评价内容"));
        pickAPicture(rate, rate.findViewById(R.id.commentBGA));
        ((EditText) rate.findViewById(R.id.commentEdit)).setText("样板间很温馨");
        // The counter reads the typed length over the limit: the text just typed is six
        // characters, so "6 / 200".
        shown(rate.getWindow().getDecorView(), R.id.commentEditLimit, "6 / 200");
        ((RatingBar) rate.findViewById(R.id.commentRate)).setRating(4f);
        // Submitting now sends the text, the rating of 4 and one picture.
        rate.findViewById(R.id.commentGo).performClick();
        assertTrue(toasted("评价成功"));
        assertTrue(rate.isFinishing());
        assertTrue(rowText(tab(myActs(), 0), "人才公寓开放日").contains("已评价"));
        JSONObject stored = Backend.started.store().find("mapComments", "content", "样板间很温馨");
        // The stored star value must be exactly the 4 set on the rating bar.
        assertEquals(4f, stored.getFloatValue("star"), 0f);
        // One picture was picked, so the stored comment holds one image id.
        assertEquals(1, stored.getJSONArray("imageIdList").size());
        ActivityDetailActivity d = detail(myActs(), 0, "人才公寓开放日");
        // A fresh detail screen shows the new comment as its inline one.
        shown(d.getWindow().getDecorView(), R.id.itemDetailCommentContent, "样板间很温馨");
    }

    /** Signing up from the activity's sheet on the map (after a suggestion sent from it); the initiator is told not to; the sheet then reads 已报名. */
    @Test
    public void signUpFromTheMap() {
        // The map screen is reached through the component's jumpToMap action.
        SecondActivity map = follow(call("jumpToMap"), SecondActivity.class).get();
        ((RecyclerView) map.findViewById(R.id.mapTypeRec)).getChildAt(3).performClick();
        // tapMarker waits until a marker with this title is on the map, then clicks it.
        tapMarker(map(map, R.id.map), "创业项目路演");
        shown(map.findViewById(R.id.mapDetail), R.id.mapActTheme, "创业项目路演");
        map.findViewById(R.id.mapActApply).performClick();
        // This activity was initiated by the logged-in member, so applying is refused with a
        // toast.
        assertTrue(toasted("发起人不需要报名"));

        tapMarker(map(map, R.id.map), "人才交流沙龙");
        shown(map.findViewById(R.id.mapDetail), R.id.mapActTheme, "人才交流沙龙");
        // The advice button opens a dialog rather than a new screen, so it is read from the latest
        // dialog.
        map.findViewById(R.id.mapActAdvice).performClick();
        Dialog advice = ShadowDialog.getLatestDialog();
        ((EditText) advice.findViewById(R.id.detailAdviceEdit)).setText("建议提供停车位");
        advice.findViewById(R.id.detailAdviceSend).performClick();
        assertTrue(toasted("建议已提交"));
        // The stored suggestion is linked to activity id "1", the activity whose sheet is open;
        // the last check reads its appliers by the same id.
        assertEquals("1", Backend.started.store().find("mapSuggestions", "content", "建议提供停车位").getString("activityId"));
        map.findViewById(R.id.mapActApply).performClick();
        // Applying for an activity the member did not initiate opens the apply form.
        ApplyActivity apply = follow(map, ApplyActivity.class).get();
        // The form is prefilled with the logged-in member's phone number.
        shown(apply.getWindow().getDecorView(), R.id.applyPhone, "13800000001");
        apply.findViewById(R.id.applyGo).performClick();
        // Submitting without a name is refused.
        assertTrue(toasted("请填写姓名"));
        ((EditText) apply.findViewById(R.id.applyName)).setText("张三");
        apply.findViewById(R.id.applyGo).performClick();
        assertTrue(toasted("报名成功"));
        // The apply form's result is handed back to the map screen, which then marks the sheet as
        // signed up.
        shadowOf(map).receiveResult(new Intent(map, ApplyActivity.class), Activity.RESULT_OK, shadowOf(apply).getResultIntent());
        shown(map.findViewById(R.id.mapDetail), R.id.mapActApply, "已报名");
        // Reads the first stored applier row for activity 1 and checks its name.
        assertEquals("张三", Backend.started.store().where("mapAppliers", "activityId", "1").get(0).getString("applierName"));
    }
}
