/*
 * Loads the shop's order list one page of up to 20 at a time. getScanOrderList requests with 0 as
 * the start and replaces the view's list. loadMoreList passes the number of items the view already
 * holds and appends the reply. After each page, load-more stays enabled only when the page came
 * back full.
 */
package com.valrorio.app.component.found.contract.impl;

import com.valrorio.app.component.found.contract.FoundShopOrderListContract;
import com.valrorio.app.component.found.entity.FoundShopOrderEntity;
import com.valrorio.app.component.found.model.FoundShopOrderListModel;
import com.valrorio.app.component.found.model.impl.FoundShopOrderListImpl;
import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;

import java.util.List;

public class FoundShopOrderListPresenter extends AbsPresenter<FoundShopOrderListContract.View ,FoundShopOrderListModel> implements FoundShopOrderListContract.Presenter{

    /**
     * Page size: sent with every request and compared with the length of each reply.
     */
    private final int SIZE = 20;

    public FoundShopOrderListPresenter(FoundShopOrderListContract.View view) {
        super(view);
    }

    @Override
    public void getScanOrderList(boolean isLoadingAnim) {
        getModel().getOrderList("4", 0, SIZE, isLoadingAnim)
                .compose(tranMain())
                .subscribe(new HttpObserver<List<FoundShopOrderEntity>>(getView(), getCompositeDisposable(), false) {
                    @Override
                    public void onNext(List<FoundShopOrderEntity> list) {
                        if (getView() != null) {
                            getView().setScanOrderList(list);
                            // A reply of 20 items keeps load-more on; 13 items, or an empty list,
                            // turns it off.
                            getView().setLoadMoreEnable(list.size() >= SIZE);
                        }
                    }
                });
    }

    @Override
    public void loadMoreList(boolean isLoadingAnim) {
        // The start value comes from the view, so with 40 items shown the next request passes 40.
        getModel().getOrderList("4", getView().getItemCount(), SIZE, isLoadingAnim)
                .compose(tranMain())
                .subscribe(new HttpObserver<List<FoundShopOrderEntity>>(getView(), getCompositeDisposable(), false) {
                    @Override
                    public void onNext(List<FoundShopOrderEntity> list) {
                        if (getView() != null) {
                            getView().addMoreOrderList(list);
                            getView().setLoadMoreEnable(list.size() >= SIZE);
                        }
                    }
                });
    }

    @Override
    protected FoundShopOrderListModel createModel() {
        return new FoundShopOrderListImpl();
    }
}
