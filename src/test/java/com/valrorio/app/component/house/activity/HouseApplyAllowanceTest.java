/*
 * Walks a living-allowance application through the house component. Member 13800000004 is logged
 * in, and the allowance preview is fetched through the app's own model. The preview is handed to
 * the ComponentHouse allowanceApply action from a bare host activity, and the activity that call
 * starts is opened. Each of the four step fragments is awaited once visible, checked against the
 * saved draft, made to fail one check, then saved, which moves on to the next step. Last, the
 * stored allowanceApplies row is checked for its state, résumé and uploaded bank card.
 */
package com.valrorio.app.component.house.activity;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.billy.cc.core.component.CC;
import com.valrorio.app.AppHost;
import com.valrorio.app.component.applyutil.model.impl.ApplyModelImpl;
import com.valrorio.app.component.common.view.LineViewText;
import com.valrorio.app.component.house.R;
import com.valrorio.app.component.house.fragment.applyAllowanceFragment.HouseApplyAllowanceFourFragment;
import com.valrorio.app.component.house.fragment.applyAllowanceFragment.HouseApplyAllowanceOneFragment;
import com.valrorio.app.component.house.fragment.applyAllowanceFragment.HouseApplyAllowanceThreeFragment;
import com.valrorio.app.component.house.fragment.applyAllowanceFragment.HouseApplyAllowanceTwoFragment;
import com.valrorio.app.http.res.MobileMatterResLifeAllowancePreviewDto;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.valrorio.app.component.house.HouseApplyHands.attach;
import static com.valrorio.app.component.house.HouseApplyHands.logIn;
import static com.valrorio.app.component.house.HouseApplyHands.open;
import static com.valrorio.app.component.house.HouseApplyHands.row;
import static com.valrorio.app.component.house.HouseApplyHands.screen;
import static com.valrorio.app.component.house.HouseApplyHands.started;
import static com.valrorio.app.component.house.HouseApplyHands.tap;
import static com.valrorio.app.component.house.HouseApplyHands.toastAfter;
import static com.valrorio.app.component.house.HouseApplyHands.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A living allowance is filled in over four steps (personal, amounts, résumé, materials), checked and submitted. */
@RunWith(RobolectricTestRunner.class)
public class HouseApplyAllowanceTest {
    /**
     * Starts the backend once for the class, so the login, draft and submit all run against it.
     */
    @BeforeClass
    public static void backend() {
        AppHost.startBackend();
    }

    @Test
    public void livingAllowanceIsSavedStepByStepAndSubmitted() throws Exception {
        logIn("13800000004");
        // the preview as the hub's presenter gets it (member 4 saved a draft before), handed to CC allowanceApply
        MobileMatterResLifeAllowancePreviewDto preview = new ApplyModelImpl().getAllowanceInfo().blockingFirst();
        // The plain Activity only gives CC a context; the allowance screen it starts is picked up
        // by started().
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CC.obtainBuilder("ComponentHouse").setContext(host).setActionName("allowanceApply").addParam("preview", preview).build().call();
        HouseAllowanceApplyActivity activity = open(started(host));

        // step 1: personal information, from the draft
        HouseApplyAllowanceOneFragment one = screen(activity, HouseApplyAllowanceOneFragment.class);
        assertEquals("赵六", line(one.getView(), R.id.lvt_name));
        assertEquals("浙江工业大学", line(one.getView(), R.id.lvt_graduate_school));
        View next1 = one.getView().findViewById(R.id.tv_save_and_next);
        ((LineViewText) one.getView().findViewById(R.id.lvt_former_work_unit)).setText("");
        // With the former work unit empty, saving is refused with this toast and the step stays.
        assertEquals("请填写来萧前工作单位", toastAfter(() -> tap(next1)));
        ((LineViewText) one.getView().findViewById(R.id.lvt_former_work_unit)).setText("温州网络科技有限公司");
        // A successful save moves on to step 2, which screen() then waits for.
        assertEquals("保存成功", toastAfter(() -> tap(next1)));

        // step 2: the amounts and the bank account, from the draft
        HouseApplyAllowanceTwoFragment two = screen(activity, HouseApplyAllowanceTwoFragment.class);
        assertEquals("6222020200556677889", line(two.getView(), R.id.lvt_bank_account));
        assertEquals("保存成功", toastAfter(() -> tap(two.getView().findViewById(R.id.tv_save_and_next))));

        // step 3: the résumé; a sensitive word is refused by the server
        HouseApplyAllowanceThreeFragment three = screen(activity, HouseApplyAllowanceThreeFragment.class);
        EditText resume = three.getView().findViewById(R.id.et_my_resume);
        assertEquals("2019年7月起在杭州云栖科技有限公司从事软件研发。", resume.getText().toString());
        View next3 = three.getView().findViewById(R.id.tv_save_and_next);
        resume.setText("");
        assertEquals("请填写本人简历", toastAfter(() -> tap(next3)));
        resume.setText("2019年7月起从事软件研发，兼做传销。");
        // This word is refused by the server, not by the form, and the toast names the offending
        // word.
        assertEquals("申请内容中含有敏感词：传销", toastAfter(() -> tap(next3)));
        resume.setText("2019年7月起在杭州云栖科技有限公司从事软件研发，负责数据平台。");
        assertEquals("保存成功", toastAfter(() -> tap(next3)));

        // step 4: the ID card comes from the real-name check, the bank card is uploaded, then submit
        HouseApplyAllowanceFourFragment four = screen(activity, HouseApplyAllowanceFourFragment.class);
        RecyclerView materials = four.getView().findViewById(R.id.rec_attachment);
        // Two material rows are expected: the ID card taken from the real-name check, and the bank
        // card, still empty.
        assertTrue(until(() -> materials.getChildCount() == 2));
        View submit = four.getView().findViewById(R.id.tv_submit);
        // Submitting without a bank card picture is refused.
        assertEquals("请上传银行卡图片", toastAfter(() -> tap(submit)));
        // attach uploads a picture into the second row's block and returns the file id the upload
        // gave it.
        String card = attach(materials.getChildAt(1).findViewById(R.id.lvtp_attachment));
        assertEquals("提交成功", toastAfter(() -> tap(submit)));
        // A successful submit finishes the activity.
        assertTrue(activity.isFinishing());

        JSONObject submitted = row("allowanceApplies", "matterId", "8202");
        assertEquals("processing", submitted.getString("state"));
        assertEquals("2019年7月起在杭州云栖科技有限公司从事软件研发，负责数据平台。", submitted.getString("resume"));
        // Index 2 of the stored attchList must hold the uploaded bank card's file id.
        assertEquals(card, submitted.getJSONArray("attchList").getJSONObject(2).getString("fileId"));
    }

    /**
     * Reads the current text of a LineViewText found under root.
     */
    private static String line(View root, int id) {
        return ((LineViewText) root.findViewById(id)).getText().toString();
    }
}
