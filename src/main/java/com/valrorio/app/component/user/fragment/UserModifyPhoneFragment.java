/*
 * Runs the change-phone form, which takes a new number, an image captcha and an SMS code. The
 * presenter watches the three input fields to decide whether submit is enabled. It requests the
 * SMS code with the new number and captcha. On submit it sends the old account, the new number and
 * both codes. A captcha is fetched in setData and again whenever its image is tapped. On a submit
 * result, the message is toasted and the hosting activity closes.
 */
package com.valrorio.app.component.user.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrorio.app.component.common.utils.UserInfoHelper;
import com.valrorio.app.component.common.view.DelEditText;
import com.valrorio.app.component.common.view.TitleContentFragment;
import com.valrorio.app.component.user.R;
import com.valrorio.app.component.user.contract.ModifyPhoneContract;
import com.valrorio.app.component.user.contract.impl.ModifyPhonePresenter;

public class UserModifyPhoneFragment extends TitleContentFragment<ModifyPhoneContract.Presenter> implements ModifyPhoneContract.View {

    private TextView mCurrentPhoneTv;
    private DelEditText mUserDel;
    private DelEditText mVCodeImDel;
    private ImageView mVCodeIm;
    private DelEditText mVCodeTvDel;
    private TextView mVCodeTv;
    private TextView mSubmitTv;

    public static UserModifyPhoneFragment getInstance() {
        return new UserModifyPhoneFragment();
    }

    @Override
    protected ModifyPhoneContract.Presenter createPresenter() {
        return new ModifyPhonePresenter(this);
    }

    @Override
    public View createBaseView() {
        return LayoutInflater.from(getHoldingActivity()).inflate(R.layout.user_modify_phone_fragment, null);
    }

    @Override
    public void setView(View baseView) {
        mCurrentPhoneTv = baseView.findViewById(R.id.user_modify_phone_current_tv);
        mUserDel = baseView.findViewById(R.id.user_modify_phone_user_deledit);
        mVCodeImDel = baseView.findViewById(R.id.user_modify_phone_img_vcode_deledit);
        mVCodeIm = baseView.findViewById(R.id.user_modify_phone_vcode_im);
        mVCodeTvDel = baseView.findViewById(R.id.user_modify_phone_sms_vcode_deledit);
        mVCodeTv = baseView.findViewById(R.id.user_modify_phone_sms_action_tv);
        mSubmitTv = baseView.findViewById(R.id.user_modify_phone_action_tv);
    }

    @Override
    public void setEvent() {
        // This needs the fields found in setView, so it must run after setView.
        mPresenter.observationEnableClickSubmit(mUserDel, mVCodeImDel, mVCodeTvDel);
        mVCodeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getSmsCode(getNewAccount(), getImageCode());
            }
        });
        mSubmitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The old account comes from getLoginEntity, while the label in setData reads
                // UserInfoHelper.
                mPresenter.subimt(getOldAccount(), getNewAccount(), getImageCode(), getSmsCode());
            }
        });
        mVCodeIm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getImageCode();
            }
        });
    }

    @Override
    public void setData() {
            setTextTitle("更换手机号");

        // Loads the first captcha as soon as the form is shown.
        mPresenter.getImageCode();
        // Without a stored user info object or account, the current-number label keeps its layout
        // text.
        if (UserInfoHelper.getInstance().getUserInfoObject() != null) {
            String account = UserInfoHelper.getInstance().getUserInfoObject().getAccount();
            if (!TextUtils.isEmpty(account)) {
                mCurrentPhoneTv.setText("当前手机号：" + account);
            }
        }
    }

    @Override
    public void setSmsCodeEnable(boolean argEnable, int colorResId) {
        mVCodeTv.setEnabled(argEnable);
        // colorResId is a color resource id, resolved to a color before use.
        mVCodeTv.setTextColor(getHoldingActivity().getResources().getColor(colorResId));
    }

    @Override
    public void setSubmitEnable(boolean argEnable, int colorResId) {
        mSubmitTv.setEnabled(argEnable);
        mSubmitTv.setBackgroundColor(getResources().getColor(colorResId));
    }

    @Override
    public void setImageCode(byte[] bytes) {
        // Decodes the raw image bytes from the presenter. If they cannot be decoded, the bitmap is
        // null and the image is cleared.
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        mVCodeIm.setImageBitmap(bitmap);
    }

    @Override
    public void setSmsCode(String code) {
        // The code parameter is not used; only a notice is shown.
        showToast("已向手机号发送短信，请注意查收！");
    }

    @Override
    public void setSubmitResult(String message) {
        showToast(message);
        // Closes the whole hosting activity, not just this fragment.
        getHoldingActivity().finish();
    }

    @Override
    public void remainTime(String format, boolean isEnable) {
        // Sets both the button's text and its enabled state from what the presenter passes,
        // overriding setSmsCodeEnable's enabled state.
        mVCodeTv.setText(format);
        mVCodeTv.setEnabled(isEnable);
    }

    private String getOldAccount() {
        return getLoginEntity().getAccount();
    }

    private String getImageCode() {
        return mVCodeImDel.getText().toString();
    }

    private String getSmsCode() {
        return mVCodeTvDel.getText().toString();
    }

    private String getNewAccount() {
        return mUserDel.getText().toString();
    }

    /**
     * Left empty because the presenter comes from createPresenter instead.
     */
    @Override
    public void setPresenter(ModifyPhoneContract.Presenter presenter) {

    }

}
