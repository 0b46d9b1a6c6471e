/*
 * Screen for binding a phone number to an account known by nickName and unionId: the user enters a
 * phone number, an image captcha and an SMS code, and BindingPhonePresenter performs the requests.
 * setEvent loads the captcha, gives the three input fields to the presenter for button-state
 * tracking and routes clicks to it; the presenter answers through the View methods here to show
 * the captcha, start the SMS countdown, toggle buttons and close the screen. initView must run
 * before setEvent, since the listeners use the views it looks up.
 */
package com.valrorio.app.component.login.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrorio.app.component.common.activity.CommonWebActivity;
import com.valrorio.app.component.common.frameworks.AbsTitleFragment;
import com.valrorio.app.component.common.utils.RxBus2;
import com.valrorio.app.component.common.view.DelEditText;
import com.valrorio.app.component.login.R;
import com.valrorio.app.component.login.contract.BindingPhoneContract;
import com.valrorio.app.component.login.contract.impl.BindingPhonePresenter;
import com.valrorio.app.http.api.Request;
import com.valrorio.app.http.res.MobileCmsArticleResInfoDto;
import com.valrorio.app.libs.widget.CountDownView;

/**
 * 绑定手机账号.
 */
public class LoginBindingPhoneFragment extends AbsTitleFragment implements  BindingPhoneContract.View {

    private TextView mSubmitTv;

    private ImageView mVCodeIm;

    private CountDownView mVCodeTv;

    private DelEditText mUserDel;

    private DelEditText mVCodeImDel;

    private DelEditText mVCodeTvDel;

    private ImageView mBackIm;

    /**
     * Created during field initialisation with this fragment as its view; setPresenter leaves it
     * unchanged.
     */
    private BindingPhoneContract.Presenter mPresenter = new BindingPhonePresenter(this);

    private TextView mProtocolTv;

    private String nickName;

    private String unionId;

    @SuppressWarnings("unused")
    public static LoginBindingPhoneFragment newInstance(String nickName, String unionId) {
        Bundle args = new Bundle();
        LoginBindingPhoneFragment fragment = new LoginBindingPhoneFragment();
        // nickName and unionId are kept in the arguments so they survive recreation.
        args.putString("nickName", nickName);
        args.putString("unionId", unionId);
        // The fields are also set directly, but initView overwrites them from the arguments
        // whenever arguments exist.
        fragment.nickName = nickName;
        fragment.unionId = unionId;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View rootView, Bundle args) {
        // Arguments take precedence over the fields set in newInstance; without arguments the
        // fields keep what they already hold, which is null for a fragment not created through
        // newInstance.
        Bundle arguments = getArguments();
        if (arguments != null) {
            nickName = arguments.getString("nickName");
            unionId = arguments.getString("unionId");
        }
        mBackIm = rootView.findViewById(R.id.login_title_back);
        mUserDel = rootView.findViewById(R.id.login_find_user_deledit);
        mVCodeImDel = rootView.findViewById(R.id.login_find_img_vcode_deledit);
        mVCodeIm = rootView.findViewById(R.id.login_find_vcode_im);
        mVCodeTvDel = rootView.findViewById(R.id.login_find_sms_vcode_deledit);
        mVCodeTv = rootView.findViewById(R.id.login_find_sms_action_tv);
        mProtocolTv = rootView.findViewById(R.id.login_register_protocol_tv);
        mSubmitTv = rootView.findViewById(R.id.login_action_tv);
    }

    @Override
    public void setEvent() {
        // The captcha is loaded once here and again on every tap of the captcha image; only the
        // phone, image-code and SMS-code fields are passed for enable tracking.
        mPresenter.getVerifyCode();
        mPresenter.observationEnableClickSubmit(mUserDel,mVCodeImDel,mVCodeTvDel);
        mBackIm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeFragment();
            }
        });
        // The countdown view is disabled while it counts and gets its label and enabled state back
        // when it stops; sendSmsSuccess is what starts it.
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
            public void onClick(View v) {
                mPresenter.sendSms();
            }
        });

        mSubmitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.bindingPhone();
            }
        });

        mProtocolTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The agreement page opens from a URL that Request builds for the
                // "serviceAgreement" id, with no network call made here.
                String url=new Request().getCMSHtmlUrlById("","serviceAgreement");
                CommonWebActivity.startWithUrl(getHoldingActivity(), "软件许可及服务协议",url);
            }
        });

        mVCodeIm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getVerifyCode();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.login_binding_phone_fragment;
    }

    @Override
    public void setPresenter(BindingPhoneContract.Presenter presenter) {

    }
    @Override
    public void sendSmsSuccess() {
        showToast("已向手机号发送短信，请注意查收！");
        mVCodeTv.start();
    }

    @Override
    public void setVerifyCode(byte[] verifyCodeByte) {
        // decodeByteArray returns null for bytes it cannot decode, which leaves the image view
        // empty; the array itself must be non-null, because its length is read.
        Bitmap bitmap = BitmapFactory.decodeByteArray(verifyCodeByte, 0, verifyCodeByte.length);
        mVCodeIm.setImageBitmap(bitmap);
    }

    @Override
    public void setSmsVcodeEnable(boolean enable, int color) {
        // color is a resource id that is resolved into a colour here, through the host activity's
        // resources.
        mVCodeTv.setEnabled(enable);
        mVCodeTv.setTextColor(getHoldingActivity().getResources()
                .getColor(color));
    }

    @Override
    public void setSubmitEnable(boolean enable, int color) {
        mSubmitTv.setBackgroundColor(getResources()
                .getColor(color));
        mSubmitTv.setEnabled(enable);
    }

    @Override
    public void setSubmitResluts() {
        // The host activity is finished before the "loginSuccess" event is posted on RxBus2, so
        // subscribers receive it after finish has been requested.
        getHoldingActivity().finish();
        RxBus2.getInstance().post("loginSuccess");
    }

    @Override
    public String getPhone() {
        // Phone, image code and SMS code are all trimmed, so leading or trailing spaces never
        // reach the presenter.
        return mUserDel.getText()
                .toString()
                .trim();
    }

    @Override
    public String getImgCode() {
        return mVCodeImDel.getText()
                .toString()
                .trim();
    }

    @Override
    public String getSmsCode() {
        return mVCodeTvDel.getText().toString().trim();
    }

    @Override
    public String getNickName() {
        return nickName;
    }

    @Override

    public String getUnionId() {
        return unionId;
    }

    @Override
    public void getSmsCodeError(String msg) {
        showToast(msg);
    }

    @Override
    public void setProtocal(MobileCmsArticleResInfoDto s) {
        // When the CMS entry has inline content, that content goes under the URL extra with
        // INTENT_CONTENT true; otherwise the link URL is sent with the flag false.
        Intent intent = new Intent(getHoldingActivity(),CommonWebActivity.class);
        if (!TextUtils.isEmpty(s.getCentent())){
            intent.putExtra("INTENT_EXTRA_URL",s.getCentent());
            intent.putExtra("INTENT_CONTENT",true);
        }else {
            intent.putExtra("INTENT_EXTRA_URL",s.getLinkUrl());
            intent.putExtra("INTENT_CONTENT",false);
        }
        startActivity(intent);
    }
}
