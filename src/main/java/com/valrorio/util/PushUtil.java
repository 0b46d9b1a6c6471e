/*
 * Uploads the push token after login. The singleton is registered as a LoginSuccess callback and
 * starts a thread that polls every second for the GeTui client id stored by DemoIntentService.
 * Once the id is found, it posts to a Handler that calls the presenter's pushToken. It also acts
 * as the presenter's view, with no-op UI methods, since it has no screen.
 */
package com.valrorio.util;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.valrorio.app.component.common.utils.StorageHelper;
import com.valrorio.http.contrat.PushTokenContrat;
import com.valrorio.http.contrat.PushTokenPresenter;

/**
 * push 工具类
 *
 */
public class PushUtil implements LoginSuccess, PushTokenContrat.View {
    public static boolean mIsDebug = true;

    private UploadTokenThread mUploadTokenThread;
    private Context mContext;

    private static PushUtil sPushUtil;

    private PushTokenContrat.Presenter presenter;

    private PushUtil() {
        presenter = new PushTokenPresenter(PushUtil.this);
    }

    public static PushUtil getInstance() {
        // Created lazily on the first call, without locking; the presenter is built once, with
        // this instance as its view.
        if(sPushUtil == null) {
            sPushUtil = new PushUtil();
        }

        return sPushUtil;
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    /**
     *  启动上传token thread
     */
    public void start() {
        // A running poll thread is stopped through its flag before the new one starts, so only the
        // latest thread uploads.
        if(mUploadTokenThread != null) {
            mUploadTokenThread.mIsStop = true;
        }
        mUploadTokenThread = new UploadTokenThread();
        mUploadTokenThread.start();
    }

    /**
     * 登录成功
     */
    @Override
    public void loginSuccess() {
        Log.i("PushUtil", "loginSuccess");
        start();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void dismissLoadingDialog() {

    }

    @Override
    public void setPresenter(PushTokenContrat.Presenter presenter) {

    }

    @Override
    public void onToLogin() {

    }

    public LoginSuccess getLoginSuccess() {
        return this;
    }

    private class UploadTokenThread extends Thread {
        private Handler mHandler;
        private boolean mIsStop = false;
        public UploadTokenThread() {
            // Handler() binds to the looper of the thread calling start(), so start needs a thread
            // with a looper, such as the main one, and the upload runs there.
            mHandler = new Handler();
        }
        @Override
        public void run() {
            // 每秒检查一次，等待个推 clientid 获取成功后再上传
            while (TextUtils.isEmpty(StorageHelper.Companion.getClientid())) {
                if(mIsStop) {
                    return;
                }
                try {
                    Thread.sleep(1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            mHandler.post(new Runnable() {
                @Override
                public void run() {
                        registerDeviceToken();
                    }
            });
        }
        private void registerDeviceToken() {
            // The flag is checked again because start() may have replaced this thread between the
            // post and its run.
            if(!mIsStop) {
                presenter.pushToken();
            }
        }
    }

}
