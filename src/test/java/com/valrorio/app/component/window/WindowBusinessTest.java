/*
 * Exercises the service window screen against the rows the backend keeps in windowItems. It covers
 * the two tabs, the item list with paging and name search, an item's guide and materials pages,
 * the online application hand-offs, and a CC call made while logged out. Expected titles are taken
 * from the shared store, and a test that adds rows removes them again in finally so later tests
 * see the original table. Operations the app reports are read back from windowOperations for each
 * member.
 */
package com.valrorio.app.component.window;

import android.app.AlertDialog;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.billy.cc.core.component.CCResult;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.valrorio.app.AppHost;
import com.valrorio.app.component.common.view.LineViewClearEdit;
import com.valrorio.app.component.house.activity.HouseAllowanceApplyActivity;
import com.valrorio.app.component.window.activity.BusinessOriginalActivity;
import com.valrorio.app.component.window.activity.WindowActivity;
import com.valrorio.app.component.window.fragment.BusinessListFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import stubserver.Backend;

import static com.valrorio.app.component.window.WindowHands.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The window's two tabs, the service items (paged, searched by name), an item's guide page, an online application handed to the house flow. */
@RunWith(RobolectricTestRunner.class)
public class WindowBusinessTest {
    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    @Test
    public void itemsGuideAndApplication() {
        logIn("13800000004", "abc123456");
        WindowActivity window = openWindow();
        List<String> tabs = new ArrayList<>();
        texts(window.findViewById(R.id.magic_indicator), tabs);
        assertEquals(Arrays.asList("办事指南", "我的申报"), tabs);

        RecyclerView items = window.findViewById(R.id.business_list);
        List<JSONObject> stored = Backend.started.store().rows("windowItems");
        // Here the first page holds every stored row, so the bound count must equal the table size
        // and the titles must follow the table order.
        assertTrue(until(() -> items.getAdapter().getItemCount() == stored.size()));
        assertEquals(stored.stream().map(i -> i.getString("name")).collect(Collectors.toList()), column(items, R.id.business_title));
        // The type label shows a fixed prefix followed by the item's type name.
        assertEquals("事项类型：户籍", text(row(items, R.id.business_title, "人才落户"), R.id.business_type));
        // only the four online applications offer 办理
        assertFalse(row(items, R.id.business_title, "人才落户").findViewById(R.id.transaction_btn).isShown());
        assertTrue(row(items, R.id.business_title, "人才房申请").findViewById(R.id.transaction_btn).isShown());

        EditText search = window.findViewById(R.id.et_search);
        // The list is checked straight after setting the search text, with no wait. Only the rent
        // subsidy name contains the searched text, and clearing the text brings back every stored
        // row.
        search.setText("补贴");
        assertEquals(Arrays.asList("金梧桐租房补贴申请"), column(items, R.id.business_title));
        search.setText("");
        assertEquals(stored.size(), rows(items).size());

        // the item's guide and its materials list open on the window portal's page
        row(items, R.id.business_title, "人才落户").findViewById(R.id.ll_business_info).performClick();
        BusinessOriginalActivity guide = open(started(window, BusinessOriginalActivity.class));
        WebView page = guide.findViewById(R.id.webview);
        // The guide opens the portal page built from the server property and item id 5; the
        // materials link adds !material to the same address.
        assertEquals(System.getProperty("server") + "service/detail?id=5", shadowOf(page).getLastLoadedUrl());
        row(items, R.id.business_title, "人才落户").findViewById(R.id.business_material).performClick();
        assertEquals(System.getProperty("server") + "service/detail?id=5!material",
                shadowOf((WebView) open(started(window, BusinessOriginalActivity.class)).findViewById(R.id.webview)).getLastLoadedUrl());

        // 办理 on the living allowance: the operation manual first, then the house component's allowance application
        row(items, R.id.business_title, "金梧桐生活津贴申请").findViewById(R.id.transaction_btn).performClick();
        // The manual is whichever dialog was shown last and is still showing.
        Dialog manual = until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() ? ShadowDialog.getLatestDialog() : null);
        assertEquals("生活津贴申请须知", ((TextView) manual.findViewById(com.valrorio.app.component.common.R.id.tv_title)).getText().toString());
        // Confirming the manual starts the house component's allowance screen from the window
        // activity.
        manual.findViewById(com.valrorio.app.component.common.R.id.btn_right).performClick();
        started(window, HouseAllowanceApplyActivity.class);
        // Each operation row becomes its operation joined to its item id, so window with item 5
        // gives window5. containsAll lets other entries be present as well.
        List<String> logged = Backend.started.store().where("windowOperations", "memberId", "4").stream()
                .map(o -> o.getString("operation") + o.getString("itemId")).collect(Collectors.toList());
        assertTrue(logged.toString(), logged.containsAll(Arrays.asList("window5", "application4")));
    }

    @Test
    public void moreItemsAndSearch() {
        // 26 items: a second page of 6 (the last, so loading stops), and the search finds items of both pages
        List<JSONObject> extra = new ArrayList<>();
        // Ids 8 to 26 add 19 rows, all of type 其他, and only id 26 has a name containing the search
        // text.
        for (int i = 8; i <= 26; i++) {
            extra.add(new JSONObject().fluentPut("id", i).fluentPut("name", i == 26 ? "人才购房补贴申报" : "咨询事项" + i).fluentPut("typeEval", new JSONObject().fluentPut("name", "其他")));
        }
        // The store is shared by every test using the backend, so the added rows are removed in
        // finally even when an assertion fails.
        Backend.started.store().table("windowItems").addAll(extra);
        try {
            logIn("13800000001", "abc123456");
            WindowActivity window = openWindow();
            RecyclerView items = window.findViewById(R.id.business_list);
            View refresh = window.findViewById(R.id.smart_layout);
            // The first load stops at 20 rows with load-more still enabled.
            assertTrue(until(() -> items.getAdapter().getItemCount() == 20));
            // The private load-more listener is called directly instead of dragging the refresh
            // layout. The second page of 6 brings the list to 26 and, being a short last page,
            // turns load-more off.
            assertTrue(ReflectionHelpers.getField(refresh, "mEnableLoadMore"));
            ((OnLoadMoreListener) ReflectionHelpers.getField(refresh, "mLoadMoreListener")).onLoadMore((RefreshLayout) refresh);
            assertTrue(until(() -> items.getAdapter().getItemCount() == 26));
            assertFalse(ReflectionHelpers.getField(refresh, "mEnableLoadMore"));
            ((EditText) window.findViewById(R.id.et_search)).setText("补贴");
            // The search reaches rows from both pages and keeps their list order.
            assertEquals(Arrays.asList("金梧桐租房补贴申请", "人才购房补贴申报"), column(items, R.id.business_title));
        } finally {
            Backend.started.store().table("windowItems").removeAll(extra);
        }
    }

    @Test
    public void talentApplicationChecksTheIdNumber() {
        // 办理 for a member without an ID number on file: the form asks for one; a wrong one stops here with the reason
        logIn("13800000002", "abc123456");
        WindowActivity window = openWindow();
        RecyclerView items = window.findViewById(R.id.business_list);
        assertTrue(until(() -> items.getAdapter().getItemCount() > 0));
        row(items, R.id.business_title, "F类人才分类认定申请").findViewById(R.id.transaction_btn).performClick();
        AlertDialog form = until(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing() ? ShadowAlertDialog.getLatestAlertDialog() : null);
        form.findViewById(com.valrorio.app.component.house.R.id.lvt_certificate_category).performClick();
        // The picker is served by BusinessListFragment, found among the child fragments of the
        // window's fragments; findFirst().get() throws if none is attached.
        pick(window.getSupportFragmentManager().getFragments().stream().flatMap(f -> f.getChildFragmentManager().getFragments().stream())
                .filter(f -> f instanceof BusinessListFragment).findFirst().get(), "身份证");
        ((LineViewClearEdit) form.findViewById(com.valrorio.app.component.house.R.id.lvt_number)).getContentTextView().setText("33010619900512");
        // A 14-digit number is too short for an ID card, so asking for the info stops with the
        // wrong-number toast.
        form.findViewById(com.valrorio.app.component.house.R.id.tv_get_info).performClick();
        assertEquals("身份证号输入有误！", until(ShadowToast::getTextOfLatestToast));
    }

    @Test
    public void notLoggedIn() {
        // Without a login the ComponentWindow call fails with an error message instead of opening
        // the window.
        CCResult result = callLoggedOut("ComponentWindow");
        assertFalse(result.isSuccess());
        assertEquals("用户未登录", result.getErrorMessage());
    }
}
