/*
 * Checks the 5213 entry on the home tab: logged in, it opens the project list, whose header row
 * and project rows are compared with the record stored in "p5213Infos". Tapping the first project
 * opens its detail, and every key field and member email must appear among the texts shown. A
 * separate test calls the component while logged out and expects the call to fail with "用户未登录".
 */
package com.valrorio.app.component.p5213;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.billy.cc.core.component.CCResult;
import com.valrorio.app.AppHost;
import com.valrorio.app.component.main.activity.MainIndexActivity;
import com.valrorio.app.component.p5213.activity.ProjectDetailActivity;
import com.valrorio.app.component.p5213.activity.ProjectListActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubserver.Backend;

import static com.valrorio.app.component.window.WindowHands.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The member's 5213 projects from the home tab's 5213 entry, and a project's detail; no login, no projects. */
@RunWith(RobolectricTestRunner.class)
public class P5213ProjectsTest {
    /**
     * Runs once for the class; both tests share the backend.
     */
    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    @Test
    public void projectsFromTheHomeTabAndDetail() {
        logIn("13800000001", "abc123456");
        MainIndexActivity main = Robolectric.buildActivity(MainIndexActivity.class).setup().get();
        // The entry's id comes from the house component's R because the view lives in the home
        // tab's layout.
        View entry = main.findViewById(com.valrorio.app.component.house.R.id.homepage_5213);
        // The entry is shown only after the home tab has loaded, so the test waits for it.
        assertTrue(until(entry::isShown));
        entry.performClick();
        ProjectListActivity list = open(started(main, ProjectListActivity.class));
        RecyclerView rv = list.findViewById(R.id.rv_project_list);
        assertTrue(until(() -> rv.getAdapter().getItemCount() > 0));
        // The stored record the list is compared with, found by its idcardNo.
        JSONObject data = Backend.started.store().find("p5213Infos", "idcardNo", "330106199005120011");
        JSONArray projects = data.getJSONArray("projects");
        List<View> rows = rows(rv);
        // Row 0 is the person header and then one row per project, so row 2 holds project 1.
        assertEquals(1 + projects.size(), rows.size());
        assertEquals(data.getString("name"), text(rows.get(0), R.id.content_name));
        assertEquals(data.getString("email"), text(rows.get(0), R.id.content_email));
        assertEquals(projects.getJSONObject(1).getString("project_name"), text(rows.get(2), R.id.content_project_name));
        assertEquals(projects.getJSONObject(1).getString("current_state"), text(rows.get(2), R.id.content_current_state));

        // Row 1 is project 0, which is why the detail is compared with projects.getJSONObject(0).
        rows.get(1).performClick();
        ProjectDetailActivity detail = open(started(list, ProjectDetailActivity.class));
        JSONObject project = projects.getJSONObject(0);
        List<String> shown = new ArrayList<>();
        for (View row : rows(detail.findViewById(R.id.rv_person_list))) texts(row, shown);
        // The key is passed as the assertion message, so a failure names the missing field.
        for (String key : new String[]{"project_name", "industry", "progress_state", "last_time"}) assertTrue(key, shown.contains(project.getString(key)));
        assertTrue(shown.contains("项目信息") && shown.contains("申报人") && shown.contains("团队成员"));
        for (Object m : project.getJSONArray("members")) assertTrue(shown.contains(((JSONObject) m).getString("email")));
    }

    @Test
    public void notLoggedIn() {
        // No login comes first, so the component call itself must fail.
        CCResult result = callLoggedOut("Component5213");
        assertFalse(result.isSuccess());
        assertEquals("用户未登录", result.getErrorMessage());
    }
}
