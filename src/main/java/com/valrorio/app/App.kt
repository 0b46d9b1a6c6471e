/*
 * Sets up the application process so that later screens find networking, crash reporting, push,
 * WeChat sharing and login handling ready. Android calls attachBaseContext before onCreate, so
 * MultiDex and the HTTP login handler are in place before any of the onCreate setup runs. onCreate
 * first applies the environment settings, then starts the QR scanner display, the push SDK and
 * WeChat registration. Last, it links the RxBus2 string event "loginSuccess" to the LoginSuccess
 * callback taken from PushUtil, and posts that event itself when a stored login already exists.
 */
package com.valrorio.app

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.support.multidex.MultiDex
import com.blankj.utilcode.util.CrashUtils
import com.blankj.utilcode.util.Utils
import com.valrorio.app.component.common.utils.BaseUrl
import com.valrorio.app.component.common.utils.LoginUtil
import com.valrorio.app.component.common.utils.RxBus2
import com.valrorio.app.component.common.utils.StorageHelper
import com.valrorio.app.component.lib.core.framework.BaseApp
import com.valrorio.app.component.lib.core.httpobserver.ValrorioLoginHandler
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver
import com.valrorio.app.component.network.utils.RxSchedulerHelper
import com.valrorio.app.component.photo.DpUtils
import com.valrorio.app.http.api.NetWork
import com.valrorio.app.http.upload.Upload
import com.valrorio.app.http.upload.UploadManager
import com.valrorio.app.update.CheckUpdateUtil
import com.valrorio.service.DemoIntentService
import com.valrorio.service.DemoPushService
import com.valrorio.util.Constant.WECHAT_APPID
import com.valrorio.util.LoginSuccess
import com.valrorio.util.PushUtil
import com.igexin.sdk.PushManager
import com.tencent.bugly.Bugly
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.uuzuche.lib_zxing.activity.ZXingLibrary
import io.reactivex.functions.Consumer

class App : BaseApp() {
    var APP_ID = "YOUR_WECHAT_APP_ID"
    lateinit var pushUtil: PushUtil
    lateinit var  api:IWXAPI
    lateinit var success:LoginSuccess
    override fun onCreate() {
        super.onCreate()
        // configEnviroment runs before the SDK calls below, so the server address, Utils and crash
        // reporting are set by the time they start.
        configEnviroment()
        ZXingLibrary.initDisplayOpinion(this)
        pushUtil=PushUtil.getInstance()
        PushManager.getInstance().initialize(this, DemoPushService::class.java)
        PushManager.getInstance().registerPushIntentService(this, DemoIntentService::class.java)
        pushUtil.setContext(this)
        // This captures the LoginSuccess value after setContext has run; the subscriber below
        // calls this field, not pushUtil.loginSuccess.
        success= pushUtil.loginSuccess
        regToWx()

        // At startup, an existing login is reported with the same event string that a fresh login
        // uses.
        if (LoginUtil().isLogin()){
            RxBus2.getInstance().post("loginSuccess")
        }
        // Every String posted on RxBus2 reaches this consumer on the thread chosen by transMain,
        // and only the exact text "loginSuccess" triggers the callback. The subscription is kept
        // for the life of the process.
        RxBus2.getInstance().toObservable(String::class.java)
                .compose(RxSchedulerHelper.transMain<String>())
                .subscribe(object  : Consumer<String> {
                    override fun accept(t: String?) {
                        if (t=="loginSuccess" ){
                            if (success!=null){
                                success.loginSuccess()
                            }
                        }
                    }
                })
    }

    /**
     * Registration uses the WECHAT_APPID constant, not the APP_ID field. The receiver registers
     * again each time the refresh broadcast arrives, and it stays registered for the life of the
     * process.
     */
    private fun regToWx() {

        //APPId
        api = WXAPIFactory.createWXAPI(this, WECHAT_APPID, true)

        //将应用的appId注册到微信
        api!!.registerApp(WECHAT_APPID)
        this.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {

                //建议动态监听微信启动广播进行注册到微信
                api!!.registerApp(WECHAT_APPID)
            }
        }, IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"))
    }

    /**
     * This runs before onCreate, so HttpObserver already has its login handler when the first
     * request can be made.
     */
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        MultiDex.install(this)
        HttpObserver.setLoginHandle(object : ValrorioLoginHandler() {
            override fun handleLogin() {
                LoginUtil().toLogin()
            }

            // Logout clears the stored login role, token and user info, which is the same state
            // that LoginUtil reads to decide whether a user is logged in.
            override fun handleLogout() {
                StorageHelper.removeLoginRole()
                StorageHelper.removeToken()
                StorageHelper.removeUserInfo()
            }
        })
        Bugly.setIsDevelopmentDevice(base,false);
    }

    /**
     * Both NetWork.BASE_URL and BaseUrl.baseHost receive the same server value, request logging is
     * off and ENCRITY is on.
     */
    fun configEnviroment() {
        DpUtils.init(this)
        NetWork.BASE_URL = NetWork.server("https://server.example/")
        BaseUrl.baseHost = NetWork.server("https://server.example/")
        NetWork.PRINT_LOG = false
        NetWork.ENCRITY = true
        Utils.init(this)
        CheckUpdateUtil.APPLICATION_ID = "cn.xskey.talenthome"
        CrashUtils.init()
        // The upload action is a relative path, and every upload sent through UploadManager uses
        // it.
        UploadManager.upload = (object : Upload {
            // The path that the files are posted to.
            override val action: String
                get() = "talent-room-file/mobile/MobileFile/upload"
        })
        Bugly.init(this, "YOUR_BUGLY_APP_ID", false)
    }

}
