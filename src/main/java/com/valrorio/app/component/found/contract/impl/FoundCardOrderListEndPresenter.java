/*
 * Runs a paged order list for one type id, fetching pages of 20 from the order model with the flag
 * true and passing them to the view through the list converter. The first page loads when
 * onFirstIn fires. Later pages use the view's current item count as the offset, so the view's list
 * length and the server offset must stay in step. A bus subscription made in onCreate reloads from
 * offset 0 whenever a cancel-success or order-complete message is posted.
 */
package com.valrorio.app.component.found.contract.impl;

import com.valrorio.app.component.common.utils.RxBus2;
import com.valrorio.app.component.found.contract.FoundCardOrderListEndContract;
import com.valrorio.app.component.found.model.FoundOrderModel;
import com.valrorio.app.component.found.model.conversion.FoundCardOrderListConversion;
import com.valrorio.app.component.found.model.impl.FoundOrderImpl;
import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;
import com.valrorio.app.http.res.MobileUserAppServiceResListOrderDto;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.List;

public class FoundCardOrderListEndPresenter extends AbsPresenter<FoundCardOrderListEndContract.View, FoundOrderModel> implements FoundCardOrderListEndContract.Presenter {
    /**
     * Page size. A page that comes back with this many rows is taken as a sign that more may
     * follow.
     */
    private static final int SIZE = 20;
    private String typeId;

    public FoundCardOrderListEndPresenter(FoundCardOrderListEndContract.View view,String typeId) {
        super(view);
        this.typeId = typeId;
    }

    @Override
    protected FoundOrderModel createModel() {
        return new FoundOrderImpl();
    }

    @Override
    protected void onFirstIn() {
        super.onFirstIn();
        loadList();
    }

    /**
     * Replaces the view's list with the first page. Load-more is enabled only when the page came
     * back full: 20 rows enable it, while 13 rows or an empty list disable it.
     */
    @Override
    public void loadList() {
        getModel().getOrderList(typeId, 0, SIZE, true).compose(tranMain()).subscribe(new HttpObserver<List<MobileUserAppServiceResListOrderDto>>(getView(), getCompositeDisposable(), true) {
            @Override
            public void onNext(List<MobileUserAppServiceResListOrderDto> list) {
                if (getView() != null) {
                    getView().setOrderList(FoundCardOrderListConversion.getOrderListData(list));
                    getView().loadComplete();
                    getView().setEnableLoadMore(list.size() >= SIZE);
                }
            }
        });
    }

    @Override
    public void loadMoreList() {
        // Example: with 40 items shown, the request starts at 40, and the converted rows are
        // appended rather than replacing the list.
        getModel().getOrderList(typeId, getView().getItemCount(), SIZE, true).compose(tranMain()).subscribe(new HttpObserver<List<MobileUserAppServiceResListOrderDto>>(getView(), getCompositeDisposable(), true) {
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
    public void onCreate() {
        super.onCreate();
        // The filter lets only the two order-state strings through, so any other string posted on
        // the bus is ignored. The resulting disposable joins the same composite as the HTTP
        // observers.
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
