/*
 * Drives three small house screens under Robolectric against the backend started once for the
 * class: a video screen opened straight from an intent carrying title and url extras, the
 * description screen reached by tapping "more" on a house detail, and the address picker fragment
 * opened from the rental index. Each test opens its screen through the HouseDetailHands helpers,
 * which turn an intent into a live activity and poll until a value is there, then reads the views
 * back and compares them with fixed expected text.
 */
package com.valrorio.app.component.house.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.VideoView;

import com.valrorio.app.AppHost;
import com.valrorio.app.component.house.R;
import com.valrorio.app.component.house.activity.HosueDetailDesActivity;
import com.valrorio.app.component.house.activity.HouseDetailActivity;
import com.valrorio.app.component.house.activity.HouseDetailMainActivity;
import com.valrorio.app.component.house.activity.HouseVideoActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

import java.util.Collections;

import static com.valrorio.app.component.house.fragment.HouseDetailHands.logOut;
import static com.valrorio.app.component.house.fragment.HouseDetailHands.open;
import static com.valrorio.app.component.house.fragment.HouseDetailHands.rows;
import static com.valrorio.app.component.house.fragment.HouseDetailHands.startedFrom;
import static com.valrorio.app.component.house.fragment.HouseDetailHands.texts;
import static com.valrorio.app.component.house.fragment.HouseDetailHands.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The small viewers: a house video, a house's long description, the address list of the rental index. */
@RunWith(RobolectricTestRunner.class)
public class HouseViewersTest {
    @BeforeClass
    public static void backend() {
        // Every screen below sends requests while it opens, so the backend has to be running
        // before the first test builds any activity.
        AppHost.startBackend();
    }

    @Test
    public void videoPlaysItsAddress() {
        String url = "https://media.example/house/wulin-tour.mp4";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HouseVideoActivity.class).putExtra("title", "武林人才公寓实景").putExtra("url", url);
        HouseVideoActivity video = open(intent);
        ShadowVideoView player = shadowOf((VideoView) video.findViewById(R.id.common_video_view));
        assertEquals(url, player.getVideoPath());
        // The shadow records the path given to the VideoView and its last state; START shows the
        // activity also called start() after setting the path, not just loaded it.
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
    }

    @Test
    public void theLongDescriptionFromTheDetail() {
        // The description is reached from a logged-out detail, so a session left behind by another
        // test cannot change what the detail passes on.
        logOut();
        HouseDetailActivity detail = HouseDetailTest.detail("H102");
        detail.findViewById(R.id.house_detail_des_more_tv).performClick();
        // startedFrom takes the intent the detail launched on the click and open builds that
        // activity, so the description shown comes from what the detail handed over.
        HosueDetailDesActivity des = open(startedFrom(detail));
        assertTrue(texts(des.getWindow().getDecorView()).contains("房源描述"));
        assertEquals("两室一厅东南朝向，可预订，2027年3月交付，适合小家庭。",
                ((TextView) des.findViewById(R.id.house_detail_des_content_tv)).getText().toString());
    }

    @Test
    public void theAddressListOfTheRentalIndex() {
        HouseDetailMainActivity index = open(new Intent(RuntimeEnvironment.getApplication(), HouseDetailMainActivity.class));
        index.findViewById(R.id.home_page_address_tv).performClick();
        // The fragment appears some time after the click, so the lambda returns null to keep until
        // polling, and only a resumed SelectAddressFragment ends the wait.
        SelectAddressFragment addresses = until(() -> {
            for (Fragment f : index.getSupportFragmentManager().getFragments()) {
                if (f instanceof SelectAddressFragment && f.isResumed()) return (SelectAddressFragment) f;
            }
            return null;
        });
        assertTrue(texts(addresses.getView()).contains("区域定位"));
        RecyclerView list = addresses.getView().findViewById(R.id.addres_recy);
        // rows gives one list of texts per row, so the expected value is four rows, each holding
        // the single text 萧山区.
        assertEquals(Collections.nCopies(4, Collections.singletonList("萧山区")), rows(list));
    }
}
