package com.valrorio.app;

import android.app.Activity;
import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.igexin.sdk.PushManager;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.robolectric.Shadows.shadowOf;

/**
 * The other apps and services the app talks to, played by the host for AppHost: WeChat, the push service.
 * WeChat is reported installed (package com.tencent.mm with WeChat's signature); its auth request (微信登录) is held
 * and answered by the command {@code wechat <code>}, which hands the code (e.g. one of stubs/server/data/wechatUsers.json)
 * to the app's wxapi.WXEntryActivity as WeChat does. The command {@code push <json>} delivers a pass-through push
 * message with that payload (e.g. {"type":"houseApply","extId":"…"}) through the GeTui stand-in to the app's service.
 */
final class HostApps {
    private static final String WECHAT = "com.tencent.mm";
    private static Bundle wechatRequest;

    private HostApps() {
    }

    /** At the start, before the launcher activity. */
    static void start() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = WECHAT;
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = WECHAT;
        try {
            Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
            signature.setAccessible(true);
            wechat.signatures = new Signature[]{new Signature((String) signature.get(null))};
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    /** Holds a started intent meant for another app (e.g. WeChat's auth request); true if taken. */
    static boolean take(Intent intent) {
        if (intent.getComponent() == null || !WECHAT.equals(intent.getComponent().getPackageName())) return false;
        wechatRequest = intent.getExtras();
        System.out.println("-- WeChat: " + intent.getStringExtra("_mmessage_content") + " (answer: wechat <code>)");
        return true;
    }

    /** Runs a command line (its first word names it); false if it isn't one. */
    static boolean command(Activity top, String line) {
        String[] words = line.split(" ", 2);
        if ("push".equals(words[0])) {
            PushManager.getInstance().receiveMessage(words[1].getBytes());
        } else if ("wechat".equals(words[0])) {
            if (wechatRequest == null) {
                System.out.println("! no WeChat request");
                return true;
            }
            Application app = RuntimeEnvironment.getApplication();
            SendAuth.Req req = new SendAuth.Req(wechatRequest);
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.code = words[1];
            resp.state = req.state;
            resp.transaction = req.transaction;
            Bundle bundle = new Bundle();
            resp.toBundle(bundle);
            bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
            MMessageActV2.Args args = new MMessageActV2.Args();
            args.targetPkgName = app.getPackageName();
            args.content = wechatRequest.getString("_mmessage_content").replace("weixin://sendreq", "weixin://sendresp");
            args.bundle = bundle;
            wechatRequest = null;
            MMessageActV2.send(new ContextWrapper(app) {
                @Override
                public String getPackageName() {
                    return WECHAT;
                }
            }, args);
        } else {
            return false;
        }
        return true;
    }
}
