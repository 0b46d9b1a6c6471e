/*
 * Second step of adding a bank card: the next button requires the agreement checkbox first, then a
 * non-empty phone field, before adding UserAddBankPhoneFragment; each failed check shows its own
 * toast.
 */
package com.valrorio.app.component.user.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.valrorio.app.component.common.view.DelEditText;
import com.valrorio.app.component.common.view.TitleContentFragment;
import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.user.R;

public class UserAddBankInfoFragment extends TitleContentFragment {

    private TextView mBankTypeTv;
    private DelEditText mPhoneDel;
    private TextView mNextTv;
    private CheckBox mCheckBox;
    private TextView mProtocalTv;


    /**
     * Plain factory with no arguments attached, so nothing from the card-number step arrives
     * through it.
     */
    public static UserAddBankInfoFragment getInstence(){
        return new UserAddBankInfoFragment();
    }

    @Override
    public View createBaseView() {
        return LayoutInflater.from(getHoldingActivity()).inflate(R.layout.user_add_bank_info_fragment,null);
    }

    @Override
    public void setView(View view) {
        mBankTypeTv = (TextView) view.findViewById(R.id.bank_info_type_tv);
        mPhoneDel = (DelEditText) view.findViewById(R.id.bank_info_phone_tv);
        mNextTv = (TextView) view.findViewById(R.id.bank_info_next_tv);
        mCheckBox = (CheckBox) view.findViewById(R.id.bank_info_check);
        mProtocalTv = (TextView) view.findViewById(R.id.bank_info_protocal_tv);

    }

    @Override
    public void setEvent() {
        mNextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The agreement is checked before the phone field, so when both are missing only
                // the agreement toast appears.
                if (mCheckBox.isChecked()){
                    // As in the card step, only emptiness is tested; the text is not checked as a
                    // phone number.
                    if (!TextUtils.isEmpty(mPhoneDel.getText().toString())){
                        addFragment(UserAddBankPhoneFragment.getInstence());
                    }else {
                        showToast("请填写手机号！");
                    }
                }else {
                    showToast("请先同意服务协议");
                }


            }
        });
    }

    @Override
    public void setData() {
        setTextTitle("填写银行卡信息");
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; the checks and navigation here are all local.
        return null;
    }
}
