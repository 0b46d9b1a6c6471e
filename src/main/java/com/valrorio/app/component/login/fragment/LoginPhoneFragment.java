/*
 * Runs the SMS-code login screen, where the presenter holds the logic and this view reads input
 * and shows results. onActivityCreated adds the presenter as a lifecycle observer, and setData
 * asks it to watch the phone, image-code and SMS-code fields. The presenter reads input through
 * getPhone, getImgCode and getSmsCode. It reports back through callbacks: setVerifyCode shows the
 * captcha image, sendSmsSuccess starts the countdown, setSubmitEnable and setSmsVcodeEnable switch
 * the buttons, and setSubmitResults posts "loginSuccess" and finishes the activity.
 */
package com.valrorio.app.component.login.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrorio.app.component.common.utils.RxBus2;
import com.valrorio.app.component.common.view.ContetnWithoutFragment;
import com.valrorio.app.component.common.view.DelEditText;
import com.valrorio.app.component.login.R;
import com.valrorio.app.component.login.activity.RegisterActivity;
import com.valrorio.app.component.login.contract.LoginPhoneContract;
import com.valrorio.app.component.login.contract.impl.LoginPhonePresenter;
import com.valrorio.app.libs.widget.CountDownView;

import org.jetbrains.annotations.NotNull;

public class LoginPhoneFragment extends ContetnWithoutFragment<LoginPhoneContract.Presenter> implements LoginPhoneContract.View{

    private DelEditText mUserDel;
    private DelEditText mImgVCodeDel;
    private ImageView mVCodeIm;
    private DelEditText mSmsVCodeDel;
    private CountDownView mVCodeTv;
    private TextView mForgetPwdTv;
    private TextView mLoginActionTv;
    private TextView mPwdLoginTv;
    private ImageView mBackIm;
    private TextView mRegisterTv;

    public static LoginPhoneFragment getInstance() {
        return new LoginPhoneFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Called after super, when mPresenter already exists, so the presenter can follow this
        // fragment's lifecycle events.
        getLifecycle().addObserver(mPresenter);
    }

    @Override
    protected LoginPhoneContract.Presenter createPresenter() {
        return new LoginPhonePresenter(this);
    }

    @Override
    public View createBaseView() {
        View view = LayoutInflater.from(getHoldingActivity()).inflate(R.layout.login_phone_fragment,null);
        return view;
    }

    @Nullable
    @Override
    public View getStatusBar(@NotNull View view) {
        return view.findViewById(R.id.status_bar);
    }

    @Override
    public void setView(View view) {
        mBackIm = (ImageView) view.findViewById(R.id.login_title_back);
        mUserDel = (DelEditText) view.findViewById(R.id.login_phone_user_deledit);
        mImgVCodeDel = (DelEditText) view.findViewById(R.id.login_phone_img_vcode_deledit);
        mVCodeIm = (ImageView) view.findViewById(R.id.login_phone_vcode_im);

        mSmsVCodeDel = (DelEditText) view.findViewById(R.id.login_phone_sms_vcode_deledit);
        mVCodeTv = (CountDownView) view.findViewById(R.id.login_phone_sms_action_tv);
        mForgetPwdTv = (TextView) view.findViewById(R.id.login_phone_forget_pwd_tv);

        mLoginActionTv = (TextView) view.findViewById(R.id.login_action_tv);
        mPwdLoginTv = (TextView) view.findViewById(R.id.login_pwd_action_tv);
        mRegisterTv = (TextView) view.findViewById(R.id.login_action_register_tv);
    }

    @Override
    public void setEvent() {
        mBackIm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeFragment();
            }
        });

        //点击  系统用户登录
        mPwdLoginTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This adds a new LoginFragment instead of popping back to an earlier one.
                addFragment(LoginFragment.getInstence());
            }
        });

        //点击图形验证码
        mVCodeIm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the captcha image asks for a new one; the bytes come back through
                // setVerifyCode.
                mPresenter.getVerifyCode();
            }
        });

        //点击发送验证码 倒计时
        mVCodeTv.setOnCountDownListener(new CountDownView.OnCountDownListener() {
            // The countdown disables the send button while it runs. When it stops, the button is
            // enabled again and its label restored.
            @Override
            public void onCountDownStart() {
                mVCodeTv.setEnabled(false);
            }

            @Override
            public void onCountDownStop() {
                mVCodeTv.setEnabled(true);
                mVCodeTv.setText("发送验证码");
            }
        });

        //点击发送短信验证码
        mVCodeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click only asks the presenter to send. The countdown starts in sendSmsSuccess,
                // so a failed send leaves the button usable.
                mPresenter.sendSms();
            }
        });

        //点击登录 手机注册用户
        mLoginActionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.login();
            }
        });

        //点击 注册
        mRegisterTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Registration here opens RegisterActivity, while LoginFragment adds a
                // RegisterFragment instead.
                Intent intent = new Intent(getHoldingActivity(), RegisterActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void setData() {
        // The field watching is set up in setData rather than setEvent.
        mPresenter.observationEnableClickSubmit(mUserDel, mImgVCodeDel, mSmsVCodeDel);
    }

    @Override
    public void sendSmsSuccess() {
        showToast("已向手机号发送短信，请注意查收！");
        mVCodeTv.start();
    }

    /**
     * Finishes the activity without posting "loginSuccess", unlike setSubmitResults.
     */
    @Override
    public void setLoginSuccess() {
        getHoldingActivity().finish();
    }

    @Override
    public void setVerifyCode(byte[] bytes) {
        // decodeByteArray returns null for bytes it cannot decode, and setImageBitmap(null) then
        // clears the image.
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        mVCodeIm.setImageBitmap(bitmap);
    }

    @Override
    public void setSmsVcodeEnable(boolean enabled, int bg) {
        mVCodeTv.setEnabled(enabled);
        // bg is a color resource id, applied here as text color, while setSubmitEnable applies its
        // color as a background.
        mVCodeTv.setTextColor(getHoldingActivity().getResources().getColor(bg));
    }

    @Override
    public void setSubmitEnable(boolean enabled, int bg) {
        mLoginActionTv.setEnabled(enabled);
        mLoginActionTv.setBackgroundColor(getResources().getColor(bg));
    }

    @Override
    public void setSubmitResults() {
        RxBus2.getInstance().post("loginSuccess");
        getHoldingActivity().finish();
    }

    @Override
    public void setPresenter(LoginPhoneContract.Presenter presenter) {

    }

    @Override
    public String getPhone() {
        return mUserDel.getText().toString().trim();
    }

    @Override
    public String getImgCode() {
        return mImgVCodeDel.getText().toString().trim();
    }

    @Override
    public String getSmsCode() {
        return mSmsVCodeDel.getText().toString().trim();
    }

    @Override
    public void clearImgCode() {
        // Lets the presenter empty the image-code field, for example when a new captcha is loaded.
        mImgVCodeDel.setText("");
    }

    @Override
    public boolean keepStatusBar() {
        return true;
    }
}
