/*
 * Runs a code scanner inside this fragment on demand. Tapping the idle overlay requests camera and
 * storage permissions; once granted, it puts a CaptureFragment into fl_container, starts an
 * auto-close timer and hides the overlay. A decoded result goes to the ScanCallback. Success,
 * analysis failure, camera init failure and timer completion all go through closeCapture, which
 * shows the overlay again and removes the scanner. The torch button flips the open scanner's
 * camera flash, tracked by isLightOn, and toast and loading calls are forwarded to the BaseUI
 * given to newInstance.
 */
package com.valrorio.app.component.found.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.valrorio.app.component.found.R;
import com.valrorio.app.component.permission.PermissionBuilder;
import com.valrorio.app.component.permission.Permissions;
import com.valrorio.app.component.permission.ReqPermissionCallback;
import com.valrorio.app.module.framework.BaseUI;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class FoundShopScanFragment extends Fragment implements BaseUI {

    /**
     * Overlay shown while no scanner runs: tapping it starts one, and it stays hidden while
     * scanning.
     */
    private RelativeLayout rlSleep;
    private ImageView imgLight;
    /**
     * The scanner most recently added; the field keeps pointing at it after it has been removed.
     */
    private CaptureFragment captureFragment;
    private Activity activity;
    /**
     * Auto-close timer, disposed before a new one starts and in onDestroy, so an old timer cannot
     * close a later scanner or fire after destroy.
     */
    private Disposable timeDisposable;
    /**
     * Held only in this field and not in the arguments Bundle, so an instance created without
     * newInstance has no BaseUI until setBaseUI is called.
     */
    private BaseUI baseUI;
    private ScanCallback scanCallback;

    /**
     * Torch state as this fragment last set it; it is reset to false whenever the scanner is
     * removed, so the next toggle asks for TORCH.
     */
    private boolean isLightOn = false;

    interface ScanCallback {
        void scanResult(String result);
    }

    /**
     * The Bundle stays empty; the BaseUI reaches the fragment only through setBaseUI.
     */
    public static FoundShopScanFragment newInstance(BaseUI baseUI) {
        Bundle args = new Bundle();
        FoundShopScanFragment fragment = new FoundShopScanFragment();
        fragment.setArguments(args);
        fragment.setBaseUI(baseUI);
        return fragment;
    }

    public void setBaseUI(BaseUI baseUI) {
        this.baseUI = baseUI;
    }

    public void setScanCallback(ScanCallback scanCallback) {
        this.scanCallback = scanCallback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.found_shop_scan, null);
        initView(v);
        return v;
    }

    private void initView(View v) {
        rlSleep = (RelativeLayout) v.findViewById(R.id.rl_sleep);
        imgLight = (ImageView) v.findViewById(R.id.img_light);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must be an Activity, or this cast throws; PermissionBuilder is built
        // from this activity.
        activity = (Activity) context;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Listeners are attached here, after onCreateView has looked up rlSleep and imgLight, so
        // both views exist.
        setEvent();
    }

    private void setEvent() {
        rlSleep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both permissions are requested together. Scanning starts only in granted; a
                // denial just shows a toast and leaves the overlay visible.
                new PermissionBuilder(activity)
                        .addPermission(Permissions.CAMERA)
                        .addPermission(Permissions.EXTERNAL_STORAGE)
                        .setCallback(new ReqPermissionCallback() {
                            @Override
                            public void granted(String permission) {
                                addCaptureFragment();

                                startCloseScanTimer();

                                rlSleep.setVisibility(View.GONE);
                            }

                            @Override
                            public void denied(boolean isAllNeverAsk) {
                                showToast("需要相关权限");
                            }
                        })
                        .request();
            }
        });

        imgLight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFlashLight();
            }
        });
    }

    private void toggleFlashLight() {
        try {
            // The flag flips only after the camera took the new mode. If no scanner is open, the
            // exception is caught and printed, and isLightOn stays as it was.
            // 开关
            Camera.Parameters parameters = captureFragment.getCamera().getParameters();
            parameters.setFlashMode(!isLightOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            captureFragment.getCamera().setParameters(parameters);
            isLightOn = !isLightOn;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Replaces whatever fl_container holds with a new scanner. The commit is asynchronous, so the
     * callbacks set right after it on the main thread are in place before the transaction runs.
     */
    private void addCaptureFragment() {
        captureFragment = new CaptureFragment();

        getFragmentManager().beginTransaction()
                .replace(R.id.fl_container, captureFragment)
                .commit();

        captureFragment.setAnalyzeCallback(new CodeUtils.AnalyzeCallback() {
            @Override
            public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                // A result is passed on only if a callback was set. The scanner closes either way,
                // so the user must tap the overlay to scan again.
                if (scanCallback != null) {
                    scanCallback.scanResult(result);
                }
                closeCapture();
            }

            @Override
            public void onAnalyzeFailed() {
                showToast("扫描失败，请重新扫描！");
                closeCapture();
            }
        });

        captureFragment.setCameraInitCallBack(new CaptureFragment.CameraInitCallBack() {
            @Override
            public void callBack(Exception e) {
                // A null exception leaves the scanner running; only a non-null one shows the toast
                // and closes it.
                if (e != null) {
                    showToast("相机初始化失败！");
                    closeCapture();
                }
            }
        });
    }

    // Closes the scanner automatically after 30 seconds
    private void startCloseScanTimer() {
        // Disposing any earlier timer keeps repeated starts from stacking timers.
        if (timeDisposable != null) {
            timeDisposable.dispose();
        }
        // intervalRange(0, 30, 0, 1, SECONDS) emits 0 through 29, the first at once and then one
        // per second, so the last value arrives at about 29 s and completion follows. Ticks are
        // ignored; only completion or an error closes the scanner.
        timeDisposable = Observable.intervalRange(0, 30, 0, 1, TimeUnit.SECONDS)
                .observeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        closeCapture();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        closeCapture();
                    }
                });
    }

    public void closeCapture() {
        // Posting on rlSleep moves the work onto the main thread, which the timer needs because
        // its callbacks run on an io thread; the work runs about 16 ms later.
        rlSleep.postDelayed(new Runnable() {
            @Override
            public void run() {
                rlSleep.setVisibility(View.VISIBLE);
                removeCaptureFragment();
            }
        }, 16);
    }

    private void removeCaptureFragment() {
        if (captureFragment != null) {
            // commitAllowingStateLoss lets the removal go ahead even if the timer fires after the
            // host saved its state, where commit would throw.
            getFragmentManager().beginTransaction().remove(captureFragment).commitAllowingStateLoss();
        }
        isLightOn = false;
    }

    @Override
    public void showLoading() {
        // Each BaseUI method here forwards to baseUI unchanged.
        baseUI.showLoading();
    }

    @Override
    public void dismissLoading() {
        baseUI.dismissLoading();
    }

    @Override
    public void showToast(String msg) {
        baseUI.showToast(msg);
    }

    @Override
    public void showLoadingDialog() {
        baseUI.showLoadingDialog();
    }

    @Override
    public void dismissLoadingDialog() {
        baseUI.dismissLoadingDialog();
    }

    @Override
    public void onToLogin() {
        baseUI.onToLogin();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops the auto-close timer so closeCapture is not called on a destroyed fragment.
        if (timeDisposable != null) {
            timeDisposable.dispose();
        }
        isLightOn = false;
    }
}
