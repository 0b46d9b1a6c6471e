/*
 * Shows one user-side order: its service, shop and price details, a title and layout chosen by the
 * order's state, and a live countdown while the state is APPLY. getOrderDetail records the order
 * id, loads the detail and, for APPLY, starts getOrderCountDown with the seconds left until the
 * due time. When the countdown reaches zero, or an RxBus cancel or complete event arrives, the
 * detail is fetched again with the stored id, so the screen moves to the new state.
 * mTimeDisposable holds the running countdown and is disposed before a new one starts and on
 * detach, so at most one runs.
 */
package com.valrorio.app.component.found.contract.impl;

import com.blankj.utilcode.util.TimeUtils;
import com.valrorio.app.component.common.utils.RxBus2;
import com.valrorio.app.component.found.contract.FoundOrderDetailContact;
import com.valrorio.app.component.found.entity.FoundOrderDetail;
import com.valrorio.app.component.found.model.FoundOrderModel;
import com.valrorio.app.component.found.model.impl.FoundOrderImpl;
import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;
import com.valrorio.app.http.res.MobileUserAppServiceResUpdateQRDto;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.concurrent.TimeUnit;

public class FoundOrderDetailPresenter extends AbsPresenter<FoundOrderDetailContact.View, FoundOrderModel> implements FoundOrderDetailContact.Presenter {

    /**
     * Handle of the running countdown, set in doOnSubscribe; null when no countdown runs.
     */
    private Disposable mTimeDisposable;

    /**
     * Last id passed to getOrderDetail. It starts empty, so an RxBus event that arrives before any
     * load refetches with "".
     */
    private String orderId = "";

    public FoundOrderDetailPresenter(FoundOrderDetailContact.View view) {
        super(view);
    }

    @Override
    protected FoundOrderModel createModel() {
        return new FoundOrderImpl();
    }

    @Override
    public void detach() {
        // Disposed before super.detach so no later tick or refetch reaches a detached view.
        if (mTimeDisposable != null) {
            mTimeDisposable.dispose();
            mTimeDisposable = null;
        }
        super.detach();
    }

    @Override
    public void getQrCode(String orderId) {
        // Loads QR data for the given id without storing it in orderId.
        getModel().getQrCode(orderId).compose(tranMain())
                .subscribe(new HttpObserver<MobileUserAppServiceResUpdateQRDto>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(MobileUserAppServiceResUpdateQRDto dto) {
                        if(getView() != null) {
                            getView().setQrCode(dto);
                        }
                    }
                });
    }

    @Override
    public void getOrderDetail(String orderId) {
        // Stored before the request so later refetches from the countdown and the RxBus reuse this
        // id.
        this.orderId = orderId;
        getModel().getOrderDetailInfo(orderId).compose(tranMain())
                .subscribe(new HttpObserver<FoundOrderDetail>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(FoundOrderDetail detail) {

                        if (getView() != null) {
                            //设置服务信息
                            getView().setServiceInfo(detail.getServiceCover(), detail.getServiceName(), detail.getServiceTime(), detail.getDueTime());

                            //设置商家信息
                            getView().setShopInfo(detail.getShopImage(), detail.getShopName(), detail.getShopAddress(), detail.getDistance(), detail.getShopPhone());


                            //状态：APPLY(待使用) COMPLETE(已使用) CANCEL(已结束) OVERDUE(已过期)
                            //倒计时和底部布局初始化都隐藏
                            String tips = "";
                            String time = "";
                            // Both layouts are hidden before the state check, so each branch turns
                            // on only what it needs. An unknown state leaves both hidden, the
                            // title unchanged, and tips and time empty.
                            getView().setRemainingTimeVisible(false);
                            getView().setBottomOptionsVisible(false);
                            if ("APPLY".equals(detail.getState())) {
                                //订单可使用
                                //显示底部布局
                                //显示倒计时布局
                                //计算倒计时的时间
                                getView().setRemainingTimeVisible(true);
                                getView().setBottomOptionsVisible(true);
                                getView().setCompleteTimeVisible(false);
                                getView().setTitles("待使用");

                                // A due time already past gives zero or less, and
                                // getOrderCountDown then starts no timer.
                                getOrderCountDown("剩余时间：", getRemainingTime(detail.getDueTime()));
                            } else if ("COMPLETE".equals(detail.getState())) {
                                //已使用
                                //隐藏底部布局
                                //隐藏倒计时布局
                                //显示完成时间，时间为使用时间
                                tips = "使用时间";
                                // Only this branch fills time; the CANCEL branch sets tips but
                                // passes an empty time to setOrderInfo.
                                time = detail.getTradeTime();
                                getView().setCompleteTimeVisible(true);
                                getView().setTitles("已使用");
                            } else if ("CANCEL".equals(detail.getState())) {
                                //已结束
                                //隐藏倒计时布局
                                //显示完成时间
                                tips = "结束时间";
                                getView().setCompleteTimeVisible(true);
                                getView().setTitles("已结束");
                            } else if ("OVERDUE".equals(detail.getState())) {
                                //已过期
                                //隐藏倒计时布局
                                //隐藏完成时间
                                getView().setCompleteTimeVisible(false);
                                getView().setTitles("已过期");
                            }
                            // Runs for every state, unknown ones included.
                            getView().setOrderInfo(detail.getPrice(), detail.getOrderSn(), detail.getOrderTime(), time, tips);
                        }
                    }
                });
    }

    /**
     * Whole seconds from now until dueTime, truncated toward zero by integer division: a due time
     * 90.6 s ahead gives 90, one 0.4 s behind gives 0.
     */
    private long getRemainingTime(String dueTime) {
        long endTime = TimeUtils.string2Millis(dueTime);
        long nowTime = TimeUtils.getNowMills();
        return (endTime - nowTime) / 1000;
    }

    public void getOrderCountDown(String tips, long time) {
        // Stops any earlier timer so repeated detail loads never leave two countdowns writing the
        // same text.
        if (mTimeDisposable != null) {
            mTimeDisposable.dispose();
            mTimeDisposable = null;
        }
        if (time <= 0) {
            return;
        }
        // Emits 0 through time, the first at once and then one per second, and the map turns them
        // into time down to 0. With time 3 the view shows 3, 2, 1, 0 over three seconds, and then
        // onComplete runs.
        Observable.intervalRange(0, time + 1, 0, 1, TimeUnit.SECONDS)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return time - aLong;
                    }
                })
                .compose(tranMain())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mTimeDisposable = disposable;
                    }
                })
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
                            // Reloading lets the server's new state take over. If it still reports
                            // APPLY with a past due time, the remaining time is not positive and
                            // no new countdown starts, so this does not loop.
                            getOrderDetail(orderId);
                        }
                    }
                });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Reloads the stored order when the RxBus posts either of the two string events checked
        // below; the filter drops any other string.
        Disposable rxbus = RxBus2.getInstance().toObservable(String.class)
                .filter(new Predicate<String>() {
                    @Override
                    public boolean test(String tips) throws Exception {
                        return "CARD_SERVICE_CANCEL_SUCCESS".equals(tips) || "CARD_SERVICE_ORDER_COMPLETE".equals(tips);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        getOrderDetail(orderId);
                    }
                });
        // Added to the composite disposable in the same way as the HTTP observers' subscriptions.
        getCompositeDisposable().add(rxbus);
    }
}
