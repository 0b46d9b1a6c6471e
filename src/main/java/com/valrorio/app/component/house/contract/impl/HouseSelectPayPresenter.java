/*
 * Loads the payment choices for a house and two instruction texts, and forwards each result to its
 * own view setter. getPaySelectData wraps houseId in a MobileHouseReqHousePayTypeListDto, while
 * the two instruction loaders take no arguments. Each request passes through tranMain() into an
 * HttpObserver that holds the view and the presenter's composite disposable.
 */
package com.valrorio.app.component.house.contract.impl;

import com.valrorio.app.component.house.contract.HouseSelectPayContract;
import com.valrorio.app.component.house.entity.PaySelectEntity;
import com.valrorio.app.component.house.model.HouseSelectPayModel;
import com.valrorio.app.component.house.model.impl.HouseSelectPayModelImpl;
import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;
import com.valrorio.app.http.req.MobileHouseReqHousePayTypeListDto;

import java.util.List;

public class HouseSelectPayPresenter extends AbsPresenter<HouseSelectPayContract.View, HouseSelectPayModel> implements HouseSelectPayContract.Presenter {

    public HouseSelectPayPresenter(HouseSelectPayContract.View v) {
        super(v);
    }

    /**
     * This override delegates to the base class detach logic for this presenter.
     */
    @Override
    public void detach() {
        super.detach();
    }

    @Override
    public void getPaySelectData(String houseId) {
        // houseId is the only field set on the request.
        MobileHouseReqHousePayTypeListDto dto = new MobileHouseReqHousePayTypeListDto();
        dto.setHouseId(houseId);
        getModel()
                .getHouseSelectPayList(dto)
                .compose(tranMain())
                .subscribe(new HttpObserver<List<PaySelectEntity>>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(List<PaySelectEntity> response) {
                        getView().setPaySelectData(response);
                    }
                });
    }

    @Override
    public void loadHouseInstruction() {
        getModel()
                .getHouseInstruction()
                .compose(tranMain())
                .subscribe(new HttpObserver<String>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(String s) {
                        // Both instruction callbacks check getView() for null and skip the setter
                        // when it is null; the pay-select callback has no such check.
                        if (getView() != null)
                            getView().setHouseInstruction(s);
                    }
                });
    }

    @Override
    public void loadDepositInstruction() {
        getModel()
                .getDepositInstruction()
                .compose(tranMain())
                .subscribe(new HttpObserver<String>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(String s) {
                        if (getView() != null)
                            getView().setDepositInstruction(s);
                    }
                });
    }

    @Override
    protected HouseSelectPayModel createModel() {
        return new HouseSelectPayModelImpl();
    }
}
