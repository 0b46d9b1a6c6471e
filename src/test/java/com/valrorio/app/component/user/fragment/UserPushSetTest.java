/*
 * Checks that the push-switch list shows one member's settings for each kind and writes changes
 * back to the backend's pushSwitches table. The test stores one policy row set to no, logs in, and
 * reads the seven rows' titles and switch states. It then taps two switches, waits for each change
 * to reach the table, and opens a second screen to confirm that the stored choices load again.
 * Reads and writes of the shared store are done while holding its monitor.
 */
package com.valrorio.app.component.user.fragment;

import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.valrorio.app.AppHost;
import com.valrorio.app.component.common.utils.SwitchButton;
import com.valrorio.app.component.lib.core.widget.TitleView;
import com.valrorio.app.component.user.R;
import com.valrorio.app.component.user.activity.MessageSetActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.valrorio.app.component.user.fragment.UserHands.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The push switches (MessageSetFragment): the member's state per kind; a tap switches one kind off or on. */
@RunWith(RobolectricTestRunner.class)
public class UserPushSetTest {
    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    @Test
    public void switchesFollowTheMember() {
        JSONObject m = member("13900000109");
        // Only the policy kind gets a stored row, so it is expected off, while the six kinds with
        // no row are expected on.
        synchronized (store()) {
            store().table("pushSwitches").add(new JSONObject(true).fluentPut("memberId", m.getString("memberId"))
                    .fluentPut("pushType", "policy").fluentPut("open", "no"));
        }
        logIn("13900000109");
        MessageSetActivity screen = Robolectric.buildActivity(MessageSetActivity.class).setup().get();
        assertEquals("消息推送设置", ((TitleView) view(screen, R.id.user_title)).getTitleView().getText().toString());
        RecyclerView list = view(screen, R.id.rec_push_all);
        assertTrue(until(() -> count(list) == 7));
        assertEquals(Arrays.asList("系统消息", "租房申请消息", "F类人才认定消息", "租房补贴消息", "生活津贴消息", "政策消息", "活动消息"), rows(list, R.id.tv_title));
        assertEquals("人才公寓申请的审核、选房和交房进度", text(row(list, 1), R.id.tv_vice_title));
        assertEquals(Arrays.asList(true, true, true, true, true, false, true), switches(list));

        // off, then on again: the stand-in keeps the member's choice
        tap(row(list, 6).findViewById(R.id.switch_btn));
        // Row 6 is the activity kind, which was on; the tap must turn it off and leave no in the
        // table for that kind.
        assertTrue(until(() -> "no".equals(open(m, "activity"))));
        assertEquals(Arrays.asList(true, true, true, true, true, false, false), switches(list));
        // Row 5 is the seeded policy row, so this tap turns it on and its stored no must become
        // yes.
        tap(row(list, 5).findViewById(R.id.switch_btn));
        assertTrue(until(() -> "yes".equals(open(m, "policy"))));

        MessageSetActivity again = Robolectric.buildActivity(MessageSetActivity.class).setup().get();
        RecyclerView listAgain = view(again, R.id.rec_push_all);
        // A new screen starts from the stored state: policy is now on and activity off, giving
        // five trues, then true, then false.
        assertTrue(until(() -> count(listAgain) == 7 && switches(listAgain).equals(Arrays.asList(true, true, true, true, true, true, false))));
    }

    /**
     * Reads each bound row's SwitchButton in adapter order; count(list) is read again on every
     * pass of the loop.
     */
    private static List<Boolean> switches(RecyclerView list) {
        List<Boolean> out = new ArrayList<>();
        for (int i = 0; i < count(list); i++) out.add(((SwitchButton) row(list, i).findViewById(R.id.switch_btn)).isChecked());
        return out;
    }

    /** The member's stored switch of that kind, or null. */
    private static String open(JSONObject m, String type) {
        // Returns the open value of the first matching row of that kind, so a later duplicate row
        // is never seen; returns null when the member has no row of that kind.
        synchronized (store()) {
            for (JSONObject s : store().where("pushSwitches", "memberId", m.getString("memberId"))) {
                if (type.equals(s.getString("pushType"))) return s.getString("open");
            }
            return null;
        }
    }
}
