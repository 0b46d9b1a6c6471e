/*
 * Tests the window flow end to end against a backend started once for the class. The test logs in
 * and opens the window through its CC call. It files a consultation through the form's picker
 * dialogs and checks what the backend's store received. It then reopens the window to read the
 * record list and a finished record's timeline, and rates that record. The helpers states and top
 * read the timeline rows and the topmost fragment of a screen.
 */
package com.valrorio.app.component.window;

import android.app.AlertDialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.valrorio.app.AppHost;
import com.valrorio.app.component.common.view.LineViewClearEdit;
import com.valrorio.app.component.window.activity.CommitRecordAcitvity;
import com.valrorio.app.component.window.activity.RecordDetailsAcitvity;
import com.valrorio.app.component.window.activity.WindowActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

import stubserver.Backend;

import static com.valrorio.app.component.window.WindowHands.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** File a consultation record for an item, see it in my records, a record's progress, and rating a finished one. */
@RunWith(RobolectricTestRunner.class)
public class WindowRecordTest {
    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    @Test
    public void fileSeeAndRate() {
        logIn("13800000001", "abc123456");
        WindowActivity window = openWindow();
        RecyclerView items = window.findViewById(R.id.business_list);
        // The item list fills after a request, so its adapter is polled until it holds rows; row()
        // below fails with the shown titles if 人才落户 is absent.
        assertTrue(until(() -> items.getAdapter().getItemCount() > 0));
        // 咨询 shows the window's description, then the form
        row(items, R.id.business_title, "人才落户").findViewById(R.id.business_commit_btn).performClick();
        // 咨询 first shows an AlertDialog, and its message must equal the description of the store's
        // first windowTexts row.
        AlertDialog hint = until(ShadowAlertDialog::getLatestAlertDialog);
        assertEquals(Backend.started.store().rows("windowTexts").get(0).getString("description"),
                ((TextView) hint.findViewById(android.R.id.message)).getText().toString());
        hint.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Only the positive button leads on; started() skips any other screens the window started
        // and opens the form screen with its intent.
        CommitRecordAcitvity commit = open(started(window, CommitRecordAcitvity.class));
        Fragment form = top(commit);
        form.getView().findViewById(R.id.lvt_id_type).performClick();
        // One text makes pick use the single-wheel dialog; the two texts at 工程系列/工程师 below use
        // wheel_1 and wheel_2, and the field then shows them joined.
        pick(form, "护照");
        ((LineViewClearEdit) form.getView().findViewById(R.id.lvt_id_number)).getContentTextView().setText("E12345678");
        form.getView().findViewById(R.id.lvt_education).performClick();
        pick(form, "硕士研究生");
        form.getView().findViewById(R.id.lvt_zhicheng).performClick();
        pick(form, "工程系列", "工程师");
        assertEquals("工程系列工程师", ((com.valrorio.app.component.common.view.LineViewText) form.getView().findViewById(R.id.lvt_zhicheng)).getContentTextView().getText().toString());
        form.getView().findViewById(R.id.tv_commit_btn).performClick();
        // Submitting starts the details screen from the form screen; the 提交成功 toast is checked
        // after it opens.
        RecordDetailsAcitvity filed = open(started(commit, RecordDetailsAcitvity.class));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        List<JSONObject> mine = Backend.started.store().where("windowRecords", "memberId", "1");
        // The last of member 1's stored records is taken as the one just filed.
        JSONObject record = mine.get(mine.size() - 1);
        // The chosen texts reach the backend as codes. 护照 is sent as the string "2", 硕士研究生 as 3,
        // and the title pair as the array [1,12].
        assertEquals(JSON.parseObject("{\"credentialsType\":\"2\",\"credentialsNo\":\"E12345678\",\"highestEducationType\":3,\"professionalTitle\":[1,12]}"),
                record.getJSONObject("customerExt"));
        View details = top(filed).getView();
        assertTrue(until(() -> "人才落户".equals(text(details, R.id.tv_apply))));
        assertEquals("待开始", text(details, R.id.tv_status));
        // The serial-number label is 流水号： followed by the stored record's id.
        assertEquals("流水号：" + record.getString("id"), text(details, R.id.tv_apply_number));
        // A just-filed record has one timeline step and hides the rating section.
        assertEquals(Arrays.asList("提交申报"), states(details.findViewById(R.id.rec_apply_progress)));
        assertFalse(details.findViewById(R.id.ll_window_uncomment).isShown());

        // my records, newest first, with their state
        RecyclerView records = openWindow().findViewById(R.id.my_business_list);
        // Three rows means the new record plus two that member 1 already had; the list shows them
        // newest first.
        assertTrue(until(() -> records.getAdapter().getItemCount() == 3));
        assertEquals(Arrays.asList("人才落户", "职称评审咨询", "人才落户"), column(records, R.id.tv_apply_name));
        assertEquals(Arrays.asList("待开始", "办理中", "办理结束"), column(records, R.id.tv_state));

        // the finished record's progress, newest step first; rating it
        rows(records).get(2).findViewById(R.id.business_details_btn).performClick();
        // started() needs the activity that launched the details screen, which is the second
        // window activity, reached through the list's context.
        View done = top(open(started((FragmentActivity) records.getContext(), RecordDetailsAcitvity.class))).getView();
        assertTrue(until(() -> "办理结束".equals(text(done, R.id.tv_status))));
        // The finished record's timeline has four steps, newest first. A single A012 appears
        // twice, as taken (取号) and then as called (叫号).
        assertEquals(Arrays.asList("办理完成", "叫号：A012", "取号：A012", "提交申报"), states(done.findViewById(R.id.rec_apply_progress)));
        assertTrue(done.findViewById(R.id.ll_window_uncomment).isShown());
        ((RatingBar) done.findViewById(R.id.apply_uncomment_star)).setRating(4);
        ((EditText) done.findViewById(R.id.apply_uncomment_content)).setText("办理很快");
        // On the details screen the view with this id sends the rating and the text entered above.
        done.findViewById(R.id.business_details_btn).performClick();
        // After rating, the read-only comment section replaces the input one and shows the same
        // text and four stars.
        assertTrue(until(() -> done.findViewById(R.id.ll_window_comment).isShown()));
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        assertEquals("办理很快", text(done, R.id.apply_comment_content));
        assertEquals(4f, ((RatingBar) done.findViewById(R.id.apply_comment_star)).getRating(), 0f);
        assertFalse(done.findViewById(R.id.ll_window_uncomment).isShown());
    }

    /** The state each step of the timeline draws. */
    private static List<String> states(RecyclerView timeline) {
        // Each step's audit_progress view keeps its drawn state in the private field mState, read
        // by reflection; renaming that field breaks this helper.
        return rows(timeline).stream().map(r -> (String) ReflectionHelpers.getField(r.findViewById(R.id.audit_progress), "mState"))
                .collect(java.util.stream.Collectors.toList());
    }

    private static Fragment top(FragmentActivity activity) {
        // The last fragment the support manager lists is taken as the visible screen content; an
        // activity with no fragments makes get() throw IndexOutOfBoundsException.
        List<Fragment> fs = activity.getSupportFragmentManager().getFragments();
        return fs.get(fs.size() - 1);
    }
}
