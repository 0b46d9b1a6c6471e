/*
 * Final step of adding a bank card, paired with a BankPhonePresenter that reports image and SMS
 * codes back through this view. The next button finishes the holding activity, which ends the
 * whole add-card flow rather than popping only this fragment.
 */
package com.valrorio.app.component.user.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrorio.app.component.common.view.DelEditText;
import com.valrorio.app.component.common.view.TitleContentFragment;
import com.valrorio.app.component.user.R;
import com.valrorio.app.component.user.contract.BankPhoneContract;
import com.valrorio.app.component.user.contract.impl.BankPhonePresenter;

public class UserAddBankPhoneFragment extends TitleContentFragment<BankPhoneContract.Presenter> implements BankPhoneContract.View {

    private TextView mBankTipTv;
    private DelEditText mImgVCodeDel;
    private ImageView mVCodeIm;
    private DelEditText mSmsVCodeDel;
    private TextView mSmsVCodeTv;
    private TextView mNextTv;


    /**
     * Plain factory with no arguments attached.
     */
    public static UserAddBankPhoneFragment getInstence(){
        return new UserAddBankPhoneFragment();
    }
    @Override
    protected BankPhoneContract.Presenter createPresenter() {
        // Passes this fragment as the view, so the presenter can answer through setSmsCode and
        // setVerifyImageCode.
        return new BankPhonePresenter(this);
    }

    @Override
    public View createBaseView() {
        return LayoutInflater.from(getHoldingActivity()).inflate(R.layout.user_add_bank_phone_fragment,null);
    }

    @Override
    public void setView(View view) {
        mBankTipTv = (TextView) view.findViewById(R.id.bank_phone_phone_tip_tv);
        mImgVCodeDel = (DelEditText) view.findViewById(R.id.bank_phone_img_vcode_deledit);
        mVCodeIm = (ImageView) view.findViewById(R.id.bank_phone_vcode_im);
        mSmsVCodeDel = (DelEditText) view.findViewById(R.id.bank_phone_sms_vcode_deledit);
        mSmsVCodeTv = (TextView) view.findViewById(R.id.bank_phone_sms_action_tv);
        mNextTv = (TextView) view.findViewById(R.id.bank_phone_next_tv);
    }

    @Override
    public void setEvent() {
        mNextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing the activity, rather than popping one entry, closes every fragment
                // that activity hosts along with it.
                getHoldingActivity().finish();
            }
        });
    }

    @Override
    public void setData() {
        setTextTitle("验证手机号");

    }

    @Override
    public void setPresenter(BankPhoneContract.Presenter presenter) {

    }

    @Override
    public void setSmsCode(String smsCode) {

    }

    @Override
    public void setVerifyImageCode(String imageCode) {

    }
}
