/*
 * Runs the member login screen, which offers password login through the presenter, links to the
 * SMS, register, merchant and password-reset fragments, and WeChat login. The WeChat flow starts
 * on click: it checks that WeChat is installed, registers the app id once (remembered by a stored
 * flag), then sends a SendAuth request. The authorization code comes back as a WeiXin event on
 * RxBus2, which onCreate subscribes to and onDestroy disposes. LoginGet trades the code for a
 * token over OkHttp, getWeiXinUserInfo fetches the profile, and toWxLogin passes the nickname and
 * unionid to the presenter on the UI thread. The presenter answers through setwxLogin or
 * setSubmitResults, and on success these post "loginSuccess" on RxBus2 and finish the activity.
 */
package com.valrorio.app.component.login.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.valrorio.app.component.common.activity.CommonWebActivity;
import com.valrorio.app.component.common.utils.RxBus2;
import com.valrorio.app.component.common.utils.StorageHelper;
import com.valrorio.app.component.common.view.ContetnWithoutFragment;
import com.valrorio.app.component.common.view.DelEditText;
import com.valrorio.app.component.login.R;
import com.valrorio.app.component.login.contract.LoginContract;
import com.valrorio.app.component.login.contract.impl.LoginPresenter;
import com.valrorio.app.component.login.entity.WeiXin;
import com.valrorio.app.component.login.entity.WeiXinInfo;
import com.valrorio.app.component.login.entity.WeiXinToken;
import com.valrorio.app.component.network.utils.RxSchedulerHelper;
import com.valrorio.app.http.api.NetWork;
import com.valrorio.app.http.api.Request;
import com.valrorio.app.http.entity.LoginEntity;
import com.jakewharton.rxbinding2.view.RxView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The generic parameter sets the type of mPresenter, and createPresenter supplies a LoginPresenter
 * bound to this view.
 */
public class LoginFragment extends ContetnWithoutFragment<LoginContract.Presenter> implements LoginContract.View {

    private DelEditText mUserEditText;
    private DelEditText mPasswordEditText;
    private TextView mForgetPwdTv;

    private TextView mLoginTv;
    private TextView mPhoneLoginTv;
    private TextView mRegisterTv;
    private LinearLayout llWxLogin;
    private ImageView mBackIm;
    private TextView mShopTv;
    /**
     * Null until the first WeChat click, and replaced on every click; regToWx and setWxLoging read
     * it, so they may only run after that click has assigned it.
     */
    private IWXAPI api;
    private LinearLayout llPrivacy;
    /**
     * Held so that onDestroy can dispose the WeiXin subscription made in onCreate.
     */
    private Disposable mWeiXinDisposable;

    public static LoginFragment getInstence(){
        return new LoginFragment();
    }

    @Override
    protected LoginContract.Presenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public View createBaseView() {
        View view= LayoutInflater.from(getHoldingActivity()).inflate(R.layout.login_fragment,null);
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
        mUserEditText = (DelEditText) view.findViewById(R.id.login_user_deledit);
        mPasswordEditText = (DelEditText) view.findViewById(R.id.login_pwd_deledit);
        mForgetPwdTv = (TextView) view.findViewById(R.id.login_forget_pwd_tv);

        mLoginTv = (TextView) view.findViewById(R.id.login_action_tv);
        mPhoneLoginTv = (TextView) view.findViewById(R.id.login_phone_action_tv);
        mRegisterTv = (TextView) view.findViewById(R.id.login_action_register_tv);
        mShopTv = (TextView) view.findViewById(R.id.login_action_shop_tv);
        llWxLogin = (LinearLayout) view.findViewById(R.id.ll_wx_login);
        llPrivacy = (LinearLayout) view.findViewById(R.id.ll_privacy);
    }

    @Override
    public void setEvent() {
        // The presenter watches both fields and calls back setEnableClickSubmit to switch the
        // login button on or off.
        mPresenter.observationEnableClickSubmit(mUserEditText, mPasswordEditText);

        mBackIm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeFragment();
            }
        });

        //点击登录 系统用户
        mLoginTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception thrown while starting the login is caught and its message shown as
                // a toast, so the click never crashes the screen.
                try {
                    mPresenter.login(getAccount(), getPassword(), "pwdlogin");
                } catch (Exception e) {
                    showToast(e.getMessage());
                }
            }
        });

        //点击 短信验证码登录
        mPhoneLoginTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addFragment(LoginPhoneFragment.getInstance());
            }
        });

        //点击  注册
        mRegisterTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addFragment(RegisterFragment.getInstence());
            }
        });

        //点击 商家登录
        mShopTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addFragment(LoginShopFragment.getInstence());
            }
        });

        //微信登录
        llWxLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new API object is built on each click, with the static app id, before the
                // install check and the auth request.
                api = WXAPIFactory.createWXAPI(getHoldingActivity(), WECHAT_APPID, true);
                if (api.isWXAppInstalled()) {
                    regToWx();
                } else {
                    showToast("请下载微信");
                }
            }
        });

        llPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The privacy page URL is built by Request from the CMS id "privacyStatement",
                // with an empty first argument.
                String url =new Request().getCMSHtmlUrlById("","privacyStatement");
                CommonWebActivity.startWithUrl(getHoldingActivity(),"隐私声明",url);
            }
        });

        // throttleFirst keeps only the first click in each one-second window, so a quick double
        // tap opens a single RetrievePasswordFragment.
        RxView.clicks(mForgetPwdTv).throttleFirst(1,TimeUnit.SECONDS).subscribe(o -> addFragment(RetrievePasswordFragment.instantiate()));

    }

    @Override
    public void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subscription is made in onCreate so it lasts as long as the fragment. Only events
        // with type 1 start the token exchange; for example, type 1 with code "X" calls
        // LoginGet("X"), and any other type is ignored.
        mWeiXinDisposable = RxBus2.getInstance().toObservable(WeiXin.class)
                .compose(RxSchedulerHelper.transMain())
                .subscribe(new Consumer<WeiXin>() {
                    @Override
                    public void accept(WeiXin weiXin) throws Exception {
                        if (weiXin.getType() == 1) {
                            LoginGet(weiXin.getCode());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Disposed before super.onDestroy, so no WeiXin event reaches a destroyed fragment.
        if (mWeiXinDisposable != null && !mWeiXinDisposable.isDisposed()) {
            mWeiXinDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * The OkHttp callbacks run off the UI thread, so the toast is posted with runOnUiThread. If
     * the fragment no longer has a holding activity, it returns without a message.
     */
    private void showWxLoginFailed() {
        if (getHoldingActivity() == null) return;
        getHoldingActivity().runOnUiThread(() -> showToast("微信登录失败"));
    }

    /**
     * 微信登录
     */
    public static String WECHAT_APPID = "YOUR_WECHAT_APP_ID";
    public static String WECHAT_SECRET = "YOUR_WECHAT_APP_SECRET";

    /**
     * When the stored flag is empty, it registers the app id, adds a receiver that registers again
     * on the refresh broadcast, and saves "yes". In every case it then sends the auth request.
     */
    private void regToWx() {
        String isRegister = StorageHelper.Companion.getWxRegister();
        if (TextUtils.isEmpty(isRegister) && !isRegister.equals("yes")) {
            api.registerApp(WECHAT_APPID);
            BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // 将该app注册到微信
                    api.registerApp(WECHAT_APPID);
                }
            };
            getHoldingActivity().registerReceiver(broadcastReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
            StorageHelper.Companion.saveWxRegister("yes");
        }
        setWxLoging();
    }

    /**
     * 开启登录
     */
    private void setWxLoging() {
        // The scope "snsapi_userinfo" requests profile access, which the later userinfo call
        // needs. The state is a fixed string.
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        api.sendReq(req);
    }

    /**
     * @param code
     * 换取access_token
     */
    public void LoginGet(String code) {
        String get_url = NetWork.server("https://api.weixin.qq.com/sns/oauth2/access_token?appid=" + WECHAT_APPID + "&secret=" + WECHAT_SECRET + "&code=" + code + "&grant_type=authorization_code");
        OkHttpClient mClient = new OkHttpClient();
        okhttp3.Request authorize_request = new okhttp3.Request.Builder().url(get_url).get().build();
        Call call = mClient.newCall(authorize_request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("MainActivity", "连接失败" + e.getLocalizedMessage());
                showWxLoginFailed();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() consumes the body, so it is read only once and then parsed.
                String result = response.body().string();

                WeiXinToken entity = new Gson().fromJson(result, WeiXinToken.class);

                // A reply with no openid, such as an error JSON, counts as failure.
                if (entity != null && !TextUtils.isEmpty(entity.getOpenid())) {
                    getWeiXinUserInfo(entity);

                    response.body().close();
                } else {
                    showWxLoginFailed();
                }
            }
        });
    }

    /**
     * @param weiXinToken
     * 获取用户信息
     */
    public void getWeiXinUserInfo(WeiXinToken weiXinToken) {
        String openId = weiXinToken.getOpenid();
        String access_token = weiXinToken.getAccess_token();
        String getUserInfoUrl = NetWork.server("https://api.weixin.qq.com/sns/userinfo?" +
                "access_token=" + access_token +
                "&openid=" + openId);
        OkHttpClient mClient = new OkHttpClient();
        okhttp3.Request userInfoRequest = new okhttp3.Request.Builder().url(getUserInfoUrl).get().build();
        Call mCall = mClient.newCall(userInfoRequest);
        mCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("MainActivity", "连接失败" + e.getLocalizedMessage());
                showWxLoginFailed();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                final WeiXinInfo weiXinInfo = new Gson().fromJson(result, WeiXinInfo.class);


                // 请求成功,此时app客户端已获取到用户相关数据

                getHoldingActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        toWxLogin(weiXinInfo.getNickname(), weiXinToken.getUnionid());
                    }
                });
            }
        });
    }

    /**
     * An empty nickname ends the flow silently, with no toast and no presenter call.
     */
    private void toWxLogin(String userName, String key) {
        if (TextUtils.isEmpty(userName)) return;
        mPresenter.wxLogin(userName, key);
    }

    @Override
    public void setData() {

    }

    @Override
    public boolean keepStatusBar() {
        return true;
    }

    @Override
    public void setEnableClickSubmit(boolean enabled, int bg) {
        // bg is a color resource id, resolved through the activity's resources and used as the
        // button background.
        mLoginTv.setEnabled(enabled);
        mLoginTv.setBackgroundColor(getHoldingActivity().getResources().getColor(bg));
    }

    @Override
    public void setSubmitResults() {
        // Other subscribers learn of the login through the "loginSuccess" string event, which is
        // posted before the activity is finished.
        RxBus2.getInstance().post("loginSuccess");
        getHoldingActivity().finish();
    }

    @Override
    public void setPresenter(LoginContract.Presenter presenter) {

    }

    /**
     * An empty account in the result means the WeChat identity has no bound account yet, so
     * LoginBindingPhoneFragment receives the nickname and unionid key. Otherwise it acts like
     * setSubmitResults.
     */
    @Override
    public void setwxLogin(LoginEntity entity, String username, String key) {
        if (TextUtils.isEmpty(entity.getAccount())) {
            addFragment(LoginBindingPhoneFragment.newInstance(username, key));
        } else {
            RxBus2.getInstance().post("loginSuccess");
            getHoldingActivity().finish();
        }
    }

    /**
     * The value is trimmed, so "  abc " is sent as "abc"; getPassword trims the same way.
     */
    private String getAccount() {
        return mUserEditText.getText().toString().trim();
    }

    private String getPassword() {
        return mPasswordEditText.getText().toString().trim();
    }
}
