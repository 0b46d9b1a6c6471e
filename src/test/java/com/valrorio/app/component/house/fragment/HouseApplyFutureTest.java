/*
 * Exercises the future-house declaration flow, in which the ComponentHouse futureList action
 * decides from its size param whether HouseFutureActivity opens on the new-entry form or on the
 * list. The form is validated, then saved with a purchase date of today, a handover date two years
 * on and an uploaded contract. The list then shows the new house above the one already declared,
 * and a row's buttons lead to editing through the same form and to deleting through a confirm
 * dialog. Each change seen in the UI is also checked against the futureHouses record that row
 * reads from the backend.
 */
package com.valrorio.app.component.house.fragment;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import android.app.Activity;

import com.billy.cc.core.component.CC;
import com.valrorio.app.AppHost;
import com.valrorio.app.component.common.utils.TakeDateDialog;
import com.valrorio.app.component.common.view.LineViewClearEdit;
import com.valrorio.app.component.common.view.LineViewTakePictures;
import com.valrorio.app.component.common.view.LineViewText;
import com.valrorio.app.component.house.R;
import com.valrorio.app.component.house.activity.HouseFutureActivity;
import com.valrorio.app.component.house.fragment.applyFragment.periodRoomInformation.HouseFutureListFragment;
import com.valrorio.app.component.house.fragment.applyFragment.periodRoomInformation.HouseNewFutureFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;

import kankan.wheel.widget.WheelView;

import static com.valrorio.app.component.house.HouseApplyHands.attach;
import static com.valrorio.app.component.house.HouseApplyHands.dialog;
import static com.valrorio.app.component.house.HouseApplyHands.logIn;
import static com.valrorio.app.component.house.HouseApplyHands.open;
import static com.valrorio.app.component.house.HouseApplyHands.press;
import static com.valrorio.app.component.house.HouseApplyHands.row;
import static com.valrorio.app.component.house.HouseApplyHands.screen;
import static com.valrorio.app.component.house.HouseApplyHands.started;
import static com.valrorio.app.component.house.HouseApplyHands.tap;
import static com.valrorio.app.component.house.HouseApplyHands.tapText;
import static com.valrorio.app.component.house.HouseApplyHands.toastAfter;
import static com.valrorio.app.component.house.HouseApplyHands.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Future houses are declared (the new-entry screen first when there are none), listed, edited and deleted. */
@RunWith(RobolectricTestRunner.class)
public class HouseApplyFutureTest {
    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    @Test
    public void futureHousesAreDeclaredEditedAndDeleted() throws Exception {
        logIn("13800000004");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get(); // the calling screen

        // CC futureList with no declared house yet (size 0) opens the new entry
        CC.obtainBuilder("ComponentHouse").setContext(host).setActionName("futureList").addParam("size", 0).addParam("type", "").build().call();
        HouseFutureActivity activity = open(started(host));
        HouseNewFutureFragment form = screen(activity, HouseNewFutureFragment.class);
        View save = form.getView().findViewById(R.id.tv_save);
        // With nothing filled in, the address message is the one that comes back.
        assertEquals("请填写期房的地址", toastAfter(() -> tap(save)));
        ((LineViewClearEdit) form.getView().findViewById(R.id.lvt_address)).setText("萧山区湘湖路99号2幢601室");
        // Zero years keeps the wheel's opening year, so the purchase date is today; two years
        // gives the handover date.
        pickDate(form, R.id.lvt_buying_time, 0);
        pickDate(form, R.id.lvt_make_time_room, 2);
        // Both expectations are built from today the same way the wheels move, in the yyyy-MM-dd
        // text the fields show.
        String buy = LocalDate.now().toString(), handover = LocalDate.now().plusYears(2).toString();
        assertEquals(handover, ((LineViewText) form.getView().findViewById(R.id.lvt_make_time_room)).getText().toString());
        // With the address and dates set, the missing contract is the remaining error.
        assertEquals("请上传期房购房合同附件(需包含交房时间页)", toastAfter(() -> press(save)));
        // attach returns the contract's file id, which the record's contractList must hold as its
        // only entry.
        String contract = attach(form.getView().findViewById(R.id.lvtp_contract));
        assertEquals("保存成功", toastAfter(() -> press(save)));

        // saved, the list shows both declared houses, the new one first
        HouseFutureListFragment list = screen(activity, HouseFutureListFragment.class);
        RecyclerView rows = list.getView().findViewById(R.id.rec_future_list);
        // The list fills after a request; its two rows are the house just saved and one declared
        // earlier in the backend's data.
        until(() -> rows.getChildCount() == 2);
        assertEquals("萧山区湘湖路99号2幢601室", text(rows, 0, R.id.tv_address));
        assertEquals(buy, text(rows, 0, R.id.tv_purchase_time));
        assertEquals(handover, text(rows, 0, R.id.tv_making_room_time));
        assertEquals("萧山区市心北路88号3幢1802室", text(rows, 1, R.id.tv_address));
        // The new record's id is looked up by its address once, then reused for every later
        // lookup, so the edit and the delete are checked on the same record even after its address
        // changes.
        String id = row("futureHouses", "address", "萧山区湘湖路99号2幢601室").getString("futureHouseId");
        assertEquals("[\"" + contract + "\"]", row("futureHouses", "futureHouseId", id).getJSONArray("contractList").toJSONString());

        // edit: the form shows the entry, a changed address is saved and the list shows it
        tap(rows.getChildAt(0).findViewById(R.id.tv_edit));
        // The edit form is pushed onto the activity's fragment manager with the list still
        // underneath, so the last fragment is polled until it is a HouseNewFutureFragment with a
        // view.
        HouseNewFutureFragment edit = until(() -> {
            Fragment f = activity.getSupportFragmentManager().getFragments().get(activity.getSupportFragmentManager().getFragments().size() - 1);
            return f instanceof HouseNewFutureFragment && f.getView() != null ? (HouseNewFutureFragment) f : null;
        });
        LineViewClearEdit address = edit.getView().findViewById(R.id.lvt_address);
        assertEquals("萧山区湘湖路99号2幢601室", address.getText().toString());
        // The saved contract is loaded back into the picture line, so saving the edit needs no new
        // upload.
        assertEquals(1, ((LineViewTakePictures) edit.getView().findViewById(R.id.lvtp_contract)).getPathList().size());
        address.setText("萧山区湘湖路99号2幢602室");
        assertEquals("保存成功", toastAfter(() -> press(edit.getView().findViewById(R.id.tv_save))));
        // The row count and the changed address are awaited together, because the list still has
        // two rows before the refresh shows the new address.
        assertTrue(until(() -> rows.getChildCount() == 2 && "萧山区湘湖路99号2幢602室".equals(text(rows, 0, R.id.tv_address))));
        assertEquals("萧山区湘湖路99号2幢602室", row("futureHouses", "futureHouseId", id).getString("address"));

        // delete after confirming
        tap(rows.getChildAt(0).findViewById(R.id.tv_delete));
        // Delete asks for confirmation first; tapping the confirm button in that dialog sends the
        // request that produces the toast.
        assertEquals("删除成功", toastAfter(() -> tapText(dialog(), "确定")));
        assertTrue(until(() -> rows.getChildCount() == 1));
        assertEquals("萧山区市心北路88号3幢1802室", text(rows, 0, R.id.tv_address));
        // row returns null once the record is gone from the backend.
        assertNull(row("futureHouses", "futureHouseId", id));

        // CC futureList with declared houses (size 1) opens the list
        CC.obtainBuilder("ComponentHouse").setContext(host).setActionName("futureList").addParam("size", 1).addParam("type", "homePage").build().call();
        HouseFutureActivity again = open(started(host));
        // A size of 1 skips the form; the type param also differs from the first call.
        assertNotNull(screen(again, HouseFutureListFragment.class));
    }

    /** Opens the field's date picker, turns the year wheel by years and completes it. */
    private static void pickDate(HouseNewFutureFragment form, int field, int years) {
        tap(form.getView().findViewById(field));
        // The dialog is attached to the form's child manager after the tap, so it is polled until
        // its view exists.
        TakeDateDialog picker = until(() -> {
            for (Fragment f : form.getChildFragmentManager().getFragments()) if (f instanceof TakeDateDialog && f.getView() != null) return (TakeDateDialog) f;
            return null;
        });
        WheelView year = picker.getView().findViewById(com.valrorio.app.component.common.R.id.common_dialog_data_year);
        year.setCurrentItem(year.getCurrentItem() + years);
        picker.getView().findViewById(com.valrorio.app.component.common.R.id.common_dialog_title_complete_btn).performClick();
        // Idling the main looper runs whatever the complete button queued, so the field shows the
        // picked date when pickDate returns.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Reads a row by child index, which matches list position here because all rows of these short
     * lists are laid out.
     */
    private static String text(RecyclerView rows, int row, int id) {
        return ((TextView) rows.getChildAt(row).findViewById(id)).getText().toString();
    }
}
