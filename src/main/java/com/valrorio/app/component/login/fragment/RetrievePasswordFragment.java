/*
 * Runs a password-recovery form under a titled content fragment, with a FindPasswordContract
 * presenter doing the requests. The view hands the raw field values to the presenter on each
 * click. The presenter drives the widgets back through setImageCode, the enable setters,
 * remainTime for the SMS countdown label, and the toast callbacks. An image code is requested in
 * setData as soon as the screen loads. A successful submit removes this fragment.
 */
package com.valrorio.app.component.login.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrorio.app.component.common.view.DelEditText;
import com.valrorio.app.component.common.view.TitleContentFragment;
import com.valrorio.app.component.login.R;
import com.valrorio.app.component.login.contract.FindPasswordContract;
import com.valrorio.app.component.login.contract.impl.FindPasswordPresenter;
import com.valrorio.app.module.framework.BaseFragment;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class RetrievePasswordFragment extends TitleContentFragment<FindPasswordContract.Presenter> implements FindPasswordContract.View{

    /**
     * Declared as BaseFragment so callers can handle it like any other framework fragment.
     */
    public static BaseFragment instantiate(){
        return new RetrievePasswordFragment();
    }

    private DelEditText mUserDel, mVCodeImDel, mVCodeTvDel, mPwdDel, mPwdConfirmDel;
    private ImageView mVCodeIm;
    private TextView mVCodeTv;
    private TextView mSubmitTv;

    @Override
    protected FindPasswordContract.Presenter createPresenter() {
        return new FindPasswordPresenter(this);
    }

    @Override
    public View createBaseView() {
        return LayoutInflater.from(getHoldingActivity()).inflate(R.layout.login_retrieve_pwd_fragment, null);
    }

    @Override
    public void setView(View rootView) {
        setTextTitle("找回密码");

        mUserDel = (DelEditText) rootView.findViewById(R.id.login_find_user_deledit);
        mVCodeImDel = (DelEditText) rootView.findViewById(R.id.login_find_img_vcode_deledit);
        mVCodeIm = (ImageView) rootView.findViewById(R.id.login_find_vcode_im);

        mVCodeTvDel = (DelEditText) rootView.findViewById(R.id.login_find_sms_vcode_deledit);
        // This is a plain TextView. Its countdown text and enabled state come entirely from the
        // presenter through remainTime.
        mVCodeTv = (TextView) rootView.findViewById(R.id.login_find_sms_action_tv);

        mPwdDel = (DelEditText) rootView.findViewById(R.id.login_find_pwd_deledit);
        mPwdConfirmDel = (DelEditText) rootView.findViewById(R.id.login_find_confirm_deledit);
        mSubmitTv = (TextView) rootView.findViewById(R.id.login_action_tv);
    }

    @Override
    public void setEvent() {
        mPresenter.observationEnableClickSubmit(mUserDel, mVCodeImDel, mVCodeTvDel, mPwdDel, mPwdConfirmDel);
        mVCodeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the phone number and image code at the moment of the click, so the SMS
                // request carries whatever is currently typed.
                mPresenter.getSmsVCode(getPhone(), getImageVcode());
            }
        });

        mSubmitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All five values go through untrimmed, so any validation or trimming is left to
                // the presenter.
                mPresenter.submit(getPhone(), getImageVcode(), getSmsVCode(), getPwd(), getConfrimPwd());
            }
        });

        // throttleFirst passes the first tap in each one-second window and drops the rest. For
        // example, taps at 0 ms, 400 ms and 1200 ms cause requests only at 0 ms and 1200 ms.
        RxView.clicks(mVCodeIm).throttleFirst(1,TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mPresenter.getImageCode();
            }
        });
    }

    @Override
    public void setData() {
        // Fetches the first image code when data loading starts, so the user has a code to type
        // without tapping the image.
        mPresenter.getImageCode();
    }

    @Override
    public void setSmsVcodeEnable(boolean isEnable, int color) {
        mVCodeTv.setEnabled(isEnable);
        // color is a resource id, resolved before it is applied as the text color.
        mVCodeTv.setTextColor(getHoldingActivity().getResources().getColor(color));
    }

    @Override
    public void setSubmitEnable(boolean isEnable, int color) {
        mSubmitTv.setEnabled(isEnable);
        mSubmitTv.setBackgroundColor(getResources().getColor(color));
    }

    @Override
    public void setImageCode(byte[] datas) {
        // The server's bytes are decoded as a single image and shown in place of the old code.
        Bitmap bitmap = BitmapFactory.decodeByteArray(datas, 0, datas.length);
        mVCodeIm.setImageBitmap(bitmap);
    }

    @Override
    public void setPresenter(FindPasswordContract.Presenter presenter) {

    }

    @Override
    public String getPhone() {
        // Unlike the registration screen, these getters return the text without trimming.
        return mUserDel.getText().toString();
    }

    public String getConfrimPwd(){
        return mPwdConfirmDel.getText().toString();
    }

    public String getPwd() {
        return mPwdDel.getText().toString();
    }

    public String getImageVcode() {
        return mVCodeImDel.getText().toString();
    }

    public String getSmsVCode() {
        return mVCodeTvDel.getText().toString();
    }

    @Override
    public void setSmsSuccess(String desc) {
        showToast(desc);
    }

    @Override
    public void setSmsFail(String msg) {
        showToast(msg);
    }

    @Override
    public void setSubmitResluts(String desc) {
        // The presenter's desc is ignored: a fixed message is shown, then the fragment is removed
        // to return to the previous screen.
        showToast("操作成功");
        removeFragment();
    }

    @Override
    public void remainTime(String remain, boolean isEnable) {
        // Called repeatedly by the presenter, each call sets both the label and whether the button
        // can be tapped.
        mVCodeTv.setEnabled(isEnable);
        mVCodeTv.setText(remain);
    }
}
