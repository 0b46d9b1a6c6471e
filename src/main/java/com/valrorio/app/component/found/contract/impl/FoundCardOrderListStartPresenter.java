/*
 * Mirrors the end-state list presenter for one type id, but requests pages with the model flag
 * false and can also fetch a QR code for a single service. Pages of 20 load from offset 0 on
 * onFirstIn or on refresh. Later pages start at the view's item count and are appended. The bus
 * listener is registered in onStart, so each onStart call adds another subscription to the
 * composite disposable, and each one reloads the first page on a cancel-success or order-complete
 * message.
 */
package com.valrorio.app.component.found.contract.impl;

import com.valrorio.app.component.common.utils.RxBus2;
import com.valrorio.app.component.found.contract.FoundCardOrderListStartContract;
import com.valrorio.app.component.found.model.FoundOrderModel;
import com.valrorio.app.component.found.model.conversion.FoundCardOrderListConversion;
import com.valrorio.app.component.found.model.impl.FoundOrderImpl;
import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;
import com.valrorio.app.http.res.MobileUserAppServiceResListOrderDto;
import com.valrorio.app.http.res.MobileUserAppServiceResUpdateQRDto;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.List;

public class FoundCardOrderListStartPresenter extends AbsPresenter<FoundCardOrderListStartContract.View, FoundOrderModel> implements FoundCardOrderListStartContract.Presenter {
    private static final int SIZE = 20;
    /**
     * Set once at construction and sent with every page request.
     */
    private String typeId;

    public FoundCardOrderListStartPresenter(FoundCardOrderListStartContract.View view,String typeId) {
        super(view);
        this.typeId = typeId;
    }

    @Override
    public void loadList() {
        getModel().getOrderList(typeId, 0, SIZE, false).compose(tranMain()).subscribe(new HttpObserver<List<MobileUserAppServiceResListOrderDto>>(getView(), getCompositeDisposable(), true) {
            @Override
            public void onNext(List<MobileUserAppServiceResListOrderDto> list) {
                if (getView() != null) {
                    getView().setOrderList(FoundCardOrderListConversion.getOrderListData(list));
                    getView().loadComplete();
                    // A short page means the server has no more rows, so 19 rows or fewer turn
                    // load-more off.
                    getView().setEnableLoadMore(list.size() >= SIZE);
                }
            }
        });
    }

    @Override
    public void loadMoreList() {
        // The offset is read from the view at call time. It therefore counts every row currently
        // shown, including rows added by earlier load-more calls.
        getModel().getOrderList(typeId, getView().getItemCount(), SIZE, false).compose(tranMain()).subscribe(new HttpObserver<List<MobileUserAppServiceResListOrderDto>>(getView(), getCompositeDisposable(), true) {
            @Override
            public void onNext(List<MobileUserAppServiceResListOrderDto> list) {
                if (getView() != null) {
                    getView().addOrderList(FoundCardOrderListConversion.getOrderListData(list));
                    getView().loadComplete();
                    getView().setEnableLoadMore(list.size() >= SIZE);
                }
            }
        });
    }

    @Override
    protected void onFirstIn() {
        super.onFirstIn();
        loadList();
    }

    @Override
    public void getQrCodeImg(String serviceId) {
        // The DTO is handed to the view exactly as returned, with no conversion.
        getModel().getQrCode(serviceId).compose(tranMain()).subscribe(new HttpObserver<MobileUserAppServiceResUpdateQRDto>(getView(), getCompositeDisposable(), true) {
            @Override
            public void onNext(MobileUserAppServiceResUpdateQRDto mobileUserAppServiceResUpdateQRDto) {
                getView().setQrCodeImg(mobileUserAppServiceResUpdateQRDto);
            }
        });
    }

    @Override
    protected FoundOrderModel createModel() {
        return new FoundOrderImpl();
    }

    @Override
    public void onStart() {
        super.onStart();
        Disposable disposable = RxBus2.getInstance().toObservable(String.class).filter(new Predicate<String>() {
            @Override
            public boolean test(String s) throws Exception {
                return "CARD_SERVICE_CANCEL_SUCCESS".equals(s) || "CARD_SERVICE_ORDER_COMPLETE".equals(s);
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                    loadList();
            }
        });
        getCompositeDisposable().add(disposable);
    }

}
