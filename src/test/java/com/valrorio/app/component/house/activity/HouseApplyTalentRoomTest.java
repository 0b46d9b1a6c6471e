/*
 * Runs a talent-apartment application through four step fragments and submits it. The preview is
 * fetched as the application list does, checkCanApply then previewApply, and handed to the house
 * component through CC with an empty house info and type "apply". Each step is first refused for a
 * missing item, then saved once it is supplied. Step 3 saves a post with a sensitive word but only
 * warns; step 4 then refuses to submit and the record stays a draft until the post is changed. A
 * co-tenant and a family member are added on child screens. After submission the mail screen
 * opens, and a second checkCanApply fails. chooseEstateAndArea, line and error are shared helpers
 * for these steps.
 */
package com.valrorio.app.component.house.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.billy.cc.core.component.CC;
import com.valrorio.app.AppHost;
import com.valrorio.app.component.common.view.LineViewEdit;
import com.valrorio.app.component.common.view.LineViewText;
import com.valrorio.app.component.house.R;
import com.valrorio.app.component.house.activity.applyActivity.HouseApplyInfoVillageActivity;
import com.valrorio.app.component.house.fragment.applyFragment.HouseApplyInfoFourCotenantFragment;
import com.valrorio.app.component.house.fragment.applyFragment.HouseApplyInfoFourFragment;
import com.valrorio.app.component.house.fragment.applyFragment.HouseApplyInfoFourPeopleFragment;
import com.valrorio.app.component.house.fragment.applyFragment.HouseApplyInfoOneFragment;
import com.valrorio.app.component.house.fragment.applyFragment.HouseApplyInfoThreeFragment;
import com.valrorio.app.component.house.fragment.applyFragment.HouseApplyInfoTwoFragment;
import com.valrorio.app.http.res.MobileHouseApplyResPreviewDto;
import com.valrorio.app.http.res.MobileHouseResHouseInfoDto;
import com.valrorio.app.model.impl.ApplyModelImpl;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static com.valrorio.app.component.house.HouseApplyHands.attach;
import static com.valrorio.app.component.house.HouseApplyHands.logIn;
import static com.valrorio.app.component.house.HouseApplyHands.open;
import static com.valrorio.app.component.house.HouseApplyHands.pick;
import static com.valrorio.app.component.house.HouseApplyHands.press;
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

/**
 * A talent-apartment application is filled in over four steps (personal, household, employer, estate with co-tenant and family),
 * each saved, checked (a missing attachment, a sensitive word) and submitted; the mail screen follows.
 */
@RunWith(RobolectricTestRunner.class)
public class HouseApplyTalentRoomTest {
    @BeforeClass
    public static void backend() {
        // Started once for the class; the test logs in on top of it.
        AppHost.startBackend();
    }

    @Test
    public void applicationIsSavedStepByStepAndSubmitted() throws Exception {
        logIn("13800000004");
        // the preview as the application list gets it (checkCanApply, then previewNew; member 4 saved a draft before), handed to CC toApply
        ApplyModelImpl model = new ApplyModelImpl();
        model.checkCanApply().blockingFirst();
        // Empty arguments request the member's own draft, whose id is used for every row lookup
        // below.
        MobileHouseApplyResPreviewDto preview = model.previewApply("", "").blockingFirst();
        assertEquals("9004", preview.getApplyId());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The house info is an empty DTO and type is "apply", as a fresh application from the
        // list.
        CC.obtainBuilder("ComponentHouse").setContext(host).setActionName("toApply").addParam("preview", preview)
                .addParam("houseInfo", new MobileHouseResHouseInfoDto()).addParam("type", "apply").build().call();
        // The application activity is built from the intent the CC call started on the host.
        HouseApplyActivity activity = open(started(host));

        // step 1: personal information from the draft; a single applicant's declaration must be attached
        HouseApplyInfoOneFragment one = screen(activity, HouseApplyInfoOneFragment.class);
        assertEquals("赵六", line(one.getView(), R.id.house_apply_lvt_name));
        assertEquals("浙江工业大学", line(one.getView(), R.id.house_apply_lvt_graduate_school));
        // the picture rows are labelled from the attachment dictionary (applyAttch)
        assertEquals("单身申明具结书", ((TextView) one.getView().findViewById(R.id.take_pivture_spinsterhood).findViewById(R.id.tv_explain)).getText().toString());
        // Step 1's save button; its first press must fail until the declaration is attached.
        View next1 = one.getView().findViewById(R.id.house_btn_apply);
        assertEquals("请上传单身申明具结书！", toastAfter(() -> tap(next1)));
        // attach returns the stored file id, compared with the saved row two lines down.
        String single = attach(one.getView().findViewById(R.id.take_pivture_spinsterhood));
        assertEquals("保存成功", toastAfter(() -> tap(next1)));
        // The declaration is the first entry of the saved base-info attachment list.
        assertEquals(single, row("houseApplies", "applyId", "9004").getJSONObject("baseInfo").getJSONArray("attchList").getJSONObject(0).getString("fileId"));

        // step 2: household register; the no-house declaration, register and housing record must be attached
        HouseApplyInfoTwoFragment two = screen(activity, HouseApplyInfoTwoFragment.class);
        // The household type comes from the draft, not from user input.
        assertEquals("其他户籍", line(two.getView(), R.id.house_apply_lvt_household_type_weithin));
        View next2 = two.getView().findViewById(R.id.house_btn_apply_two);
        assertEquals("请上传无房声明具结书！", toastAfter(() -> tap(next2)));
        // All three required pictures are attached before the second save attempt.
        for (int id : new int[]{R.id.take_pictures_affidavit_my, R.id.take_pictures_account_of_the_my, R.id.take_pictures_housing_whthin_prove_my}) {
            attach(two.getView().findViewById(id));
        }
        assertEquals("保存成功", toastAfter(() -> press(next2)));

        // step 3: employer and talent type; a post with a sensitive word is saved with a warning
        HouseApplyInfoThreeFragment three = screen(activity, HouseApplyInfoThreeFragment.class);
        assertEquals("杭州云栖科技有限公司", line(three.getView(), R.id.house_apply_lvt_employer));
        assertEquals("中级人才", line(three.getView(), R.id.house_apply_lvt_talent_category));
        // The missing diploma is reported first, before the contract.
        View next3 = three.getView().findViewById(R.id.house_btn_apply_three);
        assertEquals("请上传最高学历照片，学位证明！", toastAfter(() -> tap(next3)));
        attach(three.getView().findViewById(R.id.take_pictures_employment_service_contract));
        attach(three.getView().findViewById(R.id.take_pictures_diploma));
        ((LineViewEdit) three.getView().findViewById(R.id.house_apply_lvt_duty)).setText("代办专员");
        // Two toasts follow this save, so the list is cleared first: the latest must be the
        // success and the warning must appear among them.
        ShadowToast.reset();
        press(next3);
        assertTrue(until(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(ShadowToast.showedToast("输入内容中有敏感词：[[代办]]"));

        // step 4: the sensitive word stops the submission
        HouseApplyInfoFourFragment four = screen(activity, HouseApplyInfoFourFragment.class);
        View submit = four.getView().findViewById(R.id.house_btn_apply_submit);
        // Submitting with no area chosen is refused before the sensitive-word check.
        assertEquals("请选择房源面积", toastAfter(() -> tap(submit)));
        chooseEstateAndArea(activity, four);
        // Once estate and area are set, the sensitive word saved on step 3 blocks submission.
        assertEquals("输入内容中有敏感词：[[代办]]", toastAfter(() -> tap(submit)));
        // The refused submission leaves the record a draft.
        assertEquals("draft", row("houseApplies", "applyId", "9004").getString("state"));

        // back on step 3 the post is mended and saved again
        activity.onBackPressed();
        // Going back shows step 3 again with the post still editable.
        HouseApplyInfoThreeFragment again = screen(activity, HouseApplyInfoThreeFragment.class);
        ((LineViewEdit) again.getView().findViewById(R.id.house_apply_lvt_duty)).setText("软件工程师");
        // Saving step 3 again moves on to a new step 4 fragment.
        assertEquals("保存成功", toastAfter(() -> press(again.getView().findViewById(R.id.house_btn_apply_three))));
        // The lambda returns null until a step-4 fragment other than the earlier instance is
        // shown, so the new one is returned.
        HouseApplyInfoFourFragment fourAgain = until(() -> {
            HouseApplyInfoFourFragment f = screen(activity, HouseApplyInfoFourFragment.class);
            return f != four ? f : null;
        });
        // The estate and area are chosen again on the new instance.
        chooseEstateAndArea(activity, fourAgain);

        // shared with a co-tenant, found by the account: added on its own screen, then the area is picked again
        tap(fourAgain.getView().findViewById(R.id.house_apply_lvt_share_with_others));
        // Answering yes to sharing clears the area, and the toast asks for it again.
        assertEquals("请重新选择面积", toastAfter(() -> pick(fourAgain.getChildFragmentManager(), "是")));
        tap(fourAgain.getView().findViewById(R.id.tv_add_cotenant_info));
        HouseApplyInfoFourCotenantFragment cotenant = screen(activity, HouseApplyInfoFourCotenantFragment.class);
        LineViewEdit account = cotenant.getView().findViewById(R.id.house_apply_lvt_cotenant_account);
        account.setText("13800000005");
        // The listener is called directly with focus lost, which triggers the co-tenant lookup by
        // account.
        account.getContentTextView().getOnFocusChangeListener().onFocusChange(account.getContentTextView(), false);
        // The lookup fills in the co-tenant's name once the account is found.
        assertTrue(until(() -> "孙七".equals(line(cotenant.getView(), R.id.house_apply_lvt_joint_name))));
        assertEquals("保存成功", toastAfter(() -> press(cotenant.getView().findViewById(R.id.house_btn_apply_save_cotenant))));
        // Step 4 is fetched again after the co-tenant screen closes, because the list is read from
        // the fragment now shown.
        RecyclerView cotenants = screen(activity, HouseApplyInfoFourFragment.class).getView().findViewById(R.id.rv_cotenant);
        assertTrue(until(() -> cotenants.getChildCount() == 1));
        tap(fourAgain.getView().findViewById(R.id.house_apply_lvt_acreage));
        // The area cleared by the sharing answer is picked again.
        pick(fourAgain.getChildFragmentManager(), "50㎡");

        // a family member rents too: added on its own screen
        tap(fourAgain.getView().findViewById(R.id.house_apply_lvt_famil_application));
        pick(fourAgain.getChildFragmentManager(), "是");
        View submitAgain = fourAgain.getView().findViewById(R.id.house_btn_apply_submit);
        // With a family member declared, submission needs at least one family entry.
        assertEquals("请添加家庭信息！", toastAfter(() -> tap(submitAgain)));
        tap(fourAgain.getView().findViewById(R.id.tv_add_people_info));
        HouseApplyInfoFourPeopleFragment people = screen(activity, HouseApplyInfoFourPeopleFragment.class);
        View save = people.getView().findViewById(R.id.house_btn_apply_save);
        // An empty name is the first field refused on the family screen.
        assertEquals("请填写姓名！", toastAfter(() -> tap(save)));
        ((LineViewEdit) people.getView().findViewById(R.id.house_apply_lvt_family_name)).setText("钱小红");
        tap(people.getView().findViewById(R.id.house_apply_lvt_family_relation));
        // The relation comes from a picker, not free text.
        pick(people.getChildFragmentManager(), "配偶");
        ((android.widget.EditText) people.getView().findViewById(R.id.edt_relation)).setText("萧山区第一中学");
        ((LineViewEdit) people.getView().findViewById(R.id.house_apply_lvt_identity_card)).setText("330106199406060048");
        ((LineViewEdit) people.getView().findViewById(R.id.house_apply_lvt_contact_way)).setText("13900000007");
        // A complete family entry saves and returns to step 4.
        assertEquals("保存成功", toastAfter(() -> press(save)));
        HouseApplyInfoFourFragment back = screen(activity, HouseApplyInfoFourFragment.class);
        RecyclerView family = back.getView().findViewById(R.id.rv_family_information);
        assertTrue(until(() -> family.getChildCount() == 1));
        // The family member was stored as its own row.
        assertEquals("钱小红", row("applyFamilyMembers", "name", "钱小红").getString("name"));

        // submitted: the application is checked by the office, the mail screen opens for its form
        assertEquals("申请成功", toastAfter(() -> tap(back.getView().findViewById(R.id.house_btn_apply_submit))));
        // The last intent started by the application is the mail screen.
        Intent mail = started(activity);
        assertEquals(HouseSendMeailActivity.class.getName(), mail.getComponent().getClassName());
        assertEquals("9004", mail.getStringExtra("applyId"));
        // The submitted record carries the corrected post, the chosen estate, the area and both
        // added members.
        JSONObject submitted = row("houseApplies", "applyId", "9004");
        assertEquals("applying", submitted.getString("state"));
        assertEquals("软件工程师", submitted.getJSONObject("corpInfo").getString("post"));
        assertEquals("V1", submitted.getJSONObject("houseInfo").getString("villageId"));
        assertEquals("50", submitted.getJSONObject("houseInfo").getString("applyArea"));
        assertEquals("配偶", submitted.getJSONArray("familyMemberList").getJSONObject(0).getString("relationName"));
        assertEquals("孙七", submitted.getJSONArray("jointMemberList").getJSONObject(0).getString("memberName"));

        // applied once, the same member cannot apply again
        assertEquals("您已有一个人才公寓申请正在办理中，不可重复申请", error(() -> model.checkCanApply().blockingFirst()));
    }

    /** Picks 武林人才公寓 on the estate screen and 50 ㎡ on the area picker. */
    private static void chooseEstateAndArea(HouseApplyActivity activity, HouseApplyInfoFourFragment four) {
        // The estate is chosen on a separate screen started for result, whose answer is passed
        // back by hand.
        tap(four.getView().findViewById(R.id.house_apply_lvt_village_name));
        ShadowActivity.IntentForResult forResult = startedForResult(activity, HouseApplyInfoVillageActivity.class);
        HouseApplyInfoVillageActivity estates = Robolectric.buildActivity(HouseApplyInfoVillageActivity.class, forResult.intent).setup().get();
        tapRow(estates.getWindow().getDecorView(), "武林人才公寓");
        // Tapping an estate row finishes that screen with its result set.
        assertTrue(estates.isFinishing());
        shadowOf(activity).receiveResult(forResult.intent, shadowOf(estates).getResultCode(), shadowOf(estates).getResultIntent());
        assertEquals("武林人才公寓", line(four.getView(), R.id.house_apply_lvt_village_name));
        tap(four.getView().findViewById(R.id.house_apply_lvt_acreage));
        // The area picker opens as a child fragment of step 4, so it is found through that
        // fragment's manager.
        pick(four.getChildFragmentManager(), "50㎡");
        assertEquals("50㎡", line(four.getView(), R.id.house_apply_lvt_acreage));
    }

    /**
     * Steps mix read-only LineViewText and editable LineViewEdit fields; any other view type
     * throws ClassCastException.
     */
    private static String line(View root, int id) {
        View v = root.findViewById(id);
        return (v instanceof LineViewText ? ((LineViewText) v).getText() : ((LineViewEdit) v).getText()).toString();
    }

    /**
     * Returns null when the call succeeds. For a thrown RuntimeException it returns the cause's
     * message when a cause exists, else its own; any other throwable propagates.
     */
    private static String error(Runnable call) {
        try {
            call.run();
            return null;
        } catch (RuntimeException e) {
            return e.getCause() != null ? e.getCause().getMessage() : e.getMessage();
        }
    }
}
