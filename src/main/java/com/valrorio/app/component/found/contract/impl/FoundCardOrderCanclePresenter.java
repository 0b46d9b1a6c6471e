/*
 * Presenter for the cancel-order screen that builds a fixed list of cancel reasons and submits the
 * chosen one. getCancelOrderData hands the view the three reasons built by getData, calling back
 * synchronously. submit wraps the order id and reason in a request DTO and runs the model call
 * through RxSchedulerHelper.transMain. It calls the view's setSubmitResults when a result arrives.
 */
package com.valrorio.app.component.found.contract.impl;

import com.valrorio.app.component.found.contract.FoundCardOrderCancleContract;
import com.valrorio.app.component.found.entity.FoundOrderCancelEntity;
import com.valrorio.app.component.found.entity.FoundOrderCancleEntity;
import com.valrorio.app.component.found.model.impl.FoundCardOrderCancleImpl;
import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;
import com.valrorio.app.component.network.utils.RxSchedulerHelper;
import com.valrorio.app.http.req.MobileUserAppServiceReqCancelOrderDto;

import java.util.ArrayList;
import java.util.List;

public class FoundCardOrderCanclePresenter
        extends AbsPresenter<FoundCardOrderCancleContract.View, FoundCardOrderCancleImpl>
        implements FoundCardOrderCancleContract.Presenter {

    /**
     * A reason's index in this array becomes its type, so the values are 0, 1 and 2.
     */
    private String[] types = new String[]{"重复下单或误下单", "不想买了", "其他原因"};

    public FoundCardOrderCanclePresenter(FoundCardOrderCancleContract.View view) {
        super(view);
    }

    @Override
    public void getCancelOrderData() {
        getView().setCancelOrderData(getData());
    }

    @Override
    public void submit(String foundOrderId,String reason) {
        MobileUserAppServiceReqCancelOrderDto dto =
                new MobileUserAppServiceReqCancelOrderDto();
        dto.setOrderId(foundOrderId);
        dto.setReason(reason);
		
        getModel().getCancleOrder(dto)
                .compose(RxSchedulerHelper.transMain())
                .subscribe(new HttpObserver<String>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(String s) {
                        getView().setSubmitResults();
                    }
                });
    }

    @Override
    protected FoundCardOrderCancleImpl createModel() {
        return new FoundCardOrderCancleImpl();
    }

    public List<FoundOrderCancelEntity> getData() {
        List<FoundOrderCancelEntity> list = new ArrayList<>();
        for (int i = 0; i < types.length; i++) {
            // Example: when i is 1, the entity gets the reason "不想买了" and type 1.
            FoundOrderCancleEntity orderCancleEntity = new FoundOrderCancleEntity();
            orderCancleEntity.setReason(types[i]);
            orderCancleEntity.setType(i);
            list.add(orderCancleEntity);
        }
        return list;
    }
}
