/*
 * Fetches the publicity detail rows for a publicId and passes the list to the view through
 * setPublicTableDetails. It uses HousePublicTableMobleImpl, the same model class as the table-list
 * and subsidies presenters, with the usual tranMain() and HttpObserver chain.
 */
package com.valrorio.app.component.house.contract.impl;

import com.valrorio.app.component.house.contract.HousePublicTableDetailsContract;
import com.valrorio.app.component.house.model.HousePublicTableModel;
import com.valrorio.app.component.house.model.impl.HousePublicTableMobleImpl;
import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;
import com.valrorio.app.http.res.MobileHousePublicityResDetailDto;

import java.util.List;

public class HousePublicTableDetailsPresenterImpl extends AbsPresenter<HousePublicTableDetailsContract.View,HousePublicTableModel>
 implements HousePublicTableDetailsContract.Presenter {

    public HousePublicTableDetailsPresenterImpl(HousePublicTableDetailsContract.View v) {
        super(v);
    }

    @Override
    public void loadPublicTableDetailsList(String publicId) {
        getModel()
                .getPublicTableDetails(publicId)
                .compose(tranMain())
                .subscribe(new HttpObserver<List<MobileHousePublicityResDetailDto>>(getView(),getCompositeDisposable(),true) {
                    @Override
                    public void onNext(List<MobileHousePublicityResDetailDto> list) {
                        // The list from the model is handed over as received, with no filtering or
                        // mapping in this presenter.
                        getView().setPublicTableDetails(list);
                    }
                });
    }

    @Override
    protected HousePublicTableModel createModel() {
        return new HousePublicTableMobleImpl();
    }
}
