/*
 * Drives room selection end to end under Robolectric, against the backend started once for the
 * class. An applicant logs in and opens the building plan with the intent the application list
 * sends. The test taps a building on the drawn plan, then follows each started intent to the floor
 * list and the room screen. It confirms in a dialog, then checks the stored rows and that a second
 * attempt is refused. Each screen is built from the intent the one before it started, so the steps
 * only work in this order. tapPlan turns plan coordinates into view pixels; texts and collect
 * gather a dialog's text.
 */
package com.valrorio.app.component.house.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.valrorio.app.AppHost;
import com.valrorio.app.component.house.R;
import com.valrorio.app.component.house.activity.selectActivity.SelectBuildingActivity;
import com.valrorio.app.component.house.activity.selectActivity.SelectFloorActivity;
import com.valrorio.app.component.house.activity.selectActivity.SelectHouseActivity;
import com.valrorio.app.component.lib.areaselect.widget.AreaSelectView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static com.valrorio.app.component.house.HouseApplyHands.dialog;
import static com.valrorio.app.component.house.HouseApplyHands.logIn;
import static com.valrorio.app.component.house.HouseApplyHands.open;
import static com.valrorio.app.component.house.HouseApplyHands.row;
import static com.valrorio.app.component.house.HouseApplyHands.started;
import static com.valrorio.app.component.house.HouseApplyHands.tap;
import static com.valrorio.app.component.house.HouseApplyHands.tapText;
import static com.valrorio.app.component.house.HouseApplyHands.toastAfter;
import static com.valrorio.app.component.house.HouseApplyHands.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** An approved applicant picks a building on the estate plan, a room on its floor list, confirms, and the room is taken. */
@RunWith(RobolectricTestRunner.class)
public class HouseApplySelectRoomTest {
    @BeforeClass
    public static void backend() {
        // Runs once before every test in the class, which is why the method must be static for
        // @BeforeClass.
        AppHost.startBackend();
    }

    @Test
    public void approvedApplicantTakesAFreeRoom() {
        logIn("13800000006");
        SelectBuildingActivity plan = Robolectric.buildActivity(SelectBuildingActivity.class, chooseRoom("9003")).setup().get();
        TextView info = plan.findViewById(R.id.selectInfo);
        AreaSelectView village = plan.findViewById(R.id.communityView);
        // The plan's shapes arrive after setup, and a tap before the root shape exists would have
        // nothing to hit.
        assertTrue(until(() -> village.getRootShape() != null));
        assertEquals("请在图中点选楼栋", info.getText().toString());
        // Pressing next with no building chosen must be refused with a toast instead of moving on.
        assertEquals("请先选择楼栋", toastAfter(() -> tap(plan.findViewById(R.id.next))));

        // 1幢 fills the left of the square plan, from 100 to 450 across and 100 to 900 down
        tapPlan(village, 275, 500);
        // The tap at (275, 500) is the centre of the rectangle described above, so it lands well
        // inside the building's outline.
        assertEquals("已选楼栋：1幢", info.getText().toString());
        assertEquals("此楼栋可选房源数量：4套", ((TextView) plan.findViewById(R.id.tv_area_count)).getText().toString());
        // The \s+ lets any run of spaces or a line break separate the two area counts.
        assertTrue(((TextView) plan.findViewById(R.id.tv_area_50_70)).getText().toString().matches("50㎡：1套\\s+70㎡：2套"));

        tap(plan.findViewById(R.id.next));
        // The floor screen is built from the intent the plan started when next was tapped.
        SelectFloorActivity floors = open(started(plan));
        RecyclerView list = floors.findViewById(R.id.rv_floor_list);
        // Two rows are expected, one for each floor that still has a free room of the applied
        // area.
        assertTrue(until(() -> list.getChildCount() == 2));
        // only the floors with a free room of the applied 70 ㎡, and on them only those rooms
        assertEquals("5 可选房源", ((TextView) list.getChildAt(0).findViewById(R.id.tv_floor_name)).getText().toString());
        assertEquals("12 可选房源", ((TextView) list.getChildAt(1).findViewById(R.id.tv_floor_name)).getText().toString());
        // The room list is nested inside the first floor's row, not the activity.
        RecyclerView rooms = list.getChildAt(0).findViewById(R.id.rv_apartment_list);
        assertTrue(until(() -> rooms.getChildCount() == 1));
        View room = rooms.getChildAt(0);
        assertEquals("502", ((TextView) room.findViewById(R.id.tv_apartment_name)).getText().toString());
        assertEquals("70m2", ((TextView) room.findViewById(R.id.tv_area_size)).getText().toString());
        assertEquals("2100元/月", ((TextView) room.findViewById(R.id.tv_price)).getText().toString());

        tap(room);
        // The room screen is built from the intent the floor screen started on the room tap.
        SelectHouseActivity house = open(started(floors));
        TextView houseInfo = house.findViewById(R.id.selectInfo);
        assertTrue(until(() -> houseInfo.getText().toString().startsWith("已选房源：502")));
        tap(house.findViewById(R.id.done));
        // The confirmation must be the dialog opened by the done tap.
        android.app.Dialog confirm = dialog();
        // texts joins every text in the dialog, so this only checks that the full room name
        // appears somewhere in it.
        assertTrue(texts(confirm).contains("武林人才公寓1幢5502"));
        assertEquals("选房成功", toastAfter(() -> tapText(confirm, "确认")));
        assertTrue(house.isFinishing());
        // Finishing the room screen also starts the application-list deep link, read back from the
        // last started intent.
        assertEquals("talenthome://apply/myapply?type=", started(house).getDataString());

        // the room is taken by the application, which is complete
        assertEquals("9003", row("selectRooms", "houseId", "SR1106").getString("applyId"));
        assertEquals("complete", row("houseApplies", "applyId", "9003").getString("state"));
        assertEquals("武林人才公寓1幢502", row("houseApplies", "applyId", "9003").getString("houseName"));

        // chosen once, the plan no longer opens for it
        SelectBuildingActivity again = Robolectric.buildActivity(SelectBuildingActivity.class, chooseRoom("9003")).setup().get();
        TextView againInfo = again.findViewById(R.id.selectInfo);
        assertTrue(until(() -> "该申请当前不能选房".equals(againInfo.getText().toString())));
    }

    /** The intent UserMyApplyFragment sends for "选房" (action com.valrorio.action.SELECT_HOUSE with applyId and villageName). */
    private static Intent chooseRoom(String applyId) {
        // Action and extras match what the application list sends, so the screen reads the same
        // applyId and estate name.
        Intent intent = new Intent("com.valrorio.action.SELECT_HOUSE");
        intent.putExtra("applyId", applyId);
        intent.putExtra("villageName", "武林人才公寓");
        // setClassName makes the intent explicit, so Robolectric builds SelectBuildingActivity
        // directly while keeping the action and extras.
        return intent.setClassName(RuntimeEnvironment.getApplication(), SelectBuildingActivity.class.getName());
    }

    /** Draws the plan as the screen does, then taps the plan point (x, y) of a 1000 × 1000 plan fitted into the view. */
    private static void tapPlan(AreaSelectView view, float x, float y) {
        // Drawing into an off-screen bitmap of the view's size runs its draw path once before any
        // touch arrives.
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
        // For a 1080 × 1920 view: scale = 1080 / 1000 = 1.08; point (275, 500) gives sx = 0 + 297
        // = 297 and sy = (1920 − 1080) / 2 + 540 = 960.
        float scale = Math.min(view.getWidth(), view.getHeight()) / 1000f;
        float sx = (view.getWidth() - 1000 * scale) / 2 + x * scale, sy = (view.getHeight() - 1000 * scale) / 2 + y * scale;
        // DOWN and UP at the same point, 50 ms apart, form a single tap rather than a drag.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, sx, sy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, sx, sy, 0));
        // Runs callbacks posted by the touch handling, so the selection text is updated before the
        // caller asserts on it.
        ShadowLooper.idleMainLooper();
    }

    private static String texts(android.app.Dialog d) {
        StringBuilder out = new StringBuilder();
        // Starting at the decor view includes title, message and buttons, since all of them are
        // TextViews under it.
        collect(d.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View v, StringBuilder out) {
        // Buttons extend TextView, so their labels are collected too; each text ends with a
        // newline and children are visited depth first.
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('\n');
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), out);
        }
    }
}
