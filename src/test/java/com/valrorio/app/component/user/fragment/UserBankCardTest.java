/*
 * Walks the add-bank-card flow under Robolectric, starting from the Mine tab after a login. It
 * checks that the my-card screen shows its empty state, then moves through three pages that all
 * live in one UserAddBankActivity: card number, card details and phone check. On each page it
 * checks the title and the toast shown for a missing field. The run ends when the last page
 * finishes the add activity while the my-card activity stays open.
 */
package com.valrorio.app.component.user.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.valrorio.app.AppHost;
import com.valrorio.app.component.main.activity.MainIndexActivity;
import com.valrorio.app.component.user.R;
import com.valrorio.app.component.user.activity.UserAddBankActivity;
import com.valrorio.app.component.user.activity.UserMyBankActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.valrorio.app.component.user.UserScreens.find;
import static com.valrorio.app.component.user.UserScreens.follow;
import static com.valrorio.app.component.user.UserScreens.logIn;
import static com.valrorio.app.component.user.UserScreens.mine;
import static com.valrorio.app.component.user.UserScreens.mineTab;
import static com.valrorio.app.component.user.UserScreens.reads;
import static com.valrorio.app.component.user.UserScreens.toasted;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The bank-card screens as the code has them (no server): my card, then card number, card details, phone check. */
@RunWith(RobolectricTestRunner.class)
public class UserBankCardTest {
    @BeforeClass
    public static void backend() {
        // Runs once for the class, before any test logs in, because every screen below loads
        // through it.
        AppHost.startBackend();
    }

    @Test
    public void addACardStepByStep() {
        logIn("13800000001", "abc123456");
        MainIndexActivity main = mineTab().get();
        mine(main).getView().findViewById(R.id.user_bank_lvt).performClick();
        UserMyBankActivity myCard = follow(main, UserMyBankActivity.class).get();
        View mine = find(myCard, UserMyBankFragment.class).getView();
        assertTrue(reads(mine, com.valrorio.app.component.common.R.id.common_title, "我的银行卡"));
        // An account with no card must show the no-card panel and hide the card panel, since the
        // add flow is reached by tapping the no-card panel.
        assertTrue(mine.findViewById(R.id.mybank_no_bank_rel).isShown());
        assertFalse(mine.findViewById(R.id.mybank_had_bank_rel).isShown());

        mine.findViewById(R.id.mybank_no_bank_rel).performClick();
        UserAddBankActivity add = follow(myCard, UserAddBankActivity.class).get();
        // The three add pages are fragments in the same activity, so each one is looked up by
        // class in add rather than followed as a new activity.
        View number = find(add, UserAddBankFragment.class).getView();
        assertTrue(reads(number, com.valrorio.app.component.common.R.id.common_title, "添加银行卡"));
        // Tapping next with an empty number has to stay on this page and raise the missing-number
        // toast.
        number.findViewById(R.id.add_bank_next_tv).performClick();
        assertTrue(toasted("请填写卡号！"));
        ((EditText) number.findViewById(R.id.add_bank_num_del)).setText("6222021202041234567");
        number.findViewById(R.id.add_bank_next_tv).performClick();

        View info = find(add, UserAddBankInfoFragment.class).getView();
        assertTrue(reads(info, com.valrorio.app.component.common.R.id.common_title, "填写银行卡信息"));
        ((EditText) info.findViewById(R.id.bank_info_phone_tv)).setText("13800000001");
        // The phone is filled in but the agreement box is unchecked, so the toast checked next
        // comes from the agreement check.
        info.findViewById(R.id.bank_info_next_tv).performClick();
        assertTrue(toasted("请先同意服务协议"));
        ((CheckBox) info.findViewById(R.id.bank_info_check)).setChecked(true);
        ((EditText) info.findViewById(R.id.bank_info_phone_tv)).setText("");
        info.findViewById(R.id.bank_info_next_tv).performClick();
        assertTrue(toasted("请填写手机号！"));
        ((EditText) info.findViewById(R.id.bank_info_phone_tv)).setText("13800000001");
        info.findViewById(R.id.bank_info_next_tv).performClick();

        View phone = find(add, UserAddBankPhoneFragment.class).getView();
        assertTrue(reads(phone, com.valrorio.app.component.common.R.id.common_title, "验证手机号"));
        assertTrue(reads(phone, R.id.bank_phone_phone_tip_tv, "请输入手机收到的短信验证码"));
        phone.findViewById(R.id.bank_phone_next_tv).performClick();
        // No code is typed on the phone page, yet next still finishes the add activity. The
        // my-card activity below it must stay alive for the user to return to.
        assertTrue(add.isFinishing());
        assertFalse(myCard.isFinishing());
    }
}
