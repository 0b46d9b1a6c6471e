/*
 * Shows an order's QR code in a dialog and closes itself when the order completes. The host must
 * call setOrderId and setBaseActivity before the dialog's activity is created. onActivityCreated
 * builds the presenter from orderId, and setQrCode loads the image through the stored activity.
 * Once the views are bound, the presenter is asked for the code image and the order state. It
 * reports back through setQrCode and orderComplete, and it is detached in onDestroy.
 */
package com.valrorio.app.component.found.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valrorio.app.component.common.utils.Base64ImgUtil;
import com.valrorio.app.component.common.utils.RxBus2;
import com.valrorio.app.component.found.R;
import com.valrorio.app.component.found.contract.FoundCardQrContract;
import com.valrorio.app.component.found.contract.impl.FoundCardQrPresenter;
import com.valrorio.app.module.framework.BaseActivity;

/**
 * 订单二维码弹框
 */

public class QRCodeDialog extends DialogFragment implements FoundCardQrContract.View {

    private ImageView mCloseIm;
    private ImageView mQRCodeIm;

    private BaseActivity baseActivity;
    private FoundCardQrContract.Presenter mPresenter;
    private String orderId;

    /**
     * Root view kept from onCreateView so that initView can look up the child views after
     * onActivityCreated.
     */
    private View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.found_qr_code_dialog, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter is built here, not in a constructor, so it receives the orderId the host
        // set; setPresenter is left empty.
        mPresenter = new FoundCardQrPresenter(this, orderId);

        initView();
        initEvent();
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setBaseActivity(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    private void initView() {

        mCloseIm = (ImageView) view.findViewById(R.id.qrcode_close_im);
        mQRCodeIm = (ImageView) view.findViewById(R.id.qrcode_im);

        // Both requests are made only after the image views are bound, because the presenter's
        // callbacks write into them.
        mPresenter.updateQrCode();
        mPresenter.queryOrderState();
    }

    private void initEvent() {
        mCloseIm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QRCodeDialog.this.dismiss();
            }
        });
    }

    @Override
    public void setPresenter(FoundCardQrContract.Presenter presenter) {

    }

    @Override
    public void setQrCode(String qrCode) {
        // qrCode is a Base64 string turned into bytes, which Glide decodes into the image view
        // with the stored host activity as its context.
        Glide.with(baseActivity).load(Base64ImgUtil.getBytes(qrCode))
                .into(mQRCodeIm);
    }

    @Override
    public void orderComplete() {
        // Posts the completion event on the shared RxBus2 instance before closing the dialog, so
        // any subscriber to that string receives it.
        RxBus2.getInstance().post("CARD_SERVICE_ORDER_COMPLETE");
        dismiss();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the presenter from this view once the fragment is destroyed.
        mPresenter.detach();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void dismissLoadingDialog() {

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void onToLogin() {

    }

}
