/*
 * Passes each incoming intent to the WeChat SDK's handleIntent, which calls back onReq or onResp.
 * Both callbacks end by finishing the activity, and only a successful auth response is first
 * posted to the event bus.
 */
package com.valrorio.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.valrorio.app.component.common.utils.RxBus2;
import com.valrorio.app.component.login.entity.WeiXin;
import com.valrorio.util.Constant;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信回调入口：登录授权成功后把 code 发给 LoginFragment（RxBus2，WeiXin type 1）
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Constant.WECHAT_APPID, true);
        // Finishing here covers the case where the SDK rejects the intent.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this newer intent from now on, not the one the activity
        // was first started with.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a SendAuth response with ERR_OK posts anything. A cancelled, denied or other
        // response just finishes the activity.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            WeiXin weiXin = new WeiXin();
            weiXin.setType(1);
            weiXin.setCode(((SendAuth.Resp) resp).code);
            RxBus2.getInstance().post(weiXin);
        }
        finish();
    }
}
