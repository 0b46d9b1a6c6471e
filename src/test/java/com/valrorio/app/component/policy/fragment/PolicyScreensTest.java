/*
 * Two walks through the policy component. The first is the news tab on the main screen, whose tabs
 * are three fixed ones followed by enabled CMS types, with each tab's list checked against article
 * titles read from the backend store. The second is the Q&A path started by a component call,
 * going through classifications, a classification's welfare and requirements, a document, its
 * original text, the survey and the Q&A button. Expected values are computed from the store by
 * welfare and titles. until keeps running the looper while a list is empty, because nonEmpty turns
 * an empty list into null.
 */
package com.valrorio.app.component.policy.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.billy.cc.core.component.CC;
import com.valrorio.app.AppHost;
import com.valrorio.app.component.common.activity.CommonActivity1;
import com.valrorio.app.component.common.activity.CommonWebActivity;
import com.valrorio.app.component.common.entitiy.WebEntity;
import com.valrorio.app.component.main.activity.MainIndexActivity;
import com.valrorio.app.component.policy.R;
import com.valrorio.app.component.policy.activity.PolicyClassificationActivity;
import com.valrorio.app.component.policy.activity.PolicyDetailsActivity;
import com.valrorio.app.component.policy.activity.PolicyOriginalActivity;
import com.valrorio.app.component.policy.activity.PolicySortByActivity;
import com.valrorio.app.component.policy.activity.PolicySurveyActivity;
import com.valrorio.app.component.search.activity.SearchHisActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.TreeSet;
import java.util.stream.Collectors;

import stubserver.Backend;
import stubserver.Store;

import static com.valrorio.app.component.policy.PolicyHands.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The news/policy tab and its article lists; the policy Q&A (classifications, welfare, requirements, details, original text, survey). */
@RunWith(RobolectricTestRunner.class)
public class PolicyScreensTest {
    /**
     * Runs once for the class, so the tests share one backend and store.
     */
    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    /**
     * The backend's data, read here to build expected values and changed once for the Q&A switch.
     */
    private static Store store() {
        return Backend.started.store();
    }

    @Test
    public void newsTabListsArticlesPerTab() {
        MainIndexActivity main = Robolectric.buildActivity(MainIndexActivity.class).setup().get();
        main.findViewById(com.valrorio.app.component.main.R.id.rb_tab_policy).performClick();
        View tabs = main.findViewById(R.id.indicator);
        // three fixed tabs, then the enabled CMS types under newPolicy by their sort
        List<String> expected = new ArrayList<>(Arrays.asList("公告", "金钥匙活动", "金钥匙快报"));
        // Only types in state "normal" are kept, ordered by ascending sort. For example, types
        // with sort 2 and 1 become tabs in the order 1, 2.
        store().where("cmsTypes", "parentCode", "newPolicy").stream().filter(t -> "normal".equals(t.getString("state")))
                .sorted(Comparator.comparingInt(t -> t.getIntValue("sort"))).forEach(t -> expected.add(t.getString("name")));
        // The CMS types load asynchronously, so the test polls until the tab texts match exactly.
        assertTrue(until(() -> texts(tabs).equals(expected)));

        // 公告 (code notice): the notices, newest first; a tap opens the article's page
        ViewPager pager = main.findViewById(R.id.view_pager);
        // Notices are articles with typeId "20", newest first. nonEmpty makes until wait for the
        // first rows.
        assertEquals(titles(a -> "20".equals(a.getString("typeId"))), until(() -> nonEmpty(rows(pager, 0))));
        // Taps the newest notice, the first title.
        tap(page(pager, 0), titles(a -> "20".equals(a.getString("typeId"))).get(0));
        Intent web = startedFrom(main);
        assertEquals(CommonWebActivity.class.getName(), web.getComponent().getClassName());
        // The web page URL joins the server system property with the article path. The newest
        // notice is expected to have articleId 301.
        assertEquals(System.getProperty("server") + "talent-room-cms/mobile/mobileCmsArticle/mobileHtml?articleId=301",
                ((WebEntity) web.getSerializableExtra("webEntity")).getUrl());

        // a CMS tab lists its type's articles
        tap(tabs, "人才政策");
        // "人才政策" lands on page 3, the first page after the three fixed tabs. Its list holds
        // articles of typeId 4.
        assertEquals(3, pager.getCurrentItem());
        assertEquals(titles(a -> "4".equals(a.getString("typeId"))), until(() -> nonEmpty(rows(pager, 3))));

        // the search bar opens the search box for policies
        View policyTab = pager;
        while (policyTab.findViewById(R.id.homepage_search_rel) == null) policyTab = (View) policyTab.getParent();
        // The search bar lives in an ancestor of the pager; the loop above climbs until an
        // ancestor contains it.
        policyTab.findViewById(R.id.homepage_search_rel).performClick();
        Intent search = startedFrom(main);
        assertEquals(SearchHisActivity.class.getName(), search.getComponent().getClassName());
        // The search box is told to search policies through the searchtype extra.
        assertEquals("searchpolicy", search.getStringExtra("searchtype"));
    }

    @Test
    public void policyQaWalk() throws Exception {
        // CC ComponentPolicy opens the classifications, grouped by basis
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // A plain Activity gives the call a context; the classification screen is started from it.
        CC.obtainBuilder("ComponentPolicy").setContext(host).build().call();
        FragmentActivity clf = open(startedFrom(host));
        assertEquals(PolicyClassificationActivity.class, clf.getClass());
        RecyclerView groups = clf.findViewById(R.id.rv_guide);
        assertTrue(until(() -> groups.getAdapter().getItemCount() > 0));
        // Compared as sets, so the order of groups and repeated bases in the store do not matter.
        assertEquals(store().rows("policyClassifications").stream().map(c -> c.getString("basis")).collect(Collectors.toCollection(TreeSet::new)),
                new TreeSet<>(column(groups, R.id.tv_bases_name)));
        // Every classification name from the store must appear somewhere under the groups.
        assertTrue(texts(groups).containsAll(store().rows("policyClassifications").stream().map(c -> c.getString("name")).collect(Collectors.toList())));

        // a classification's policies: its welfare by category, then its requirements
        tap(groups, "A类顶尖人才");
        Intent sortBy = startedFrom(clf);
        // "A类顶尖人才" is passed to the next screen as cid 1.
        assertEquals(1, sortBy.getIntExtra("cid", 0));
        FragmentActivity sorted = open(sortBy);
        assertEquals(PolicySortByActivity.class, sorted.getClass());
        View tabs = sorted.findViewById(R.id.indicator);
        assertEquals(Arrays.asList("政策实惠", "政策要求"), texts(tabs));
        ViewPager pager = sorted.findViewById(R.id.view_pager);
        List<String> welfare = welfare("1");
        // Welfare rows are category headings, each followed by benefits, as welfare builds them
        // from the store.
        assertEquals(welfare, until(() -> nonEmpty(texts(list(pager, 0, R.id.welfare_list)))));
        tap(tabs, "政策要求");
        List<String> requirements = store().find("policyClassifications", "id", "1").getJSONArray("requirements").stream()
                .map(r -> ((JSONObject) r).getString("title")).collect(Collectors.toList());
        // Requirement titles are expected in the order the store lists them.
        assertEquals(requirements, until(() -> nonEmpty(texts(list(pager, 1, R.id.welfare_list)))));
        // E类 (cid 5) shows the welfare page alone
        Intent five = new Intent(RuntimeEnvironment.getApplication(), PolicySortByActivity.class).putExtra("cid", 5);
        // With cid 5 the indicator holds only the welfare tab.
        assertEquals(Arrays.asList("政策实惠"), texts(open(five).findViewById(R.id.indicator)));

        // a benefit opens its policy's document: the policy's title, the document's rows
        JSONObject apartment = store().find("policies", "pid", "1");
        // Taps the benefit that policy pid 1 gives under cid 1.
        tap(list(pager, 0, R.id.welfare_list), apartment.getJSONObject("benefits").getString("1"));
        Intent detailIntent = startedFrom(sorted);
        assertEquals(PolicyDetailsActivity.class.getName(), detailIntent.getComponent().getClassName());
        // The detail opens document 101.
        assertEquals(101, detailIntent.getIntExtra("did", 0));
        FragmentActivity detail = open(detailIntent);
        RecyclerView rows = detail.findViewById(R.id.rv_policy_details);
        assertTrue(until(() -> rows.getAdapter().getItemCount() > 0));
        JSONObject doc = apartment.getJSONArray("docs").getJSONObject(0);
        // Rows may carry non-breaking spaces and padding, so both are normalised before comparing.
        List<String> shown = texts(rows).stream().map(t -> t.replace('\u00a0', ' ').trim()).collect(Collectors.toList());
        List<String> docRows = doc.getJSONArray("rows").stream().map(r -> ((JSONObject) r).getString("title")).collect(Collectors.toList());
        // The document's title is its first row, ahead of the row titles.
        docRows.add(0, doc.getString("title"));
        assertEquals(docRows, shown);
        assertTrue(texts(detail.findViewById(R.id.user_title)).contains(apartment.getString("title")));
        // a reference row opens the document it names
        laidOut(rows).getChildAt(docRows.size() - 1).findViewById(R.id.tv_content).performClick();
        // The last row references another document, and tapping it starts a detail with did 201.
        assertEquals(201, startedFrom(detail).getIntExtra("did", 0));

        // 原文 opens the policy's original text from the stand-in
        tap((View) detail.findViewById(R.id.user_title).getParent(), "原文");
        Intent originalIntent = startedFrom(detail);
        assertEquals(PolicyOriginalActivity.class.getName(), originalIntent.getComponent().getClassName());
        FragmentActivity original = open(originalIntent);
        // The shadow WebView records the last URL loaded; it is polled until set.
        String url = until(() -> shadowOf((WebView) original.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals(System.getProperty("server") + "api/policy/assets/1.html", url);
        // Fetches the page from the backend over the network; the \A delimiter makes next() return
        // the whole stream.
        try (Scanner page = new Scanner(new URL(url).openStream(), StandardCharsets.UTF_8.name())) {
            assertTrue(page.useDelimiter("\\A").next().contains(apartment.getString("title")));
        }

        // the header opens the survey page
        clf.findViewById(R.id.tv_test).performClick();
        // The header's survey button starts the survey page.
        Intent survey = startedFrom(clf);
        assertEquals(PolicySurveyActivity.class.getName(), survey.getComponent().getClassName());
        FragmentActivity surveyPage = open(survey);
        // The survey screen loads its URL in its own WebView.
        assertEquals("http://survey.example/", until(() -> shadowOf((WebView) surveyPage.findViewById(R.id.wv_survey)).getLastLoadedUrl()));

        // the Q&A button: the config switch on and the microphone allowed open the smart Q&A page; switched off, a notice
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // With the microphone permission granted and the switch at "yes", the tap opens the Q&A
        // page.
        clf.findViewById(R.id.fab_qa_service).performClick();
        Intent qa = startedFrom(clf);
        assertEquals(CommonActivity1.class.getName(), qa.getComponent().getClassName());
        assertTrue(qa.getStringExtra("url").startsWith("https://wechat.tanyibot.com/"));
        // The switch is the "dicts" row whose value is "intelligentQA". Its label is set to "no"
        // and restored in finally so later code sees "yes".
        JSONObject qaSwitch = store().find("dicts", "value", "intelligentQA");
        qaSwitch.put("label", "no");
        try {
            Thread.sleep(1100); // the button takes one tap a second
            clf.findViewById(R.id.fab_qa_service).performClick();
            // Switched off, the tap shows a maintenance toast instead of starting a screen.
            assertEquals("系统功能维护中", until(ShadowToast::getTextOfLatestToast));
        } finally {
            qaSwitch.put("label", "yes");
        }
    }

    /** The welfare page's rows for cid: category headings in order, each followed by what its policies give. */
    private static List<String> welfare(String cid) {
        // LinkedHashMap keeps categories in the order they are first met after sorting. For
        // example, policies with order 1 in X, order 2 in Y and order 3 in X give X, benefit 1,
        // benefit 3, Y, benefit 2.
        Map<String, List<String>> groups = new LinkedHashMap<>();
        // Only policies that give something under cid are kept. Ties in order fall back to pid.
        store().rows("policies").stream().filter(p -> p.getJSONObject("benefits").containsKey(cid))
                .sorted(Comparator.comparingInt((JSONObject p) -> p.getIntValue("order")).thenComparingInt(p -> p.getIntValue("pid")))
                .forEach(p -> groups.computeIfAbsent(p.getString("category"), k -> new ArrayList<>()).add(p.getJSONObject("benefits").getString(cid)));
        List<String> out = new ArrayList<>();
        groups.forEach((k, v) -> {
            out.add(k);
            out.addAll(v);
        });
        return out;
    }

    /** Titles of the stand-in's articles that pass the test, newest first. */
    private static List<String> titles(java.util.function.Predicate<JSONObject> test) {
        // createTime is compared as a string and reversed, so newest first holds only when the
        // strings share one fixed-width format.
        return store().rows("articles").stream().filter(a -> test.test(a) && "normal".equals(a.getString("state")))
                .sorted(Comparator.comparing((JSONObject a) -> a.getString("createTime")).reversed())
                .map(a -> a.getString("title")).collect(Collectors.toList());
    }

    private static View page(ViewPager pager, int i) {
        // getItem gives the page's fragment, whose view is null until it is created; rows turns
        // that into an empty list.
        return ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    private static RecyclerView list(ViewPager pager, int i, int id) {
        return page(pager, i).findViewById(id);
    }

    private static List<String> rows(ViewPager pager, int i) {
        View page = page(pager, i);
        // The rows hold the titles under policy_item_news_title_2 in the page's empty_recy_view
        // list.
        return page == null ? new ArrayList<>() : column(page.findViewById(R.id.empty_recy_view), R.id.policy_item_news_title_2);
    }

    private static List<String> nonEmpty(List<String> list) {
        // Returns null for an empty list so until keeps polling.
        return list.isEmpty() ? null : list;
    }
}
