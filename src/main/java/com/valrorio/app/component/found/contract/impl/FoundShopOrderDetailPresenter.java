/*
 * Shows a scanned order to the shop: the member's avatar and nickname, the service, a list built
 * by ShopOrderDetailConversion and, while the order state is APPLY, a countdown to the service due
 * time. getScanOrderDetail stores the order id so the countdown can reload the same order when it
 * reaches zero, which lets the screen pick up the server's new state.
 */
package com.valrorio.app.component.found.contract.impl;

import android.text.TextUtils;

import com.blankj.utilcode.util.TimeUtils;
import com.valrorio.app.component.common.utils.BaseUrl;
import com.valrorio.app.component.found.contract.FoundShopOrderDetailContract;
import com.valrorio.app.component.found.model.FoundShopOrderDetailModel;
import com.valrorio.app.component.found.model.conversion.ShopOrderDetailConversion;
import com.valrorio.app.component.found.model.impl.FoundShopOrderDetailModelImpl;
import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;
import com.valrorio.app.component.network.utils.RxSchedulerHelper;
import com.valrorio.app.http.res.MobileShopAppServiceResOrderInfoDto;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class FoundShopOrderDetailPresenter extends AbsPresenter<FoundShopOrderDetailContract.View, FoundShopOrderDetailModel> implements FoundShopOrderDetailContract.Presenter{

    /**
     * Last id passed to getScanOrderDetail; the countdown's onComplete reads it.
     */
    private String orderId = "";

    public FoundShopOrderDetailPresenter(FoundShopOrderDetailContract.View view) {
        super(view);
    }

    @Override
    protected FoundShopOrderDetailModel createModel() {
        return new FoundShopOrderDetailModelImpl();
    }


    @Override
    public void getScanOrderDetail(String orderId) {
        this.orderId = orderId;
        getModel().getScanOrderDetailInfo(orderId).compose(RxSchedulerHelper.transMain())
                .subscribe(new HttpObserver<MobileShopAppServiceResOrderInfoDto>(getView(), getCompositeDisposable(), true ) {
                    @Override
                    public void onNext(MobileShopAppServiceResOrderInfoDto dto) {
                        //用户信息
                        String head = !TextUtils.isEmpty(dto.getMemberHeadUrl()) ? dto.getMemberHeadUrl()
                                : (BaseUrl.getFileAction() + dto.getMemberHead());
                        // A non-empty full URL is used as given. Otherwise the relative path is
                        // appended to the file action base, and the service image follows the same
                        // rule.
                        getView().setUserInfo(head, dto.getMemberNickName());

                        //服务信息
                        String image = !TextUtils.isEmpty(dto.getServiceImageUrl()) ? dto.getServiceImageUrl()
                                : (BaseUrl.getFileAction() + dto.getServiceImage());
                        getView().setServiceInfo(image, dto.getServiceName(), dto.getServiceTime(),
                                dto.getServiceDuetime());

                        ShopOrderDetailConversion shopOrderDetailConversion = new ShopOrderDetailConversion();
                        getView().setRecyInfo(shopOrderDetailConversion.getRecyInfo(dto));

                        // Only APPLY starts a countdown. Other states show the fetched data
                        // without one.
                        if ("APPLY".equals(dto.getState())) {
                            //订单可使用
                            getOrderCountDown("剩余时间：", getRemainingTime(dto.getServiceDuetime()));
                        }
                    }
                });
    }

    /**
     * Seconds left, truncated by integer division. A past due time gives zero or less, so no
     * countdown starts.
     */
    private long getRemainingTime(String dueTime) {
        long endTime = TimeUtils.string2Millis(dueTime);
        long nowTime = TimeUtils.getNowMills();
        return (endTime - nowTime) / 1000;
    }

    public void getOrderCountDown(String tips, long time) {
        // No handle to the timer is kept in a field. Each call starts a new stream whose only link
        // is the composite disposable given to its observer.
        if (time <= 0) {
            return;
        }
        // Counts 0 through time once a second, starting at once, and the map turns that into time
        // down to 0. With time 2 the view shows 2, 1, 0 before onComplete reloads the order.
        Observable.intervalRange(0, time + 1, 0, 1, TimeUnit.SECONDS)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return time - aLong;
                    }
                })
                .compose(tranMain())
                .subscribe(new HttpObserver<Long>(getView(), getCompositeDisposable(), false) {
                    @Override
                    public void onNext(Long aLong) {
                        if (getView() != null) {
                            getView().setRemainingTimeText(tips + com.valrorio.app.component.common.utils.TimeUtils.formatSecond(aLong));
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (getView() != null) {
                            // After the reload, an order still in APPLY with a past due time
                            // yields no positive remaining time, so no new countdown begins.
                            getScanOrderDetail(orderId);
                        }
                    }
                });
    }


}
