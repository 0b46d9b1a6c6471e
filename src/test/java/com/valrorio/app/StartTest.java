/*
 * Checks the start path end to end. The Robolectric application must be App, and the launcher
 * intent must name the splash activity, whose first fragment is the splash fragment. After two
 * seconds of looper time, the splash must start the main index activity and finish itself. The
 * main activity is then built from that started intent and must contain the tab group.
 */
package com.valrorio.app;

import android.content.Intent;

import com.valrorio.app.component.main.R;
import com.valrorio.app.component.main.activity.MainIndexActivity;
import com.valrorio.app.component.main.activity.MainSplashActivity;
import com.valrorio.app.component.main.fragment.MainSplashFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: the manifest's Application, the launcher's splash, then the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    @Test
    public void splashOpensTheMainScreen() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        Intent launch = AppHost.launcherIntent();
        // The launcher intent comes from the manifest, so this checks which activity is declared
        // as the launcher entry.
        assertEquals(MainSplashActivity.class.getName(), launch.getComponent().getClassName());

        MainSplashActivity splash = Robolectric.buildActivity(MainSplashActivity.class, launch).setup().get();
        assertTrue(splash.getSupportFragmentManager().getFragments().get(0) instanceof MainSplashFragment);

        // Advances the main looper clock by two seconds, so any delayed post due within that time
        // runs. A longer splash delay would leave next null.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainIndexActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Built from the splash's own intent, so any extras it passes reach the main screen.
        MainIndexActivity main = Robolectric.buildActivity(MainIndexActivity.class, next).setup().get();
        assertNotNull(main.findViewById(R.id.rg_tabs));
    }
}
