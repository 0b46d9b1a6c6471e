/*
 * Opens the talent-policy guide through its deep link and checks its heading and the five target
 * groups listed once loaded. It also checks the toast of the tv_test view, and that tapping a
 * group starts the policy list activity. Once that activity is built from the started intent, its
 * policy list fragment must reach the resumed state.
 */
package com.valrorio.app.component.house.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.valrorio.app.AppHost;
import com.valrorio.app.component.house.R;
import com.valrorio.app.component.house.activity.HosueGuideActivity;
import com.valrorio.app.component.house.activity.HousePolicyListActivity;
import com.valrorio.app.component.house.fragment.guidefragment.HousePolicyListFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import static com.valrorio.app.component.house.fragment.HouseDetailHands.deepLink;
import static com.valrorio.app.component.house.fragment.HouseDetailHands.open;
import static com.valrorio.app.component.house.fragment.HouseDetailHands.row;
import static com.valrorio.app.component.house.fragment.HouseDetailHands.rows;
import static com.valrorio.app.component.house.fragment.HouseDetailHands.startedFrom;
import static com.valrorio.app.component.house.fragment.HouseDetailHands.texts;
import static com.valrorio.app.component.house.fragment.HouseDetailHands.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The talent-policy guide (talenthome://house/guide): its target groups, each leading to the policy list. */
@RunWith(RobolectricTestRunner.class)
public class HouseGuideTest {
    /**
     * Started once for the class, so the guide's groups and policies are served.
     */
    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    @Test
    public void targetGroupsLeadToThePolicyList() {
        HosueGuideActivity guide = deepLink("talenthome://house/guide");
        // The heading is looked for among all texts of the window, so the check passes wherever in
        // the layout the heading sits.
        assertTrue(texts(guide.getWindow().getDecorView()).contains("人才政策指南——目标分类"));
        RecyclerView groups = guide.findViewById(R.id.rv_guide);
        // The groups load asynchronously; waiting for exactly five rows keeps the equality check
        // below from seeing a partly filled list.
        assertTrue(until(() -> rows(groups).size() == 5));
        assertEquals(Arrays.asList(Collections.singletonList("本科生"), Collections.singletonList("硕士"), Collections.singletonList("博士"),
                Collections.singletonList("重大奖项获得者"), Collections.singletonList("院士")), rows(groups));

        guide.findViewById(R.id.tv_test).performClick();
        assertTrue(until(() -> "抱歉，正在开发中".equals(ShadowToast.getTextOfLatestToast())));

        // Row 2 is the third group, 博士; only where the tap leads is checked, not which group it
        // passes.
        row(groups, 2).performClick();
        Intent policies = startedFrom(guide);
        assertEquals(HousePolicyListActivity.class.getName(), policies.getComponent().getClassName());
        HousePolicyListActivity list = open(policies);
        // The fragment is found by type among the activity's fragments and must be resumed, which
        // shows the list actually came up after setup.
        assertTrue(until(() -> list.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof HousePolicyListFragment && f.isResumed())));
    }
}
