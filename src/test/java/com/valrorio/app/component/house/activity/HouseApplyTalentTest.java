/*
 * Drives a talent identification end to end under Robolectric, against the backend started once
 * for the class. The draft preview is fetched through ApplyModelImpl and handed to the
 * ComponentHouse talentApply action, and the activity that action starts is walked through its
 * four step fragments in order. At each step, validation toasts are provoked first by blanking or
 * corrupting a field, and the next step's fragment is looked up only after a save toast. After the
 * first save and after submission, the stored talentApplies row for the same matter is read back,
 * so what was typed is compared with what was persisted.
 */
package com.valrorio.app.component.house.activity;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.billy.cc.core.component.CC;
import com.valrorio.app.AppHost;
import com.valrorio.app.component.common.utils.TakeDateDialog;
import com.valrorio.app.component.common.view.LineViewTakePictures;
import com.valrorio.app.component.house.R;
import com.valrorio.app.component.house.fragment.applyTalentFragment.HouseApplyTalentFourFragment;
import com.valrorio.app.component.house.fragment.applyTalentFragment.HouseApplyTalentOneFragment;
import com.valrorio.app.component.house.fragment.applyTalentFragment.HouseApplyTalentThreeFragment;
import com.valrorio.app.component.house.fragment.applyTalentFragment.HouseApplyTalentTwoFragment;
import com.valrorio.app.component.applyutil.model.impl.ApplyModelImpl;
import com.valrorio.app.http.res.MobileMatterResTalentIdentificationPreviewDto;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import kankan.wheel.widget.WheelView;

import static com.valrorio.app.component.house.HouseApplyHands.attach;
import static com.valrorio.app.component.house.HouseApplyHands.logIn;
import static com.valrorio.app.component.house.HouseApplyHands.open;
import static com.valrorio.app.component.house.HouseApplyHands.pick;
import static com.valrorio.app.component.house.HouseApplyHands.row;
import static com.valrorio.app.component.house.HouseApplyHands.screen;
import static com.valrorio.app.component.house.HouseApplyHands.started;
import static com.valrorio.app.component.house.HouseApplyHands.tap;
import static com.valrorio.app.component.house.HouseApplyHands.toastAfter;
import static com.valrorio.app.component.house.HouseApplyHands.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A talent identification is filled in over four steps (each saved), checked and submitted. */
@RunWith(RobolectricTestRunner.class)
public class HouseApplyTalentTest {
    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    @Test
    public void talentIdentificationIsSavedStepByStepAndSubmitted() throws Exception {
        logIn("13800000004");
        // the preview as the hub's presenter gets it (member 4 saved a draft before), handed to CC talentApply
        MobileMatterResTalentIdentificationPreviewDto preview = new ApplyModelImpl().talentPreviewAppley("no").blockingFirst();
        // A bare activity, set up through its lifecycle, serves as the CC context; the form is
        // started from it, which is why started(host) is where the talentApply intent is found.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CC.obtainBuilder("ComponentHouse").setContext(host).setActionName("talentApply").addParam("preview", preview).build().call();
        HouseTalentApplyActivity activity = open(started(host));

        // step 1: basic and employer information, from the draft
        HouseApplyTalentOneFragment one = screen(activity, HouseApplyTalentOneFragment.class);
        // These lines are already filled from the draft carried by the preview, before anything is
        // typed.
        assertEquals("赵六", lineText(one, R.id.lvt_name));
        assertEquals("杭州云栖科技有限公司", lineText(one, R.id.lvt_work_units));
        assertEquals("新一代信息技术", lineText(one, R.id.lvt_industry_type));
        View next = one.getView().findViewById(R.id.tv_save_and_next);
        // The phone is checked in order: empty gives the fill-in message, then a number differing
        // from the valid one only in its second digit is rejected as wrongly filled, then the
        // valid number is restored so a later save can pass.
        setLine(one, R.id.lvt_phone, "");
        assertEquals("请填写手机号", toastAfter(() -> tap(next)));
        setLine(one, R.id.lvt_phone, "12800000004");
        assertEquals("手机号填写有误", toastAfter(() -> tap(next)));
        setLine(one, R.id.lvt_phone, "13800000004");
        // a sensitive word in the post is refused by the server
        setLine(one, R.id.lvt_administrative_duties, "代办主管");
        assertEquals("申请内容中含有敏感词：代办", toastAfter(() -> tap(next)));
        setLine(one, R.id.lvt_administrative_duties, "研发主管");
        // Tapping the industry line opens a choice dialog in the fragment's child manager; pick
        // selects the option by its label, and the line then shows it.
        tap(one.getView().findViewById(R.id.lvt_industry_type));
        pick(one.getChildFragmentManager(), "高端装备制造");
        assertEquals("高端装备制造", lineText(one, R.id.lvt_industry_type));
        // the labour contract's end is picked (three years on); its start stays
        assertEquals("2019-07-01", ((TextView) one.getView().findViewById(R.id.tv_start_time)).getText().toString());
        tap(one.getView().findViewById(R.id.tv_end_time));
        // The date dialog is attached after the tap, so until polls the child fragments for a
        // TakeDateDialog whose view exists before its wheels are touched.
        TakeDateDialog picker = until(() -> {
            for (android.support.v4.app.Fragment f : one.getChildFragmentManager().getFragments()) if (f instanceof TakeDateDialog && f.getView() != null) return (TakeDateDialog) f;
            return null;
        });
        WheelView year = picker.getView().findViewById(com.valrorio.app.component.common.R.id.common_dialog_data_year);
        // Moving the year wheel three items from where it opens yields today three years later,
        // with month and day left as they open, which is the string end is built from below.
        year.setCurrentItem(year.getCurrentItem() + 3);
        picker.getView().findViewById(com.valrorio.app.component.common.R.id.common_dialog_title_complete_btn).performClick();
        // LocalDate.toString gives the yyyy-MM-dd form, the same text the field shows and the row
        // stores.
        String end = LocalDate.now().plusYears(3).toString();
        assertEquals(end, ((TextView) one.getView().findViewById(R.id.tv_end_time)).getText().toString());
        // The row is read only after the save toast, so corpInfo holds the changed post and
        // industry, the picked contract end and the untouched contract start.
        assertEquals("保存成功", toastAfter(() -> tap(next)));
        // row finds the talentApplies record whose matterId is 8002, the matter the draft belongs
        // to.
        JSONObject saved = row("talentApplies", "matterId", "8002");
        assertEquals("2019-07-01", saved.getJSONObject("corpInfo").getString("laborContractBeginTime"));
        assertEquals(end, saved.getJSONObject("corpInfo").getString("laborContractEndTime"));
        assertEquals("研发主管", saved.getJSONObject("corpInfo").getString("post"));
        assertEquals("高端装备制造", saved.getJSONObject("corpInfo").getString("industryTypeName"));

        // step 2: education and titles, from the draft
        HouseApplyTalentTwoFragment two = screen(activity, HouseApplyTalentTwoFragment.class);
        assertEquals("浙江工业大学", lineText(two, R.id.lvt_graduated_from_school));
        // Step two is saved unchanged; it only checks that a draft value is shown and that the
        // save is accepted.
        assertEquals("保存成功", toastAfter(() -> tap(two.getView().findViewById(R.id.tv_save_and_next))));

        // step 3: the required materials; the ID card comes from the real-name check, the degree certificate is uploaded
        HouseApplyTalentThreeFragment three = screen(activity, HouseApplyTalentThreeFragment.class);
        LinearLayout required = three.getView().findViewById(R.id.ll_mandatory);
        // The material lines are built after a request, so their count is awaited; the first child
        // is the ID-card line and the second the degree-certificate line.
        assertTrue(until(() -> required.getChildCount() == 2));
        // The ID-card line already holds two pictures from the real-name check, so only the empty
        // degree line triggers the missing-upload toast.
        assertEquals(2, ((LineViewTakePictures) required.getChildAt(0)).getPathList().size());
        View save3 = three.getView().findViewById(R.id.tv_save_and_next);
        assertEquals("请上传学历证书图片", toastAfter(() -> tap(save3)));
        // attach fills the degree line and returns the stored file id, which must come last in the
        // submitted attchList.
        String degree = attach((LineViewTakePictures) required.getChildAt(1));
        assertEquals("保存成功", toastAfter(() -> tap(save3)));

        // step 4: optional materials, then submit
        HouseApplyTalentFourFragment four = screen(activity, HouseApplyTalentFourFragment.class);
        // Submitting finishes the form and starts the applications-list deep link, filtered to
        // talent applications.
        assertEquals("提交成功", toastAfter(() -> tap(four.getView().findViewById(R.id.tv_submit))));
        assertTrue(activity.isFinishing());
        assertEquals("talenthome://apply/myapply?type=talent", started(activity).getDataString());

        JSONObject submitted = row("talentApplies", "matterId", "8002");
        // After submission the row's state is processing, and it carries a matter number starting
        // with RC.
        assertEquals("processing", submitted.getString("state"));
        assertTrue(submitted.getString("matterSn").startsWith("RC"));
        // The order of attchList is asserted: the two prefilled files first, then the uploaded
        // degree certificate.
        assertEquals(java.util.Arrays.asList("HAT3", "HAT4", degree), submitted.getJSONArray("attchList").stream()
                .map(o -> ((JSONObject) o).getString("fileId")).collect(java.util.stream.Collectors.toList()));
    }

    /**
     * LineViewText lines return their shown value; any other view is cast to LineViewEdit, so a
     * different view type at that id throws ClassCastException.
     */
    private static String lineText(android.support.v4.app.Fragment f, int id) {
        View v = f.getView().findViewById(id);
        if (v instanceof com.valrorio.app.component.common.view.LineViewText) return ((com.valrorio.app.component.common.view.LineViewText) v).getText().toString();
        return ((com.valrorio.app.component.common.view.LineViewEdit) v).getText().toString();
    }

    /**
     * Writes a line the same way lineText reads it, so a field can be cleared with an empty string
     * before a save.
     */
    private static void setLine(android.support.v4.app.Fragment f, int id, String text) {
        View v = f.getView().findViewById(id);
        if (v instanceof com.valrorio.app.component.common.view.LineViewText) ((com.valrorio.app.component.common.view.LineViewText) v).setText(text);
        else ((com.valrorio.app.component.common.view.LineViewEdit) v).setText(text);
    }
}
