/*
 * Hosts a QR-code scanner screen. Once the camera and storage permissions are granted, it places a
 * zxing CaptureFragment in fl_container and handles each decoded result. When the scan type is
 * "h5", the result is posted on RxBus2. Otherwise it is opened as a page in CommonWebActivity. The
 * type comes from the "type" argument that instantiate sets. isLightOn is the torch state shared
 * by toggleFlashLight and the light button's label, and initView calls setEvent itself once the
 * views are found.
 */
package com.valrorio.app.component.house.fragment;

import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.valrorio.app.component.common.activity.CommonWebActivity;
import com.valrorio.app.component.common.entitiy.CodeResultsEntity;
import com.valrorio.app.component.common.frameworks.AbsTitleFragment;
import com.valrorio.app.component.common.utils.RxBus2;
import com.valrorio.app.component.common.utils.UserInfoHelper;
import com.valrorio.app.component.house.R;
import com.valrorio.app.component.lib.core.widget.TitleView;
import com.valrorio.app.component.permission.PermissionBuilder;
import com.valrorio.app.component.permission.Permissions;
import com.valrorio.app.component.permission.ReqPermissionCallback;
import com.valrorio.app.http.api.NetWork;
import com.valrorio.app.module.framework.BaseFragment;
import com.valrorio.app.module.framework.BaseUI;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class SweepFragment extends AbsTitleFragment implements BaseUI{
    private BaseUI baseUI;

    private CaptureFragment captureFragment;

    private TextView imgLight;
    private boolean isLightOn = false;//是否打开闪光灯

    private String type;//二维码扫描类型

    public void setBaseUI(BaseUI mBaseUI) {
        this.baseUI = mBaseUI;
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        imgLight = contentView.findViewById(R.id.img_light);
        TitleView titleHeader = (TitleView) contentView.findViewById(R.id.common_title_view);
        initTitleView(titleHeader);
        // instantiate writes type both into the bundle and straight into the field. Reading it
        // back here therefore gives the same value, and also restores it when the fragment is
        // rebuilt from its arguments.
        if (getArguments() != null && getArguments().containsKey("type")) {
            type = getArguments().getString("type");
        }
        setTitle("扫一扫");
        setEvent();
    }

    @Override
    public void setEvent() {
        // The scanner is added only from the granted callback. On denial only a toast is shown,
        // and no capture fragment is placed.
        new PermissionBuilder(getActivity())
                .addPermission(Permissions.CAMERA)
                .addPermission(Permissions.EXTERNAL_STORAGE)
                .setCallback(new ReqPermissionCallback() {
                    @Override
                    public void granted(String permission) {
                        addCaptureFragment();
                    }

                    @Override
                    public void denied(boolean isAlwaysDenied) {
                        showToast("需要相关权限");
                    }
                }).request();
        // The label is set after the toggle and reads isLightOn as it now stands. If the toggle
        // threw, isLightOn is unchanged and the text stays as it was.
        imgLight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFlashLight();
                if (isLightOn) {
                    imgLight.setText("轻点关闭");
                } else {
                    imgLight.setText("轻点照亮");
                }
            }
        });
    }

    private void addCaptureFragment() {
        captureFragment = new CaptureFragment();

        // commitAllowingStateLoss lets the transaction run even if the permission result arrives
        // after the activity has saved its state.
        getFragmentManager().beginTransaction()
                .replace(R.id.fl_container,captureFragment)
                .commitAllowingStateLoss();

        captureFragment.setAnalyzeCallback(new CodeUtils.AnalyzeCallback() {
            @Override
            public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                // For type "h5", the raw text goes to subscribers of CodeResultsEntity on RxBus2
                // and no page opens. Any other type, including null, opens the result as a web
                // page.
                if (type != null && type.equals("h5")) {
                    CodeResultsEntity codeResultsEntity = new CodeResultsEntity();
                    codeResultsEntity.setResults(result);
                    RxBus2.getInstance().post(codeResultsEntity);
                }  else {
                    if (UserInfoHelper.getInstance().getUserInfoObject() != null) {
                        String account = UserInfoHelper.getInstance().getUserInfoObject().getAccount();
                        // The phone number goes only to the app's own server, never to another host.
                        if (!TextUtils.isEmpty(account) && result.startsWith(NetWork.BASE_URL)) {
                            // Picks the separator by whether a query already exists. For example,
                            // BASE_URL + "x?a=1" becomes "...x?a=1&mobile=" plus the account,
                            // while BASE_URL + "x" becomes "...x?mobile=" plus the account.
                            if (result.contains("?")) {
                                result = result + "&";
                            } else {
                                result = result + "?";
                            }
                            result = result + "mobile=" + account;
                            CommonWebActivity.startWithUrl(getHoldingActivity(), "扫描结果", result, false);
                        } else {
                            CommonWebActivity.startWithUrl(getHoldingActivity(), "扫描结果", result, false);
                        }
                    } else {
                        CommonWebActivity.startWithUrl(getHoldingActivity(), "扫描结果", result, false);
                    }
                }
                // Reached after every successful decode, whichever branch ran.
                finish();
            }

            @Override
            public void onAnalyzeFailed() {
                // A failed decode only shows a toast and changes no state here.
                showToast("扫描失败，请重新扫描！");
            }
        });

        captureFragment.setCameraInitCallBack(new CaptureFragment.CameraInitCallBack() {
            @Override
            public void callBack(Exception e) {
                // Only a non-null exception counts as a failed camera start and shows the toast.
                if (e != null) {
                    showToast("相机初始化失败！");
                }
            }
        });

    }

    private void removeCaptureFragment() {
        if (captureFragment != null) {
            getFragmentManager().beginTransaction()
                    .remove(captureFragment)
                    .commit();
        }
        isLightOn = false;
    }


    /**
     * Reads the camera parameters and sets torch or off, the opposite of isLightOn. It writes them
     * back and only then flips the flag, so isLightOn changes only if every step succeeded. If the
     * capture fragment or its camera is not ready, the exception is caught and printed, and the
     * state stays as it was.
     */
    private void toggleFlashLight() {
        try {
            Camera camera = captureFragment.getCamera();
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(!isLightOn ? Camera.Parameters.FLASH_MODE_TORCH
                    : Camera.Parameters.FLASH_MODE_OFF);
            captureFragment.getCamera().setParameters(parameters);
            isLightOn = !isLightOn;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.house_sweep_fragment;
    }




    /**
     * Builds the scanner with info stored both in the "type" argument and in the field, and
     * attaches the given BaseUI. Pass "h5" to have results posted on RxBus2 instead of opened.
     */
    public static BaseFragment instantiate(BaseUI mBaseUI, String info) {
        Bundle bundle = new Bundle();
        bundle.putString("type", info);
        SweepFragment sweepFragment = new SweepFragment();
        sweepFragment.setArguments(bundle);
        sweepFragment.setBaseUI(mBaseUI);
        sweepFragment.type = info;
        return sweepFragment;
    }
}
