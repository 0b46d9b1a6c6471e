/*
 * Opens the submitted page on top of the house life screen reached by its deep link, then waits
 * for the service phone and hours to arrive from the global settings. It then checks that the
 * back-home button finishes both this page and the screen behind it.
 */
package com.valrorio.app.component.house.fragment;

import android.content.Intent;
import android.widget.TextView;

import com.valrorio.app.AppHost;
import com.valrorio.app.component.house.R;
import com.valrorio.app.component.house.activity.HouseApplySuccessActivity;
import com.valrorio.app.component.house.activity.HouseLifeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.valrorio.app.component.house.fragment.HouseDetailHands.deepLink;
import static com.valrorio.app.component.house.fragment.HouseDetailHands.open;
import static com.valrorio.app.component.house.fragment.HouseDetailHands.texts;
import static com.valrorio.app.component.house.fragment.HouseDetailHands.until;
import static org.junit.Assert.assertTrue;

/** The application-submitted page: the service phone and hours from the global settings, and the way back home. */
@RunWith(RobolectricTestRunner.class)
public class HouseApplySuccessTest {
    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    @Test
    public void servicePhoneAndHoursThenBackHome() {
        // The life screen is opened first so that a screen of the same component lies behind the
        // page and can be closed with it.
        HouseLifeActivity behind = deepLink("talenthome://house/life");
        HouseApplySuccessActivity done = open(new Intent(RuntimeEnvironment.getApplication(), HouseApplySuccessActivity.class));
        assertTrue(texts(done.getWindow().getDecorView()).contains("在线申请"));
        TextView phone = done.findViewById(R.id.house_tv_custom_phone), hours = done.findViewById(R.id.house_tv_service_time);
        // Both texts are awaited together, because they are filled only after the settings request
        // returns.
        assertTrue(until(() -> "0571-88880000".contentEquals(phone.getText()) && "工作日 9:00-17:30".contentEquals(hours.getText())));

        // back home closes this page and the screens of the component behind it
        done.findViewById(R.id.house_tv_to_home).performClick();
        // The finishing happens after the click is handled, so both flags are polled rather than
        // read at once.
        assertTrue(until(() -> done.isFinishing() && behind.isFinishing()));
    }
}
