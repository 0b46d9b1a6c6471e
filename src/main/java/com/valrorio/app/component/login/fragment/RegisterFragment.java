/*
 * Drives a sign-up screen: it binds the inflated layout's widgets, wires their clicks to a
 * RegisterContract presenter, and answers the presenter's callbacks by updating those widgets. The
 * presenter pulls form values through the trimmed getters and pushes results back through
 * sendSmsSuccess, setVerifyCode, the two enable setters and setSubmitResluts. setEvent reads the
 * widget fields that setView assigns, so setView has to run first. A finished registration closes
 * the host activity and posts "loginSuccess" on RxBus2 for other subscribers.
 */
package com.valrorio.app.component.login.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrorio.app.component.common.activity.CommonWebActivity;
import com.valrorio.app.component.common.utils.RxBus2;
import com.valrorio.app.component.common.view.ContetnWithoutFragment;
import com.valrorio.app.component.common.view.DelEditText;
import com.valrorio.app.component.login.R;
import com.valrorio.app.component.login.contract.RegisterContract;
import com.valrorio.app.component.login.contract.impl.RegisterPresenter;
import com.valrorio.app.http.api.Request;
import com.valrorio.app.http.res.MobileCmsArticleResInfoDto;
import com.valrorio.app.libs.widget.CountDownView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RegisterFragment extends ContetnWithoutFragment<RegisterContract.Presenter> implements RegisterContract.View{
    /**
     * Returns a fresh fragment on every call; no state is carried over between instances.
     */
    public static RegisterFragment getInstence(){
        return new RegisterFragment();
    }

    private ImageView mBackIm;
    private DelEditText mUserDel, mVCodeImDel, mVCodeTvDel, mPwdDel, mPwdConfirmDel;
    private ImageView mVCodeIm;
    private CountDownView mVCodeTv;
    private TextView mSubmitTv;
    private TextView mProtocolTv;

    @Override
    protected RegisterContract.Presenter createPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    public View createBaseView() {
        // The layout is inflated with a null parent, so the root view's XML layout params aren't
        // applied until the fragment's container attaches it.
        return LayoutInflater.from(getHoldingActivity()).inflate(R.layout.login_register_fragment, null);
    }

    @Nullable
    @Override
    public View getStatusBar(@NotNull final View view) {
        // The status bar placeholder is looked up inside the inflated layout; keepStatusBar
        // returning true asks the base class to keep it.
        return view.findViewById(R.id.status_bar);
    }

    @Override
    public void setView(final View view) {
        mBackIm = (ImageView) view.findViewById(R.id.login_title_back);

        mUserDel = (DelEditText) view.findViewById(R.id.login_find_user_deledit);
        mVCodeImDel = (DelEditText) view.findViewById(R.id.login_find_img_vcode_deledit);
        mVCodeIm = (ImageView) view.findViewById(R.id.login_find_vcode_im);

        mVCodeTvDel = (DelEditText) view.findViewById(R.id.login_find_sms_vcode_deledit);
        mVCodeTv = (CountDownView) view.findViewById(R.id.login_find_sms_action_tv);

        mPwdDel = (DelEditText) view.findViewById(R.id.login_find_pwd_deledit);
        mPwdConfirmDel = (DelEditText) view.findViewById(R.id.login_find_confirm_deledit);

        mProtocolTv = (TextView) view.findViewById(R.id.login_register_protocol_tv);
        mSubmitTv = (TextView) view.findViewById(R.id.login_action_tv);
    }

    @Override
    public void setEvent() {
        // Passes all five input fields to the presenter so it can watch their text and decide when
        // submitting is allowed.
        mPresenter.observationEnableClickSubmit(mUserDel, mVCodeImDel, mVCodeTvDel, mPwdDel, mPwdConfirmDel);
        mBackIm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                removeFragment();
            }
        });

        // The SMS button stays disabled while the countdown runs. When the countdown stops, the
        // button is enabled again and its original label is restored, which replaces whatever
        // countdown text was showing.
        mVCodeTv.setOnCountDownListener(new CountDownView.OnCountDownListener() {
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

        mVCodeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The countdown doesn't start here. It starts only when the presenter calls
                // sendSmsSuccess, so a failed send leaves the button clickable.
                mPresenter.sendSms();
            }
        });

        mSubmitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                mPresenter.register();
            }
        });

        mProtocolTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The value is a page URL built from an empty first argument and the
                // "serviceAgreement" key, and it is passed as the web page's address.
                String cmsId = new Request().getCMSHtmlUrlById("", "serviceAgreement");
                CommonWebActivity.startWithUrl(getHoldingActivity(), "软件许可及服务协议", cmsId);
            }
        });

        mVCodeIm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Each tap requests a new image code, which comes back through setVerifyCode.
                mPresenter.getVerifyCode();
            }
        });
    }

    /**
     * No request is issued here, so the image code appears only once something calls
     * getVerifyCode.
     */
    @Override
    public void setData() {

    }

    @Override
    public void sendSmsSuccess() {
        showToast("已向手机号发送短信，请注意查收！");
        mVCodeTv.start();
    }

    @Override
    public void setVerifyCode(final byte[] datas) {
        // The whole byte array is decoded as one image and replaces the previous code picture.
        Bitmap bitmap = BitmapFactory.decodeByteArray(datas, 0, datas.length);
        mVCodeIm.setImageBitmap(bitmap);
    }

    @Override
    public void setSmsVcodeEnable(final boolean isEnable, final int color) {
        mVCodeTv.setEnabled(isEnable);
        // color is a resource id, resolved through Resources.getColor before it is applied.
        mVCodeTv.setTextColor(getHoldingActivity().getResources().getColor(color));
    }

    @Override
    public void setSubmitEnable(final boolean isEnable, final int color) {
        mSubmitTv.setBackgroundColor(getResources().getColor(color));
        mSubmitTv.setEnabled(isEnable);
    }

    @Override
    public void setSubmitResluts() {
        // The host activity is closed first, then the event tells subscribers elsewhere that the
        // user is now signed in.
        getHoldingActivity().finish();
        RxBus2.getInstance().post("loginSuccess");
    }

    /**
     * Left empty because the presenter comes from createPresenter instead.
     */
    @Override
    public void setPresenter(final RegisterContract.Presenter presenter) {

    }

    @Override
    public String getPhone() {
        // Each getter trims the text, so input like " abc " reaches the presenter as "abc".
        return mUserDel.getText().toString().trim();
    }

    @Override
    public String getImgCode() {
        return mVCodeImDel.getText().toString().trim();
    }

    @Override
    public String getSmsCode() {
        return mVCodeTvDel.getText().toString().trim();
    }

    @Override
    public void getSmsCodeError(final String errorMessage) {
        showToast(errorMessage);
    }

    @Override
    public String getPassword() {
        return mPwdDel.getText().toString().trim();
    }

    @Override
    public String getConfirmPassword() {
        return mPwdConfirmDel.getText().toString().trim();
    }

    @Override
    public boolean keepStatusBar() {
        return true;
    }

    @Override
    public void setProtocal(final MobileCmsArticleResInfoDto resInfoDto) {
        // Inline article content takes priority. If getCentent is non-empty, it is sent with
        // INTENT_CONTENT true. Otherwise getLinkUrl is sent with INTENT_CONTENT false, so the web
        // activity loads it as a URL.
        Intent intent = new Intent(getHoldingActivity(), CommonWebActivity.class);
        if(!TextUtils.isEmpty(resInfoDto.getCentent())) {
            intent.putExtra("INTENT_EXTRA_URL", resInfoDto.getCentent());
            intent.putExtra("INTENT_CONTENT", true);
        }else {
            intent.putExtra("INTENT_EXTRA_URL", resInfoDto.getLinkUrl());
            intent.putExtra("INTENT_CONTENT", false);
        }
        startActivity(intent);
    }
}
