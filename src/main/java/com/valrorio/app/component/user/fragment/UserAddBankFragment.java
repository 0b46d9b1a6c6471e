/*
 * First step of adding a bank card: the next button accepts any non-empty card-number text and
 * adds UserAddBankInfoFragment on top; otherwise a toast asks for the number.
 */
package com.valrorio.app.component.user.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valrorio.app.component.common.view.DelEditText;
import com.valrorio.app.component.common.view.TitleContentFragment;
import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.user.R;

public class UserAddBankFragment extends TitleContentFragment {

    private TextView mNameTv;
    private DelEditText mBankCardNum;
    private TextView mNextTv;


    /**
     * Plain factory with no arguments attached, so the fragment carries no state from the caller.
     */
    public static UserAddBankFragment getInstence(){
        return new UserAddBankFragment();
    }

    @Override
    public View createBaseView() {
        return LayoutInflater.from(getHoldingActivity()).inflate(R.layout.user_add_bank_fragment,null);
    }

    @Override
    public void setView(View view) {
        mNameTv = (TextView) view.findViewById(R.id.add_bank_num_name_tv);
        mBankCardNum = (DelEditText) view.findViewById(R.id.add_bank_num_del);
        mNextTv = (TextView) view.findViewById(R.id.add_bank_next_tv);
    }

    @Override
    public void setEvent() {
        mNextTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked, so whitespace or a number of any length passes.
                if (!TextUtils.isEmpty(mBankCardNum.getText().toString())){
                    addFragment(UserAddBankInfoFragment.getInstence());
                }else {
                    showToast("请填写卡号！");
                }
            }
        });
    }

    @Override
    public void setData() {
        setTextTitle("添加银行卡");
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: this step does nothing beyond a local input check and navigation.
        return null;
    }
}
