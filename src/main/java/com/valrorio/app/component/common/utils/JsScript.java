/*
 * Bridge object exposed to page JavaScript in a WebView hosted by a TitleContentFragment. Bridge
 * calls arrive off the UI thread, so fragment and WebView work is handed to the UI thread through
 * the activity or WebView.post. Replies go back by loading javascript: URLs that call appJs
 * functions or secretRequestBlock. Text from user info, scan results and secret results passes
 * through escapeJs. The scan flow pairs a camera permission request with an RxBus2 subscription,
 * kept in mScanDisposable, that forwards CodeResultsEntity results to the page.
 */
package com.valrorio.app.component.common.utils;

import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.billy.cc.core.component.CC;
import com.valrorio.app.component.common.activity.CommonWebActivity;
import com.valrorio.app.component.common.entitiy.CodeResultsEntity;
import com.valrorio.app.component.common.view.TitleContentFragment;
import com.valrorio.app.component.permission.PermissionBuilder;
import com.valrorio.app.component.permission.Permissions;
import com.valrorio.app.component.permission.ReqPermissionCallback;
import com.valrorio.app.http.api.Request;
import com.valrorio.app.lib.log.Logs;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.LinkedHashMap;
import java.util.Map;

public class JsScript {
    private static final String TAG = "JsScript";
    private TitleContentFragment mForm;
    private WebView mWeb;
    /**
     * Holds the current scan-result subscription. It is replaced on each getScanCode call and
     * disposed once the activity is gone or finishing.
     */
    private Disposable mScanDisposable;

    public JsScript(TitleContentFragment form, WebView web) {

        mForm = form;
        mWeb = web;
    }

    @JavascriptInterface
    public void toLogin() {
        // The bridge thread is not the UI thread, so the fragment callback is moved onto it.
        mForm.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mForm.onToLogin();
            }
        });
    }

    @JavascriptInterface
    public void serviceAgreement() {
        Log.i("serviceAgreement", "软件许可及服务协议");
        mWeb.post(new Runnable() {
            @Override
            public void run() {
                // The CMS page URL is built on the UI thread and opened in CommonWebActivity with
                // a fixed title.
                String serUrl = new Request().getCMSHtmlUrlById("", "serviceAgreement");
                CommonWebActivity.startWithUrl(mForm.getContext(), "软件许可及服务协议", serUrl);
            }
        });
    }


    @JavascriptInterface
    public void getLoginUserInfo() {
        Log.i(TAG, "getLoginUserInfo");
        mWeb.post(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "setLoginUserInfo");
                // With no logged-in user, an empty string is serialized instead, so the page still
                // receives a JSON value.
                mWeb.loadUrl("javascript:appJs.setLoginUserInfo('" + escapeJs(JSON.toJSONString(UserModel.getUserInfo() != null ? UserModel.getUserInfo() : "")) + "')");
            }
        });
    }

    @JavascriptInterface
    public void openWeb(final String name, final String url) {
        mForm.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Starts CommonWebActivity on the UI thread with the given url and a fixed title.
                CommonWebActivity.startWithUrl(mForm.getContext(), "扫描结果", url, false);
            }
        });
    }

    @JavascriptInterface
    public void getUserId() {
        Logs.d("webviewe", "getUserId");
        mWeb.post(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    @JavascriptInterface
    public void getToken() {
        mWeb.post(new Runnable() {
            @Override
            public void run() {
                mWeb.loadUrl("javascript:appJs.setToken('" + UserInfoHelper.getInstance().getToken() + "')");
            }
        });
    }

    @JavascriptInterface
    public void closeAppWeb() {
        mWeb.post(new Runnable() {
            @Override
            public void run() {
                // Posted through the WebView so that finish runs on the UI thread rather than the
                // bridge thread.
                mForm.finish();
            }
        });
    }


    @JavascriptInterface
    public void getScanCode() {
        mForm.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The permission request is queued for the UI thread, while the subscription below
                // is made at once on the calling thread.
                requestCameraPermission();
            }
        });
        // Dropping an earlier subscription keeps repeated calls from delivering each result more
        // than once.
        if (mScanDisposable != null && !mScanDisposable.isDisposed()) {
            mScanDisposable.dispose();
        }
        mScanDisposable = RxBus2.getInstance().toObservable(CodeResultsEntity.class)
                .subscribe(new Consumer<CodeResultsEntity>() {
                    @Override
                    public void accept(final CodeResultsEntity data) throws Exception {
                        // If a result arrives after the activity is gone or finishing, the
                        // subscription is ended and the WebView is left alone.
                        if (mForm.getActivity() == null || mForm.getActivity().isFinishing()) {
                            if (mScanDisposable != null) {
                                mScanDisposable.dispose();
                            }
                            return;
                        }
                        if (null != data) {
                            // accept may run off the UI thread, so loadUrl is posted to the
                            // WebView.
                            mWeb.post(new Runnable() {
                                @Override
                                public void run() {
                                    mWeb.loadUrl("javascript:appJs.setScanResult('" + escapeJs(data.getResults()) + "')");
                                }
                            });
                        }
                    }
                });

    }

    private void requestCameraPermission() {
        new PermissionBuilder(mForm.getActivity())
                .addPermission(Permissions.CAMERA)
                .setCallback(new ReqPermissionCallback() {
                    @Override
                    public void granted(String permission) {
                        // Once the permission is granted, asks the ComponentHouse component to run
                        // its sweepCode action, tagged with type h5.
                        CC.obtainBuilder("ComponentHouse")
                                .setContext(mForm.getActivity())//设置上下文
                                .setActionName("sweepCode")
                                .addParam("type", "h5")//添加参数
                                .build()
                                .call();
                    }

                    @Override
                    public void denied(boolean alawyesAsk) {
                        // On denial the user only gets a toast; no result is sent to the page.
                        mForm.showToast("此功能需要相机权限，请打开相关权限");
                    }
                })
                .request();
    }


    @JavascriptInterface
    public void setNavigationBarHidden(String param) {

        JSONObject json = JSONObject.parseObject(param);
        // Boolean.parseBoolean is true only for "true" in any letter case, and a missing hidden
        // key gives null and so false. Example: {"hidden":"TRUE"} yields true, while {"hidden":1}
        // yields false.
        final boolean hidden = Boolean.parseBoolean(json.getString("hidden"));
        mWeb.post(new Runnable() {
            @Override
            public void run() {

                mForm.setShowBar(hidden);
            }
        });
    }


    @JavascriptInterface
    public void toVerificationScan() {
        mWeb.post(new Runnable() {
            @Override
            public void run() {

            }
        });
    }


    @JavascriptInterface
    public void setsecret(String param) {
        try {
            // A parse error and a null result from getParamMap both end in the catch below.
            Map<String, String> arg = getParamMap(param);
            String notifyUrl = arg.get("notifyUrl");
            String returnUrl = arg.get("returnUrl");
            String uid = arg.get("uid");
            String shopUid = arg.get("shopUid");
        } catch (Exception e) {
            e.printStackTrace();
            // Failures are reported to the page with code 1, the exception message as msg, and an
            // empty data string.
            setSecretResult(1, e.getMessage(), "");
        }
    }

    private Map<String, String> getParamMap(String param) {
        JSONObject json = JSONObject.parseObject(param);
        // A null parse result is turned into an exception, so callers see a single failure path.
        if (json == null) {
            throw new RuntimeException("失败");
        }
        Map<String, String> map = new LinkedHashMap<String, String>();
        // Page keys notify_url and return_url are stored as notifyUrl and returnUrl; absent keys
        // map to null.
        map.put("notifyUrl", json.getString("notify_url"));
        map.put("returnUrl", json.getString("return_url"));
        map.put("uid", json.getString("uid"));
        map.put("shopUid", json.getString("shopUid"));
        return map;
    }

    public void setSecretResult(final int code, final String msg, final String data) {
        mWeb.post(new Runnable() {
            @Override
            public void run() {
                // code is placed inside quotes as its decimal text. msg and data go through
                // escapeJs, and a null value becomes the text null inside its quotes.
                mWeb.loadUrl("javascript:secretRequestBlock('" + code + "', '" + escapeJs(msg) + "', '" + escapeJs(data) + "')");
            }
        });
    }

    // Escapes text for use inside a single-quoted JavaScript string literal
    private static String escapeJs(String text) {
        if (text == null) {
            return null;
        }
        // Backslashes are doubled first, so the backslashes added later for quotes and line breaks
        // are not doubled again. Example: it's becomes it\'s.
        return text.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }


}
