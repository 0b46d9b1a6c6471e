/*
 * Loads the public table title list for a year, area and extra parameter, and passes the resulting
 * entities to the view through setPublicTbaleList. The model is HousePublicTableMobleImpl.
 */
package com.valrorio.app.component.house.contract.impl;

import com.valrorio.app.component.house.contract.HousePublicTableContract;
import com.valrorio.app.component.house.entity.HousePublicTableEntity;
import com.valrorio.app.component.house.model.HousePublicTableModel;
import com.valrorio.app.component.house.model.impl.HousePublicTableMobleImpl;
import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;

import java.util.List;

public class HousePublicTablePresenterImpl extends AbsPresenter<HousePublicTableContract.View, HousePublicTableModel> implements HousePublicTableContract.Presenter {

    public HousePublicTablePresenterImpl(HousePublicTableContract.View v) {
        super(v);
    }

    @Override
    public void loadPublicTableList(String year, String area, String param) {
        getModel()
                .getPublicTitle(year, area, param)
                .compose(tranMain())
                .subscribe(new HttpObserver<List<HousePublicTableEntity>>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(List<HousePublicTableEntity> entityList) {
                        getView().setPublicTbaleList(entityList);
                    }
                });
    }

    @Override
    protected HousePublicTableModel createModel() {
        return new HousePublicTableMobleImpl();
    }
}
