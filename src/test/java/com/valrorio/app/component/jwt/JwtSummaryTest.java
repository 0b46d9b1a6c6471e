/*
 * Checks the personal-data summary opened through the CC component ComponentJWT, and one
 * application's history. Row texts are compared with the backend store's record under a fixed id.
 * The logged-in test calls the component from the main activity, opens the summary it started,
 * waits for the list, then taps an application row and opens the history screen that tap started.
 * The other test checks that the component refuses the call without a login and says why.
 */
package com.valrorio.app.component.jwt;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.valrorio.app.AppHost;
import com.valrorio.app.component.jwt.activity.JwtApplicationActivity;
import com.valrorio.app.component.jwt.activity.JwtSummaryActivity;
import com.valrorio.app.component.main.activity.MainIndexActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import stubserver.Backend;

import static com.valrorio.app.component.window.WindowHands.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The personal-data overview (CC "ComponentJWT", a signed request) and one application's history; no login, no overview. */
@RunWith(RobolectricTestRunner.class)
public class JwtSummaryTest {
    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    @Test
    public void overviewAndHistory() {
        logIn("13800000001", "abc123456");
        MainIndexActivity main = Robolectric.buildActivity(MainIndexActivity.class).setup().get();
        // The CC call only starts the summary; started finds the intent for that class launched
        // from main, and open builds it.
        assertTrue(CC.obtainBuilder("ComponentJWT").setContext(main).build().call().isSuccess());
        JwtSummaryActivity summary = open(started(main, JwtSummaryActivity.class));
        RecyclerView list = summary.findViewById(R.id.rv_application_list);
        // The rows come from a request, so the list is polled until the adapter has items.
        assertTrue(until(() -> list.getAdapter().getItemCount() > 0));
        JSONObject data = Backend.started.store().find("jwtInfos", "id", "330106199005120011");
        // Row 0 is the person card and each later row one application, all compared with the
        // store's record for that id.
        List<View> rows = rows(list);
        assertEquals(data.getString("name"), text(rows.get(0), R.id.content_name));
        assertEquals(data.getString("college"), text(rows.get(0), R.id.content_college));
        assertEquals(data.getString("talent_type"), text(rows.get(0), R.id.content_talent_type));
        // the applications the stand-in holds with a name (the living allowance has none)
        assertEquals(3, rows.size());
        assertEquals(Arrays.asList("人才认定申请", "租房补贴资格申请"), Arrays.asList(text(rows.get(1), R.id.content_application), text(rows.get(2), R.id.content_application)));
        assertEquals(data.getJSONObject("talent_identify").getString("status"), text(rows.get(1), R.id.content_status));
        assertEquals("男", text(rows.get(1), R.id.content_gender));
        // the rent subsidy has no gender: its label hides, its level shows
        assertFalse(rows.get(2).findViewById(R.id.title_gender).isShown());
        assertEquals("E类人才", text(rows.get(2), R.id.content_level));

        // Tapping the talent-identification row opens its history; the second of its two entries
        // is checked.
        rows.get(1).performClick();
        JwtApplicationActivity history = open(started(summary, JwtApplicationActivity.class));
        assertEquals("人才认定申请", ((TextView) history.findViewById(R.id.title_in_center)).getText().toString());
        List<View> entries = rows(history.findViewById(R.id.rv_history_list));
        assertEquals(2, entries.size());
        assertEquals("2025-03-20", text(entries.get(1), R.id.history_date));
        assertEquals("认定通过，E类人才", text(entries.get(1), R.id.history_content));
    }

    @Test
    public void notLoggedIn() {
        // The call through callLoggedOut must fail with the component's not-logged-in message
        // rather than open the summary.
        CCResult result = callLoggedOut("ComponentJWT");
        assertFalse(result.isSuccess());
        assertEquals("用户未登录", result.getErrorMessage());
    }
}
