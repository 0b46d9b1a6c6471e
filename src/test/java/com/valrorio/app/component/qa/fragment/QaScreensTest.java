package com.valrorio.app.component.qa.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.billy.cc.core.component.CC;
import com.valrorio.app.AppHost;
import com.valrorio.app.component.common.utils.StorageHelper;
import com.valrorio.app.component.qa.R;
import com.valrorio.app.component.qa.activity.AutoQaActivity;
import com.valrorio.app.component.qa.activity.BbsPostQuestionActivity;
import com.valrorio.app.component.qa.activity.BbsQaMainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import stubserver.Backend;
import stubserver.Store;

import static com.valrorio.app.component.policy.PolicyHands.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The smart Q&A chat; the community question list (paged); asking a question (tags, signed body). */
@RunWith(RobolectricTestRunner.class)
public class QaScreensTest {
    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    private static Store store() {
        return Backend.started.store();
    }

    @Test
    public void smartQaChat() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CC.obtainBuilder("ComponentQA").setContext(host).build().call();
        FragmentActivity chat = open(startedFrom(host));
        assertEquals(AutoQaActivity.class, chat.getClass());
        RecyclerView messages = chat.findViewById(R.id.rc_message_list);
        assertEquals(Arrays.asList(chat.getString(R.string.qa_message_text_hello)), column(messages, R.id.from_msg_title));

        // ask: the matching stored questions come back as suggestions
        ask(chat, "人才公寓怎么申请");
        assertTrue(until(() -> messages.getAdapter().getItemCount() == 3));
        List<String> suggestions = column(laidOut(messages).getChildAt(2).findViewById(R.id.from_msg_question_list), R.id.tv_question_title);
        assertEquals(chat.getString(R.string.qa_message_text_find_question, suggestions.size()), column(messages, R.id.from_msg_title).get(1));
        JSONObject pair = store().find("qaPairs", "question_id", "1");
        assertEquals("1. " + pair.getString("question"), suggestions.get(0));

        // a suggestion shows its answer (the click is counted), 有用 is counted and thanked
        int clicks = pair.getIntValue("clicks"), likes = pair.getIntValue("likes");
        tap(laidOut(messages).getChildAt(2), suggestions.get(0));
        assertTrue(until(() -> pair.getIntValue("clicks") == clicks + 1));
        assertEquals(pair.getString("answer"), column(messages, R.id.from_msg_answer).get(0));
        laidOut(messages).getChildAt(4).findViewById(R.id.layout_useful).performClick();
        assertTrue(until(() -> column(messages, R.id.from_msg_title).contains(chat.getString(R.string.qa_message_text_feedback))));
        assertEquals(likes + 1, pair.getIntValue("likes"));

        // a blank question is refused by the server: the chat says so
        Thread.sleep(1100); // the send button takes one tap a second
        ask(chat, "  ");
        assertTrue(until(() -> column(messages, R.id.from_msg_title).contains(chat.getString(R.string.qa_message_text_error_normal))));

        // 我要提问 under the suggestions opens the community Q&A
        laidOut(messages).getChildAt(2).findViewById(R.id.layout_post_question).performClick();
        assertEquals(BbsQaMainActivity.class.getName(), resolved(startedFrom(chat)));
    }

    @Test
    public void communityListAndAsk() throws Exception {
        logOut();
        Intent feedback = new Intent("com.valrorio.action.FEEDBACK");
        assertEquals(BbsQaMainActivity.class.getName(), resolved(feedback));
        ActivityController<BbsQaMainActivity> screen = Robolectric.buildActivity(BbsQaMainActivity.class, feedback).setup();
        BbsQaMainActivity bbs = screen.get();
        RecyclerView list = bbs.findViewById(R.id.rv_question_list);
        // logged out: the login prompt, the unresolved questions by likes, 20 a page
        assertTrue(texts(bbs.findViewById(R.id.fly_login)).contains("登录后可以提问"));
        List<String> unresolved = unresolved();
        assertTrue(unresolved.size() > 20);
        assertEquals(unresolved.subList(0, 20), until(() -> nonEmpty(column(list, R.id.tv_question_title))));
        pullUp(bbs.findViewById(R.id.srl_question_refresh), list);
        assertEquals(unresolved, until(() -> sized(column(list, R.id.tv_question_title), unresolved.size())));

        // logged in, ask with a picked tag; the tags come 5 at a time, the most used first
        logIn("13800000002", "abc123456");
        bbs.findViewById(R.id.qa_post_message).performClick();
        FragmentActivity ask = open(startedFrom(bbs));
        assertEquals(BbsPostQuestionActivity.class, ask.getClass());
        RecyclerView tags = ask.findViewById(R.id.rv_tags);
        assertEquals(5, until(() -> sized(column(tags, R.id.tv_tag_name), 5)).size());
        String tag = column(tags, R.id.tv_tag_name).get(1);
        tap(tags, tag);

        // an empty question is not sent
        ask.findViewById(R.id.btn_post).performClick();
        assertEquals(ask.getString(R.string.qa_bbs_toast_text_question_empty), ShadowToast.getTextOfLatestToast());

        // a body signed with a key that isn't the member's is refused: nothing stored, the screen stays
        String me = StorageHelper.Companion.getUserInfoJson();
        StorageHelper.Companion.saveUserInfoJson(JSON.parseObject(me).fluentPut("loginToken", "forged").toJSONString());
        ((EditText) ask.findViewById(R.id.qa_post_question)).setText("公寓可以放电动车吗？");
        ((EditText) ask.findViewById(R.id.qa_post_description)).setText("楼下有没有充电的地方");
        int before = store().rows("bbsQuestions").size();
        ask.findViewById(R.id.btn_post).performClick();
        assertTrue(until(() -> ShadowToast.getTextOfLatestToast().contains("401")));
        assertEquals(before, store().rows("bbsQuestions").size());
        assertFalse(ask.isFinishing());

        // signed as the code signs it: stored with what was typed and the picked tag, the screen closes
        StorageHelper.Companion.saveUserInfoJson(me);
        ask.findViewById(R.id.btn_post).performClick();
        assertTrue(until(ask::isFinishing));
        JSONObject posted = store().find("bbsQuestions", "question_title", "公寓可以放电动车吗？");
        assertEquals("楼下有没有充电的地方", posted.getString("question_content"));
        assertEquals("2", posted.getString("member_id"));
        assertEquals(Arrays.asList(store().find("bbsTags", "tag_name", tag).getInteger("tag_id")), posted.getJSONArray("question_tags"));

        // back on the list: the member's header, the first page again; paging down shows the new question
        screen.pause().stop().restart().start().resume();
        assertTrue(texts(bbs.findViewById(R.id.lly_logged_in)).contains("138****0002"));
        assertTrue(until(() -> column(list, R.id.tv_question_title).equals(unresolved().subList(0, 20))));
        pullUp(bbs.findViewById(R.id.srl_question_refresh), list);
        assertTrue(until(() -> column(list, R.id.tv_question_title).contains("公寓可以放电动车吗？")));
    }

    private static void ask(FragmentActivity chat, String question) {
        ((EditText) chat.findViewById(R.id.et_input)).setText(question);
        chat.findViewById(R.id.btn_send_msg).performClick();
    }

    /** The stand-in's unresolved questions, most liked first (ties as stored). */
    private static List<String> unresolved() {
        return store().where("bbsQuestions", "is_resolved", "no").stream()
                .sorted(Comparator.comparingInt((JSONObject b) -> b.getIntValue("like_count")).reversed())
                .map(b -> b.getString("question_title")).collect(Collectors.toList());
    }

    private static List<String> nonEmpty(List<String> list) {
        return list.isEmpty() ? null : list;
    }

    private static List<String> sized(List<String> list, int size) {
        return list.size() == size ? list : null;
    }
}
