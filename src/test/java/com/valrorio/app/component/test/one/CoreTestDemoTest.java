/*
 * Fetches the demo pages from the CC ComponentTest component, hosts them in a CommonActivity
 * subclass, and checks that all four build views and that the fourth page's tv_four brings up the
 * login page. Demo reads its pages from a static field, so the test fills that field before
 * building the activity; page 0 comes in through getFirstFragment and the test adds pages 1 to 3
 * itself.
 */
package com.valrorio.app.component.test.one;


import com.billy.cc.core.component.CC;
import com.valrorio.app.component.common.activity.CommonActivity;
import com.valrorio.app.component.login.fragment.LoginMainFragment;
import com.valrorio.app.component.test.one.fragment.TestFirstFragment;
import com.valrorio.app.component.test.one.fragment.TestFourFragment;
import com.valrorio.app.component.test.one.fragment.TestSecondFragment;
import com.valrorio.app.component.test.one.fragment.TestThirdFragment;
import com.valrorio.app.module.framework.BaseFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** CC ComponentTest/getIndexFragments hands the four demo pages; the fourth opens the login page. */
@RunWith(RobolectricTestRunner.class)
public class CoreTestDemoTest {
    /** A screen holding the demo pages, as the main screen holds its tabs. */
    public static class Demo extends CommonActivity {
        /**
         * Static because Robolectric creates the activity itself; it must be set before
         * buildActivity runs.
         */
        static Map<Integer, BaseFragment> pages;

        @Override
        public BaseFragment getFirstFragment() {
            // Key 0 is handed to CommonActivity as the screen's first fragment.
            return pages.get(0);
        }
    }

    @Test
    public void fourDemoPages() {
        // The result's data item is a map keyed 0 to 3, one page per key, as the next checks
        // require.
        Demo.pages = CC.obtainBuilder("ComponentTest").setActionName("getIndexFragments").build().call().getDataItem("getIndexFragments");
        assertEquals(4, Demo.pages.size());
        assertTrue(Demo.pages.get(0) instanceof TestFirstFragment && Demo.pages.get(1) instanceof TestSecondFragment
                && Demo.pages.get(2) instanceof TestThirdFragment && Demo.pages.get(3) instanceof TestFourFragment);

        Demo demo = Robolectric.buildActivity(Demo.class).setup().get();
        // Starts at 1 because page 0 is already placed through getFirstFragment; commitNow
        // attaches each page at once, so its view exists for the check below.
        for (int i = 1; i < 4; i++) {
            demo.getSupportFragmentManager().beginTransaction().add(com.valrorio.app.component.lib.core.R.id.common_container, Demo.pages.get(i)).commitNow();
        }
        for (BaseFragment page : Demo.pages.values()) assertTrue(page.getView() != null);

        demo.findViewById(R.id.tv_four).performClick();
        // Runs the main looper's pending work so the login page's transaction has happened before
        // the fragments are searched.
        ShadowLooper.idleMainLooper();
        assertTrue(demo.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof LoginMainFragment));
    }
}
