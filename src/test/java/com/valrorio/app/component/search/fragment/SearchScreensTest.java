/*
 * Drives the search box, its history and the results screen under Robolectric, against a backend
 * started once for the class. Each test enters through the CC component router or a direct Intent,
 * then reads the intent the screen started with startedFrom and opens it with open. Expected
 * results are not hard-coded: policyArticles recomputes from the backend Store the articles the
 * results list must show, and rowTitles reads titles in on-screen order across both row layouts.
 * History is kept in StorageHelper and read back by later screens, so the steps in
 * searchBoxKeepsHistory depend on their order.
 */
package com.valrorio.app.component.search.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.billy.cc.core.component.CC;
import com.valrorio.app.AppHost;
import com.valrorio.app.component.common.activity.CommonWebActivity;
import com.valrorio.app.component.common.entitiy.WebEntity;
import com.valrorio.app.component.common.utils.StorageHelper;
import com.valrorio.app.component.house.activity.HouseListActivity;
import com.valrorio.app.component.search.R;
import com.valrorio.app.component.search.activity.SearchHisActivity;
import com.valrorio.app.component.search.activity.SearchMainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import stubserver.Backend;
import stubserver.Store;

import static com.valrorio.app.component.policy.PolicyHands.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The search box and its history (CC getIndexSearch, also from the house list); the results (CC jumpSearchMain), with recommendations when nothing matches. */
@RunWith(RobolectricTestRunner.class)
public class SearchScreensTest {
    /**
     * Path put between the server system property and an article's id to form the URL the web
     * screen must get; the articleId is appended directly after the "=".
     */
    private static final String HTML = "talent-room-cms/mobile/mobileCmsArticle/mobileHtml?articleId=";

    /**
     * Runs once before either test; both tests read Backend.started.store(), which needs the
     * backend running.
     */
    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    @Test
    public void searchBoxKeepsHistory() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The CC call starts its screen from host, so startedFrom(host) is how the test gets the
        // resulting intent; the searchtype given here is the one every results intent below must
        // carry.
        CC.obtainBuilder("CompnentSearch").setContext(host).setActionName("getIndexSearch").addParam("searchtype", "searchpolicy").build().call();
        Intent box = startedFrom(host);
        assertEquals(SearchHisActivity.class.getName(), box.getComponent().getClassName());
        FragmentActivity his = open(box);
        RecyclerView history = his.findViewById(R.id.search_his_recy);
        EditText edit = his.findViewById(R.id.search_his_edit);
        // The history must be empty when the test starts, both on screen and, by the later checks,
        // in storage.
        assertEquals(Collections.emptyList(), column(history, R.id.search_his_item_tv));

        // an empty box only asks for words
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The empty box only toasts; no results intent is checked for here.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        // a search opens the results with the typed words and goes to the top of the kept history
        search(his, "补贴");
        assertResults(startedFrom(his), "补贴", "searchpolicy");
        // The box is cleared after each search, so the next search starts from empty text.
        assertEquals("", edit.getText().toString());
        search(his, "人才");
        assertResults(startedFrom(his), "人才", "searchpolicy");
        // Newest search first: "补贴" then "人才" gives [人才, 补贴], and storage holds the same order,
        // which is what a later visit shows.
        assertEquals(Arrays.asList("人才", "补贴"), column(history, R.id.search_his_item_tv));
        assertEquals(Arrays.asList("人才", "补贴"), StorageHelper.Companion.getSearchHisData());

        // a history entry searches again in the same category and moves up; the history is kept for the next visit
        tap(history, "补贴");
        // Tapping an entry searches with this screen's searchtype and moves the entry to the top.
        assertResults(startedFrom(his), "补贴", "searchpolicy");
        // The history is not split by category: a screen opened with searchhouse shows the same
        // entries, now [补贴, 人才] after the tap above.
        FragmentActivity next = open(new Intent(host, SearchHisActivity.class).putExtra("searchtype", "searchhouse"));
        RecyclerView kept = next.findViewById(R.id.search_his_recy);
        assertEquals(Arrays.asList("补贴", "人才"), column(kept, R.id.search_his_item_tv));
        // Clear empties both the shown list and the stored history.
        next.findViewById(R.id.search_his_clear_btn).performClick();
        assertEquals(Collections.emptyList(), column(kept, R.id.search_his_item_tv));
        assertEquals(Collections.emptyList(), StorageHelper.Companion.getSearchHisData());

        // the house list's search bar opens the same search box
        FragmentActivity houses = Robolectric.buildActivity(HouseListActivity.class).setup().get();
        // R is qualified with the house module's package because the unqualified R here belongs to
        // the search module.
        houses.findViewById(com.valrorio.app.component.house.R.id.house_search_rel).performClick();
        assertEquals(SearchHisActivity.class.getName(), startedFrom(houses).getComponent().getClassName());
    }

    @Test
    public void resultsAndRecommendations() {
        // CC jumpSearchMain: the matching policy articles, newest first; a result opens its page
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // jumpSearchMain takes the words as content and the category as type; they arrive at
        // SearchMainActivity as searchcontent and searchtype.
        CC.obtainBuilder("CompnentSearch").setContext(host).setActionName("jumpSearchMain").addParam("content", "人才").addParam("type", "searchpolicy").build().call();
        FragmentActivity results = open(startedFrom(host));
        assertEquals(SearchMainActivity.class, results.getClass());
        assertEquals("人才", ((TextView) results.findViewById(R.id.search_main_tv)).getText().toString());
        // For searchpolicy the results screen has the single "政策" tab.
        assertEquals(Arrays.asList("政策"), texts(results.findViewById(R.id.indicator)));
        RecyclerView found = results.findViewById(R.id.search_policy_recy);
        List<JSONObject> matching = policyArticles("人才");
        // At least two matches are needed so that tapping the second one shows the URL is built
        // from the tapped row's articleId and not the first row's.
        assertTrue(matching.size() > 1);
        // nonEmpty hands until null instead of an empty list while rows are still loading; the
        // loaded titles must then match the expected order.
        assertEquals(titles(matching), until(() -> nonEmpty(rowTitles(found))));
        tap(found, matching.get(1).getString("title"));
        assertEquals(System.getProperty("server") + HTML + matching.get(1).getString("articleId"), web(startedFrom(results)).getUrl());

        // nothing matches: the recommended policy articles instead
        FragmentActivity none = open(new Intent(host, SearchMainActivity.class).putExtra("searchcontent", "落户积分").putExtra("searchtype", "searchpolicy"));
        RecyclerView recommended = none.findViewById(R.id.search_policy_recommond_recy);
        // Every title contains the empty string, so policyArticles("") returns every enabled
        // article of the policy types, newest first.
        List<JSONObject> all = policyArticles("");
        assertEquals(titles(all), until(() -> nonEmpty(rowTitles(recommended))));
        // The result list stays empty while the recommendation list fills and its section is
        // visible.
        assertEquals(Collections.emptyList(), rowTitles(none.findViewById(R.id.search_policy_recy)));
        assertEquals(View.VISIBLE, none.findViewById(R.id.search_policy_recommond_lin).getVisibility());
        tap(recommended, all.get(0).getString("title"));
        assertEquals(System.getProperty("server") + HTML + all.get(0).getString("articleId"), web(startedFrom(none)).getUrl());
    }

    /**
     * Sets the text and fires the keyboard's search action, which is what the box reacts to.
     */
    private static void search(FragmentActivity his, String words) {
        EditText edit = his.findViewById(R.id.search_his_edit);
        edit.setText(words);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * A results intent must name SearchMainActivity and carry the words and category as
     * searchcontent and searchtype.
     */
    private static void assertResults(Intent intent, String content, String type) {
        assertEquals(SearchMainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(content, intent.getStringExtra("searchcontent"));
        assertEquals(type, intent.getStringExtra("searchtype"));
    }

    /** The stand-in's articles in newPolicy and its enabled sub-types whose title holds the words, newest first. */
    private static List<JSONObject> policyArticles(String words) {
        Store store = Backend.started.store();
        // Collects the ids of types whose state is "normal" and whose queryCode or parentCode is
        // newPolicy, that is the newPolicy type and the types directly under it.
        Set<String> types = store.rows("cmsTypes").stream().filter(t -> "normal".equals(t.getString("state"))
                && ("newPolicy".equals(t.getString("queryCode")) || "newPolicy".equals(t.getString("parentCode"))))
                .map(t -> t.getString("typeId")).collect(Collectors.toSet());
        // Keeps articles of those types whose state is "normal" and whose title contains the
        // words, then orders them by createTime compared as strings, largest first.
        return store.rows("articles").stream().filter(a -> types.contains(a.getString("typeId")) && "normal".equals(a.getString("state"))
                && a.getString("title").contains(words)).sorted(Comparator.comparing((JSONObject a) -> a.getString("createTime")).reversed())
                .collect(Collectors.toList());
    }

    private static List<String> titles(List<JSONObject> articles) {
        return articles.stream().map(a -> a.getString("title")).collect(Collectors.toList());
    }

    /** The title each row shows (big- or small-picture row). */
    private static List<String> rowTitles(RecyclerView list) {
        // Each column call gathers the titles of one row layout in list order; the loop below
        // merges them back by position.
        List<String> small = column(list, R.id.search_policy_item_news_title_1);
        List<String> big = column(list, R.id.search_policy_item_news_title_2);
        // Ensures the list's children exist before they are walked.
        laidOut(list);
        List<String> ordered = new ArrayList<>();
        // Separate cursors for each layout: children small, big, small take small[0], big[0],
        // small[1].
        for (int i = 0, s = 0, b = 0; i < list.getChildCount(); i++) {
            // A child with the title_1 view is a small-picture row; any other child is taken as a
            // big-picture row.
            ordered.add(list.getChildAt(i).findViewById(R.id.search_policy_item_news_title_1) != null ? small.get(s++) : big.get(b++));
        }
        return ordered;
    }

    private static WebEntity web(Intent intent) {
        // A result must open CommonWebActivity; the URL is read from the WebEntity passed as the
        // webEntity extra.
        assertEquals(CommonWebActivity.class.getName(), intent.getComponent().getClassName());
        return (WebEntity) intent.getSerializableExtra("webEntity");
    }

    private static List<String> nonEmpty(List<String> list) {
        // Null in place of an empty list, so that until does not get an empty list before rows
        // arrive.
        return list.isEmpty() ? null : list;
    }
}
