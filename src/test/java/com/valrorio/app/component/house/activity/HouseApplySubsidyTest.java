/*
 * Runs a rental-subsidy application through its three step fragments. The preview comes from the
 * same model call the hub uses and is handed to the house component through CC; the activity that
 * call starts is then opened. Sub-screens started for result, for the declared items and the
 * employer, are built from their captured intent. Their result is handed back with receiveResult,
 * because the separately built activity does not deliver it on its own. Along the way the test
 * checks that picking the employer after the items keeps the items, that validation toasts block a
 * save, and that the stored record matches each step.
 */
package com.valrorio.app.component.house.activity;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.alibaba.fastjson.JSONObject;
import com.billy.cc.core.component.CC;
import com.valrorio.app.AppHost;
import com.valrorio.app.component.applyutil.model.impl.ApplyModelImpl;
import com.valrorio.app.component.common.view.LineViewText;
import com.valrorio.app.component.house.R;
import com.valrorio.app.component.house.activity.applyActivity.HouseApplyInfoThreeEmployActivity;
import com.valrorio.app.component.house.fragment.applySubsidiesFragment.HouseApplySubsidiesOneFragment;
import com.valrorio.app.component.house.fragment.applySubsidiesFragment.HouseApplySubsidiesThreeFragment;
import com.valrorio.app.component.house.fragment.applySubsidiesFragment.HouseApplySubsidiesTwoFragment;
import com.valrorio.app.http.res.MobileMatterResRentalSubsidyPreviewDto;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static com.valrorio.app.component.house.HouseApplyHands.attach;
import static com.valrorio.app.component.house.HouseApplyHands.logIn;
import static com.valrorio.app.component.house.HouseApplyHands.open;
import static com.valrorio.app.component.house.HouseApplyHands.row;
import static com.valrorio.app.component.house.HouseApplyHands.screen;
import static com.valrorio.app.component.house.HouseApplyHands.started;
import static com.valrorio.app.component.house.HouseApplyHands.startedForResult;
import static com.valrorio.app.component.house.HouseApplyHands.tap;
import static com.valrorio.app.component.house.HouseApplyHands.tapRow;
import static com.valrorio.app.component.house.HouseApplyHands.toastAfter;
import static com.valrorio.app.component.house.HouseApplyHands.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A rental subsidy is filled in over three steps; the declared items stay when the employer is picked after them. */
@RunWith(RobolectricTestRunner.class)
public class HouseApplySubsidyTest {
    @BeforeClass
    public static void backend() {
        // Started once for the class; each test logs in on top of it.
        AppHost.startBackend();
    }

    @Test
    public void rentalSubsidyIsSavedStepByStepAndSubmitted() throws Exception {
        logIn("13800000004");
        // no work situation stored: the one shown by default is saved
        row("subsidyApplies", "matterId", "8102").getJSONObject("basicInfo").fluentRemove("workSituation").remove("workSituationName");
        // the preview as the hub's presenter gets it (member 4 saved a draft before), handed to CC subsidiesApply
        MobileMatterResRentalSubsidyPreviewDto preview = new ApplyModelImpl().subsidiesPreviewAppley().blockingFirst();
        // A bare Activity serves as the CC context, so the component starts its screen from it and
        // started(host) can capture that intent.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The call is made synchronously, so the activity intent exists by the next line.
        CC.obtainBuilder("ComponentHouse").setContext(host).setActionName("subsidiesApply").addParam("preview", preview).build().call();
        HouseSubsidiesApplyActivity activity = open(started(host));

        // step 1: the declared subsidy items are chosen on their screen
        HouseApplySubsidiesOneFragment one = screen(activity, HouseApplySubsidiesOneFragment.class);
        assertEquals("赵六", line(one.getView(), R.id.lvt_name));
        assertEquals("杭州云栖科技有限公司", line(one.getView(), R.id.lvt_work_units));
        tap(one.getView().findViewById(R.id.lvt_declared_subsidy));
        // Captures the intent and request code the step used, which receiveResult needs to route
        // the answer back.
        ShadowActivity.IntentForResult items = startedForResult(activity, HouseApplySubsidiesOneReportingActivity.class);
        HouseApplySubsidiesOneReportingActivity reporting = Robolectric.buildActivity(HouseApplySubsidiesOneReportingActivity.class, items.intent).setup().get();
        RecyclerView rows = reporting.findViewById(R.id.rec_reporting);
        // The reporting list loads its two selectable items after setup.
        assertTrue(until(() -> rows.getChildCount() == 2));
        ((CheckBox) rows.getChildAt(0).findViewById(R.id.check_view)).setChecked(true);
        // The confirm tap sets the result and data read back on the next line.
        tap(reporting.findViewById(R.id.tv_content));
        // Hands the reporting screen's result to the step, as the system would on return.
        shadowOf(activity).receiveResult(items.intent, shadowOf(reporting).getResultCode(), shadowOf(reporting).getResultIntent());
        // Checks that only the checked first item is shown as declared.
        assertEquals("租房补贴", line(one.getView(), R.id.lvt_declared_subsidy));

        // then the employer is picked: the declared items stay
        tap(one.getView().findViewById(R.id.lvt_work_units));
        ShadowActivity.IntentForResult corp = startedForResult(activity, HouseApplyInfoThreeEmployActivity.class);
        Activity employers = Robolectric.buildActivity(HouseApplyInfoThreeEmployActivity.class, corp.intent).setup().get();
        // Choosing an employer row sets that screen's result; the next line passes it back the
        // same way as the items.
        tapRow(employers.getWindow().getDecorView(), "北辰新材料股份有限公司");
        shadowOf(activity).receiveResult(corp.intent, shadowOf(employers).getResultCode(), shadowOf(employers).getResultIntent());
        assertEquals("北辰新材料股份有限公司", line(one.getView(), R.id.lvt_work_units));
        // Setting the employer must not reset the declared items chosen before it.
        assertEquals("租房补贴", line(one.getView(), R.id.lvt_declared_subsidy));

        View next = one.getView().findViewById(R.id.tv_save_and_next);
        ((LineViewText) one.getView().findViewById(R.id.lvt_phone)).setText("");
        // An empty phone number is rejected before any save.
        assertEquals("请填写手机号", toastAfter(() -> tap(next)));
        ((LineViewText) one.getView().findViewById(R.id.lvt_phone)).setText("13800000004");
        // With the phone restored, the same button saves step 1.
        assertEquals("保存成功", toastAfter(() -> tap(next)));
        JSONObject saved = row("subsidyApplies", "matterId", "8102").getJSONObject("basicInfo");
        // The picked employer's id, not the earlier one, is stored.
        assertEquals("U4", saved.getString("corpId"));
        // The work situation removed from the draft above is saved from the default the screen
        // shows.
        assertEquals("1", saved.getString("workSituation"));
        // The declared item is stored under its display name.
        assertEquals("租房补贴", saved.getJSONArray("reportingSubsidyList").getJSONObject(0).getString("name"));

        // step 2: unmarried, no children: nothing to add
        HouseApplySubsidiesTwoFragment two = screen(activity, HouseApplySubsidiesTwoFragment.class);
        // Nothing on step 2 is required for this member, so save passes at once.
        assertEquals("保存成功", toastAfter(() -> tap(two.getView().findViewById(R.id.tv_save_and_next))));

        // step 3: the ID card comes from the real-name check; the lease must be uploaded
        HouseApplySubsidiesThreeFragment three = screen(activity, HouseApplySubsidiesThreeFragment.class);
        RecyclerView materials = three.getView().findViewById(R.id.rec_attch);
        // Two material rows are expected: the ID card already filled and the lease to upload.
        assertTrue(until(() -> materials.getChildCount() == 2));
        View submit = three.getView().findViewById(R.id.tv_submit);
        // Submitting without the lease picture is refused with a toast.
        assertEquals("请上传租赁合同图片", toastAfter(() -> tap(submit)));
        // attach returns the id of the file it stored; it is compared with the saved record below.
        String lease = attach(materials.getChildAt(1).findViewById(R.id.lvtp_attachment));
        // With the lease attached, submission succeeds and closes the activity.
        assertEquals("提交成功", toastAfter(() -> tap(submit)));
        assertTrue(activity.isFinishing());

        JSONObject submitted = row("subsidyApplies", "matterId", "8102");
        assertEquals("processing", submitted.getString("state"));
        assertEquals("北辰新材料股份有限公司", submitted.getJSONObject("basicInfo").getString("corpName"));
        // The uploaded lease is stored at index 2 of the saved attachment list.
        assertEquals(lease, submitted.getJSONArray("attchList").getJSONObject(2).getString("fileId"));
    }

    /**
     * Only valid for LineViewText ids; any other view type throws ClassCastException.
     */
    private static String line(View root, int id) {
        return ((LineViewText) root.findViewById(id)).getText().toString();
    }
}
