/*
 * Opens the life-service article list through its deep link and waits for its four rows. It checks
 * their order by title, along with the first row's time. It then checks that tapping a row starts
 * a web page titled after that article, with the article's id in its URL.
 */
package com.valrorio.app.component.house.fragment;

import android.support.v7.widget.RecyclerView;

import com.valrorio.app.AppHost;
import com.valrorio.app.component.common.entitiy.WebEntity;
import com.valrorio.app.component.house.R;
import com.valrorio.app.component.house.activity.HouseLifeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.valrorio.app.component.house.fragment.HouseDetailHands.deepLink;
import static com.valrorio.app.component.house.fragment.HouseDetailHands.row;
import static com.valrorio.app.component.house.fragment.HouseDetailHands.rows;
import static com.valrorio.app.component.house.fragment.HouseDetailHands.startedFrom;
import static com.valrorio.app.component.house.fragment.HouseDetailHands.texts;
import static com.valrorio.app.component.house.fragment.HouseDetailHands.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The life and service articles (talenthome://house/life): the published ones, newest first, each opening its page. */
@RunWith(RobolectricTestRunner.class)
public class HouseLifeTest {
    /**
     * Started once for the class, so the articles are served.
     */
    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    @Test
    public void publishedArticlesOpenTheirPage() {
        HouseLifeActivity life = deepLink("talenthome://house/life");
        // The title is looked for among all texts of the window.
        assertTrue(texts(life.getWindow().getDecorView()).contains("生活手册"));
        RecyclerView list = life.findViewById(R.id.life_recy);
        // Waiting for exactly four rows means the list is only checked after loading ends, so a
        // partial list cannot pass.
        assertTrue(until(() -> rows(list).size() == 4));
        List<List<String>> rows = rows(list);
        // Rows are checked with contains, so other cells may appear in any order beside the title
        // and time.
        assertTrue(rows.get(0).toString(), rows.get(0).containsAll(java.util.Arrays.asList("公寓水电燃气缴费指南", "2026-12-11 09:00:00")));
        assertTrue(rows.get(1).contains("周边公交地铁线路一览"));
        assertTrue(rows.get(2).contains("社区医疗服务点"));
        assertTrue(rows.get(3).contains("快递与家政服务"));

        // The second row's page must be article 107, under the server system property.
        row(list, 1).performClick();
        WebEntity page = (WebEntity) startedFrom(life).getSerializableExtra("webEntity");
        assertEquals("周边公交地铁线路一览", page.getTitle());
        assertEquals(System.getProperty("server") + "talent-room-cms/mobile/mobileCmsArticle/mobileHtml?articleId=107", page.getUrl());
    }
}
