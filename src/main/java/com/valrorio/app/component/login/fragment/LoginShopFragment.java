/*
 * Runs the merchant login screen with an account, a password and an image verification code.
 * setData asks the presenter to watch the three fields, and the presenter enables the submit
 * button through setSmsVcodeEnable. On submit, it reads the input through getAccount and
 * getPassword. On success, loginSuccess opens the shop index through a CC component call, finishes
 * the activity and posts "loginSuccess" on RxBus2. The back arrow and the member-login link both
 * just remove this fragment.
 */
package com.valrorio.app.component.login.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.billy.cc.core.component.CC;
import com.valrorio.app.component.common.utils.RxBus2;
import com.valrorio.app.component.common.view.ContetnWithoutFragment;
import com.valrorio.app.component.common.view.DelEditText;
import com.valrorio.app.component.login.R;
import com.valrorio.app.component.login.contract.LoginShopContract;
import com.valrorio.app.component.login.contract.impl.LoginShopPresenter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LoginShopFragment extends ContetnWithoutFragment<LoginShopContract.Presenter> implements LoginShopContract.View{

    private DelEditText mAccountDel;
    private DelEditText mPwdDel;
    private DelEditText mVCodeDel;
    private ImageView mVCodeIm;
    private TextView mSubmitTv;
    private ImageView mBackIm;
    private TextView mMemberTv;

    public static LoginShopFragment getInstence() {
        return new LoginShopFragment();
    }
    @Override
    protected LoginShopContract.Presenter createPresenter() {
        return new LoginShopPresenter(this);
    }

    @Override
    public View createBaseView() {
        View view = LayoutInflater.from(getHoldingActivity()).inflate(R.layout.login_shop_fragment,null);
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
        mAccountDel = (DelEditText) view.findViewById(R.id.login_user_deledit);
        mPwdDel = (DelEditText) view.findViewById(R.id.login_pwd_deledit);
        mVCodeDel = (DelEditText) view.findViewById(R.id.login_phone_img_vcode_deledit);
        mVCodeIm = (ImageView) view.findViewById(R.id.login_phone_vcode_im);
        mSubmitTv = (TextView) view.findViewById(R.id.login_action_tv);
        mMemberTv = (TextView) view.findViewById(R.id.login_action_member_tv);
    }

    @Override
    public void setEvent() {
        mBackIm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeFragment();
            }
        });

        // The member link pops this fragment, going back to the fragment that added it, such as
        // LoginFragment.
        mMemberTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeFragment();
            }
        });

        mSubmitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.login();
            }
        });
    }

    @Override
    public void setData() {
        // The presenter watches the account, password and code fields to decide when submitting is
        // allowed.
        mPresenter.observationEnableClickSubmit(mAccountDel, mPwdDel, mVCodeDel);
    }


    /**
     * Switches the submit button, not an SMS button, and sets its background from the color
     * resource id bg.
     */
    @Override
    public void setSmsVcodeEnable(boolean enabled, int bg) {
        mSubmitTv.setEnabled(enabled);
        mSubmitTv.setBackgroundColor(getResources().getColor(bg));
    }

    @Override
    public String getAccount() {
        return mAccountDel.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        return mPwdDel.getText().toString().trim();
    }

    @Override
    public void loginSuccess() {
        // The call runs before finish(), while the holding activity is still there to serve as
        // context.
        CC.obtainBuilder("ComponentFound")
                .setContext(getHoldingActivity())
                .setActionName("toShopIndex")
                .build()
                .call();
        getHoldingActivity().finish();
        // The event is posted after finish() has been requested, so subscribers still receive it.
        RxBus2.getInstance().post("loginSuccess");
    }

    @Override
    public void setPresenter(LoginShopContract.Presenter presenter) {

    }

    @Override
    public boolean keepStatusBar() {
        return true;
    }
}
