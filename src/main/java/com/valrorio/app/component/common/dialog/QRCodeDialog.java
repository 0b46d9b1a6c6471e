/*
 * Shows an order's QR code in a dialog and keeps it current by polling. Callers set the base64
 * image, order id and host activity through the setters before the view is built.
 * onActivityCreated then draws the initial image and starts two intervals. Every 40 seconds a
 * refresh request goes through FoundCardQrPresenter, and its result redraws the image. Every 5
 * seconds an order-state query is sent. Both Disposables are kept in fields so that stopPolling
 * can end them from the close button or onDestroyView.
 */
package com.valrorio.app.component.common.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valrorio.app.component.common.R;
import com.valrorio.app.component.common.contract.FoundCardQrContract;
import com.valrorio.app.component.common.contract.impl.FoundCardQrPresenter;
import com.valrorio.app.component.common.utils.Base64ImgUtil;
import com.valrorio.app.http.req.MobileUserAppServiceReqOrderStateDto;
import com.valrorio.app.http.req.MobileUserAppServiceReqUpdateQRDto;
import com.valrorio.app.http.res.MobileUserAppServiceResOrderStateDto;
import com.valrorio.app.http.res.MobileUserAppServiceResUpdateQRDto;
import com.valrorio.app.module.framework.BaseActivity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class QRCodeDialog extends DialogFragment implements FoundCardQrContract.View {
    /**
     * The presenter is created with this dialog as its view at construction, so it exists before
     * any lifecycle callback runs.
     */
    private FoundCardQrContract.Presenter mPresenter = new FoundCardQrPresenter(this);

    /**
     * Root view inflated in onCreateView. initView looks up the image views in it, so initView
     * must run after onCreateView.
     */
    private View view;
    private ImageView mQRCodeIm;
    private ImageView mCloseIm;

    /**
     * Handles stored in onSubscribe of the two interval subscriptions. A null value means that
     * interval is not running or was already stopped.
     */
    private Disposable refreshDisposable;
    private Disposable stateDisposable;

    private String qrCode;
    /**
     * Base64 text of the first QR image, set before the dialog is shown. A null or empty value
     * skips the initial draw.
     */
    private String imgbase64;
    /**
     * Order id copied into every refresh request and every state request.
     */
    private String serviceId;

    /**
     * Activity that every Glide load in this dialog is bound to. It is read both in initView and
     * in each refresh result.
     */
    private BaseActivity baseActivity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.qr_code_dialog, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // initView needs the inflated view and the setter values, so it runs here, after
        // onCreateView. initEvent follows because it attaches to mCloseIm, which initView finds.
        super.onActivityCreated(savedInstanceState);
        initView();
        initEvent();
    }

    /**
     * This String overload only stores the value. The overload taking the response DTO is the View
     * callback that redraws the image.
     */
    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setQrCodeIm(String imgbase64) {
        this.imgbase64 = imgbase64;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setBaseActivity(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    private void initView() {
        mCloseIm = (ImageView) view.findViewById(R.id.qrcode_close_im);
        mQRCodeIm = (ImageView) view.findViewById(R.id.qrcode_im);
        // TextUtils.isEmpty covers both null and empty. With no initial image the view stays blank
        // until the first refresh, 40 seconds later.
        if (!TextUtils.isEmpty(imgbase64)) {
            Glide.with(baseActivity)
                    .load(Base64ImgUtil.getBytes(imgbase64)).into(mQRCodeIm);
        }
        // Both polling subscriptions start here and are disposed in the close-button handler or
        // when the view is destroyed.
        refreshQr();
        queryOrderState();
    }

    private void initEvent() {
        mCloseIm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Polling stops before dismiss so that no later tick starts a request after the
                // dialog closes.
                stopPolling();
                dismiss();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Runs before super so the intervals end while the views they update still exist.
        stopPolling();
        super.onDestroyView();
    }

    /**
     * Each field is reset to null after disposal, so a repeated call does not dispose it twice.
     */
    private void stopPolling() {
        if (refreshDisposable != null) {
            refreshDisposable.dispose();
            refreshDisposable = null;
        }
        if (stateDisposable != null) {
            stateDisposable.dispose();
            stateDisposable = null;
        }
    }

    @Override
    public void setPresenter(FoundCardQrContract.Presenter presenter) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void dismissLoadingDialog() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void onToLogin() {

    }

    @Override
    public void setQueryOrderInfo(MobileUserAppServiceResOrderStateDto mobileUserAppServiceResOrderStateDto) {

    }

    @Override
    public void setQrCode(MobileUserAppServiceResUpdateQRDto mobileUserAppServiceResUpdateQRDto) {
        // The response image string is decoded and passed to Glide the same way as the initial
        // image. A null getQrCodeImg would throw here.
        Glide.with(baseActivity)
                .load(Base64ImgUtil.getBytes(mobileUserAppServiceResUpdateQRDto.getQrCodeImg())).into(mQRCodeIm);
    }

    private void refreshQr() {
        // interval emits 0, 1, 2, and so on, on RxJava's computation scheduler, with the first
        // tick after 40 seconds. observeOn moves each tick to the main thread, so the presenter
        // call starts there.
        Observable.interval(40, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Storing the Disposable here is what lets stopPolling cancel this
                        // interval, because subscribe with an Observer returns void.
                        refreshDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // A new request is built on each tick and reads serviceId at that moment,
                        // so a later setServiceId affects the ticks that follow.
                        MobileUserAppServiceReqUpdateQRDto mobileUserAppServiceReqUpdateQRDto = new MobileUserAppServiceReqUpdateQRDto();
                        mobileUserAppServiceReqUpdateQRDto.setOrderId(serviceId);
                        mPresenter.updateQrCode(mobileUserAppServiceReqUpdateQRDto);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void queryOrderState() {
        // Same pattern as refreshQr but every 5 seconds. Between 0 and 40 seconds, eight state
        // queries go out (at 5, 10, and so on up to 40) for each single QR refresh.
        Observable.interval(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        stateDisposable = d;
                    }

                    @Override
                    public void onNext(Long value) {
                        MobileUserAppServiceReqOrderStateDto mobileUserAppServiceReqOrderStateDto = new MobileUserAppServiceReqOrderStateDto();
                        mobileUserAppServiceReqOrderStateDto.setOrderId(serviceId);
                        mPresenter.queryOrderInfo(mobileUserAppServiceReqOrderStateDto);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
