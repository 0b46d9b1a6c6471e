/*
 * Hosts the pickers in a minimal activity and fragment, then chains the listeners onto one
 * TakeAddrWheelHelper. It opens the region, job-title, apply-type and booking pickers in turn; for
 * each it taps a wheel row and presses complete, and every listener appends a string to a list.
 * The test then checks the list's exact contents, and that the region, job-title and apply-type
 * dictionaries were saved as JSON in StorageHelper's service preferences. Each show call must be
 * followed by open, which waits for the dialog's fragment to appear under its tag, before rows are
 * tapped. A final reopen checks that the region picker keeps its last pick.
 */
package com.valrorio.app.component.common.dialog.wheel;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.valrorio.app.component.common.R;
import com.valrorio.app.component.common.entitiy.EducationEntity;
import com.valrorio.app.component.common.entitiy.MakingRoomEntity;
import com.valrorio.app.component.common.utils.StorageHelper;
import com.valrorio.app.component.lib.core.framework.AppActivity;
import com.valrorio.app.module.framework.BaseFragment;

import com.valrorio.app.AppHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** A form opens the region, title, apply-type and booking pickers; a pick on the wheels reaches its listener, the dictionaries are cached. */
@RunWith(RobolectricTestRunner.class)
public class CorePickersTest {
    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    /**
     * The activity only hosts FormFragment as its first fragment; the pickers need a fragment to
     * attach to.
     */
    public static class Form extends AppActivity {
        @Override
        public BaseFragment getFirstFragment() {
            return new FormFragment();
        }
    }

    /**
     * The form has no content of its own; it only provides a child fragment manager and a listener
     * owner for the helper.
     */
    public static class FormFragment extends BaseFragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Returning a bare FrameLayout without calling super means the fragment needs no
            // layout resource.
            return new FrameLayout(getActivity());
        }

        @Override
        protected int getLayoutId() {
            return 0;
        }

        /**
         * Nothing to set up, since the test reads only the dialogs' views, not the form's.
         */
        @Override
        protected void initView(View view, Bundle savedInstanceState) {
        }
    }

    @Test
    public void pickedValuesReachTheFormAndDictionariesAreCached() throws Exception {
        // The form is the first fragment of the Form activity, as getFirstFragment supplies it.
        FormFragment form = (FormFragment) Robolectric.buildActivity(Form.class).setup().get().getSupportFragmentManager().getFragments().get(0);
        final List<String> picked = new ArrayList<>();
        // The helper is given the form's child fragment manager, which is where open later looks
        // up each dialog by its tag.
        TakeAddrWheelHelper helper = new TakeAddrWheelHelper(form.getChildFragmentManager(), form)
                .setInitDefault("", "", "")
                .setOnSelectedCompleteListener(new TakeAddrWheelDialog.OnSelectedComplete() {
                    @Override
                    public void selectedDatas(Region province, Region city, Region county) {
                        picked.add(province.getName() + city.getName() + county.getName() + county.getAreaId());
                    }
                })
                .setOnSelectedCompleteListener4(new TakeEducationDialog.OnSelectedComplete2() {
                    @Override
                    public void selectedDatas(EducationEntity e1, EducationEntity e2) {
                        picked.add(e1.getLabel() + e2.getLabel() + e2.getValue());
                    }
                })
                .setOnSelectedCompleteListener5(new TakeEducationDialog.OnSelectedComplete2() {
                    @Override
                    public void selectedDatas(EducationEntity e1, EducationEntity e2) {
                        picked.add(e1.getLabel() + e2.getLabel() + e2.getValue());
                    }
                })
                .setOnSelectedCompleteListener4(new TakeMakingRoomDialog.OnSelectedComplete() {
                    @Override
                    public void selectedDatas(MakingRoomEntity month, MakingRoomEntity day, MakingRoomEntity slot) {
                        // Builds month-day, slot name and timeConfigId, for example "1-12
                        // 09:00-10:00 T3".
                        picked.add(month.getName() + "-" + day.getName() + " " + slot.getName() + " " + slot.getTimeConfigId());
                    }
                });

        // Opens the region picker; its wheels fill only after the region dictionary loads, so open
        // waits for the dialog.
        helper.show();
        View dialog = open(form, "TakeAddrWheelDialog");
        // wheel_2 is the city wheel, and the tap changes the city under the default province.
        tap(dialog.findViewById(R.id.wheel_2), "宁波市");
        // The complete button hands the current wheel values to the matching listener.
        dialog.findViewById(R.id.common_dialog_title_complete_btn).performClick();
        helper.show4();
        dialog = open(form, "TakeEducationDialog");
        tap(dialog.findViewById(R.id.wheel_1), "中级职称");
        dialog.findViewById(R.id.common_dialog_title_complete_btn).performClick();
        helper.show5();
        dialog = open(form, "TakeEducationDialog");
        tap(dialog.findViewById(R.id.wheel_2), "硕士研究生");
        dialog.findViewById(R.id.common_dialog_title_complete_btn).performClick();
        // The booking picker is opened with an argument, "9003", which it is given for loading its
        // times.
        helper.show6("9003");
        dialog = open(form, "TakeMakingRoomDialog");
        // On the booking picker, wheel_2 holds days, so "12日" gives the "12" in the expected
        // string.
        tap(dialog.findViewById(R.id.wheel_2), "12日");
        dialog.findViewById(R.id.common_dialog_title_complete_btn).performClick();

        // Entries follow the order of the show calls. The region one concatenates province, city,
        // county and areaId: 浙江省 + 宁波市 + 海曙区 + 330203.
        assertEquals("[浙江省宁波市海曙区330203, 中级职称中级intermediate, 新引进人才硕士研究生12, 1-12 09:00-10:00 T3]", picked.toString());
        // In the cached region JSON, province 0's child 1 is 宁波市, the same city that was tapped on
        // the wheel.
        assertEquals("宁波市", JSON.parseArray(StorageHelper.Companion.getService().getString("region", ""), Region.class).get(0).getChildren().get(1).getName());
        // The job-title dictionary was cached, with 中级职称 at index 1.
        assertEquals("中级职称", JSON.parseArray(StorageHelper.Companion.getService().getString("talentJobTitle", ""), EducationEntity.class).get(1).getLabel());
        // The apply-type dictionary was cached, with 新引进人才 first.
        assertEquals("新引进人才", JSON.parseArray(StorageHelper.Companion.getService().getString("applyType", ""), EducationEntity.class).get(0).getLabel());

        // opened again, the region picker comes from the cache and stands on the last pick
        helper.show();
        dialog = open(form, "TakeAddrWheelDialog");
        // The unchecked cast lets the selected Region be read back; it must still be the city
        // tapped earlier.
        assertEquals("宁波市", ((Wheel<Region>) dialog.findViewById(R.id.wheel_2)).getSelectedDatas().getName());
    }

    /** Waits for the picker to load and show, and returns its view. */
    private static View open(Fragment form, String tag) throws InterruptedException {
        // Up to 200 tries at 50 ms each, about 10 seconds, before giving up.
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            Fragment f = form.getChildFragmentManager().findFragmentByTag(tag);
            // All three conditions are needed: the fragment exists, its view is built and it is
            // visible, which happens only after its data has loaded.
            if (f != null && f.getView() != null && f.isVisible()) return f.getView();
            Thread.sleep(50);
        }
        throw new AssertionError("no " + tag);
    }

    /** Taps the wheel's row that shows the text. */
    private static void tap(ViewGroup wheel, String text) {
        for (int i = 0; i < wheel.getChildCount(); i++) {
            // Each wheel row holds its text in tempValue; the click goes to the row itself, not to
            // the text view.
            TextView row = wheel.getChildAt(i).findViewById(R.id.tempValue);
            if (text.equals(row.getText().toString())) {
                wheel.getChildAt(i).performClick();
                return;
            }
        }
        // A missing row fails with its text, which shows what the wheel did not offer.
        throw new AssertionError("no row " + text);
    }
}
