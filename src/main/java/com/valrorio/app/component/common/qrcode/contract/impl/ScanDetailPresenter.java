/*
 * Loads one order's details for a detail view and splits the response into three view updates.
 * getScanOrderDetail wraps the id in a request DTO, calls the model from createModel, and
 * subscribes an HttpObserver that is given the view and the presenter's composite disposable. When
 * the response arrives, onNext works out the avatar and service image URLs. It then calls
 * setUserInfo, setServiceInfo and setRecyInfo in that order.
 */
package com.valrorio.app.component.common.qrcode.contract.impl;

import android.text.TextUtils;

import com.valrorio.app.component.common.qrcode.contract.ScanDetailContract;
import com.valrorio.app.component.common.qrcode.model.ScanOrderDetailModel;
import com.valrorio.app.component.common.qrcode.model.conversion.ShopOrderDetailConversion;
import com.valrorio.app.component.common.qrcode.model.impl.ScanOrderDetailModelImpl;
import com.valrorio.app.component.common.utils.BaseUrl;
import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;
import com.valrorio.app.component.network.utils.RxSchedulerHelper;
import com.valrorio.app.http.req.MobileShopAppServiceReqOrderInfoDto;
import com.valrorio.app.http.res.MobileShopAppServiceResOrderInfoDto;

public class ScanDetailPresenter extends AbsPresenter<ScanDetailContract.View, ScanOrderDetailModel>
        implements ScanDetailContract.Presenter {
    public ScanDetailPresenter(ScanDetailContract.View view) {
        super(view);
    }

    @Override
    protected ScanOrderDetailModel createModel() {
        return new ScanOrderDetailModelImpl();
    }

    @Override
    public void getScanOrderDetail(String orderId) {
        MobileShopAppServiceReqOrderInfoDto dto = new MobileShopAppServiceReqOrderInfoDto();
        dto.setOrderId(orderId);
        // The id is passed on as given. The detail fragments send -1 when their argument is
        // missing, and that value goes to the model unchanged.
        getModel().getScanOrderDetailInfo(dto)
                .compose(RxSchedulerHelper.transMain())
                .subscribe(new HttpObserver<MobileShopAppServiceResOrderInfoDto>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(MobileShopAppServiceResOrderInfoDto mobileShopAppServiceResOrderInfoDto) {
                        String headUrl;
                        // TextUtils.isEmpty treats null and an empty string the same way. A
                        // non-empty memberHeadUrl is used as it is; otherwise memberHead is
                        // appended to BaseUrl.getFileAction(). For example, a null URL with
                        // memberHead a.png gives getFileAction() followed by a.png.
                        if (TextUtils.isEmpty(mobileShopAppServiceResOrderInfoDto.getMemberHeadUrl())) {
                            headUrl = BaseUrl.getFileAction() + mobileShopAppServiceResOrderInfoDto.getMemberHead();
                        } else {
                            headUrl = mobileShopAppServiceResOrderInfoDto.getMemberHeadUrl();
                        }
                        getView().setUserInfo(headUrl,
                                mobileShopAppServiceResOrderInfoDto.getMemberNickName());
                        String imgUrl;
                        // The service image follows the same rule: a non-empty serviceImageUrl is
                        // used as it is, and otherwise serviceImage is prefixed with the file
                        // action base.
                        if (TextUtils.isEmpty(mobileShopAppServiceResOrderInfoDto.getServiceImageUrl())) {
                            imgUrl = BaseUrl.getFileAction() + mobileShopAppServiceResOrderInfoDto.getServiceImage();
                        } else {
                            imgUrl = mobileShopAppServiceResOrderInfoDto.getServiceImageUrl();
                        }
                        getView().setServiceInfo(imgUrl,
                                mobileShopAppServiceResOrderInfoDto.getServiceName(),
                                mobileShopAppServiceResOrderInfoDto.getServiceTime(),
                                mobileShopAppServiceResOrderInfoDto.getServiceDuetime());
                        // The whole response object goes to ShopOrderDetailConversion, which
                        // builds the rows for the view's list.
                        getView().setRecyInfo(ShopOrderDetailConversion.getRecyInfo(mobileShopAppServiceResOrderInfoDto));
                    }
                });
    }
}
