/*
 * Drives a phone-verification step through two network calls: one fetches a picture verification
 * code as raw bytes, and the other sends an SMS code for an account together with the picture code
 * the user entered. Each call builds a request DTO, passes it to the model, applies the shared
 * scheduler transformer, and subscribes with an HttpObserver bound to the view and the presenter's
 * composite disposable.
 */
package com.valrorio.app.component.user.contract.impl;

import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;
import com.valrorio.app.component.network.utils.RxSchedulerHelper;
import com.valrorio.app.component.user.contract.BankPhoneContract;
import com.valrorio.app.component.user.model.BankPhoneModel;
import com.valrorio.app.component.user.model.impl.BankPhoneModelImpl;
import com.valrorio.app.http.req.MobileMemberReqPictureCodeDto;
import com.valrorio.app.http.req.MobileMemberReqSendSmsCodeDto;

public class BankPhonePresenter extends AbsPresenter<BankPhoneContract.View, BankPhoneModel>
        implements BankPhoneContract.Presenter {

    public BankPhonePresenter(BankPhoneContract.View view) {
        super(view);
    }

    /**
     * Supplies the concrete model implementation that this presenter's getModel() calls go
     * through.
     */
    @Override
    protected BankPhoneModel createModel() {
        return new BankPhoneModelImpl();
    }

    //获取图片验证码
    @Override
    public void getVerifyImgCode() {
        // The picture-code request is sent with no fields set; a fresh DTO is built on every call.
        MobileMemberReqPictureCodeDto mobileMemberReqPictureCodeDto = new MobileMemberReqPictureCodeDto();

        // The observer receives the view, the composite disposable and true, so every subscription
        // in this presenter is registered in the same disposable container the base class owns.
        getModel().getVerifyImgCode(mobileMemberReqPictureCodeDto)
                .compose(RxSchedulerHelper.transMain())
                .subscribe(new HttpObserver<byte[]>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(byte[] bytes) {

                    }
                });
    }

    /**
     * 手机短信验证码
     *
     * @param account
     * @param pictureVerificationCode
     */
    @Override
    public void getSmsCode(String account, String pictureVerificationCode) {
        // Both values are copied into the request unchanged; no check for empty or null input is
        // made here, so validation is left to the caller or the server.
        MobileMemberReqSendSmsCodeDto mobileMemberReqSendSmsCodeDto = new MobileMemberReqSendSmsCodeDto();
        mobileMemberReqSendSmsCodeDto.setAccount(account);
        mobileMemberReqSendSmsCodeDto.setPictureVerificationCode(pictureVerificationCode);

        getModel().getSmsCode(mobileMemberReqSendSmsCodeDto)
                .compose(RxSchedulerHelper.transMain())
                .subscribe(new HttpObserver<String>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(String str) {

                    }
                });
    }
}
