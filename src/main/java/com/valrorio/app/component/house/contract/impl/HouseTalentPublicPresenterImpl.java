/*
 * Loads one page of public table entries from the model, using a start offset, a page size and a
 * keyword, and passes the list as it arrives to the view's setList. No placeholder data is set on
 * failure; only the base HttpObserver handling applies.
 */
package com.valrorio.app.component.house.contract.impl;

import com.valrorio.app.component.house.contract.HouseTalentPublicContract;
import com.valrorio.app.component.house.entity.HousePublicTableEntity;
import com.valrorio.app.component.house.model.HousePublicTableModel;
import com.valrorio.app.component.house.model.impl.HousePublicTableMobleImpl;
import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;

import java.util.List;

public class HouseTalentPublicPresenterImpl extends AbsPresenter<HouseTalentPublicContract.View, HousePublicTableModel> implements HouseTalentPublicContract.Presenter {
    public HouseTalentPublicPresenterImpl(HouseTalentPublicContract.View view) {
        super(view);
    }

    @Override
    public void loadTable(int start,  int size,String keyword) {
        // The arguments go to the model in the same order they are received. The presenter keeps
        // no paging state of its own, so the caller chooses each page's start.
        getModel().getTalentPublicTable(start,size,keyword)
                .compose(tranMain())
                .subscribe(new HttpObserver<List<HousePublicTableEntity>>(
                        getView(), getCompositeDisposable(),true){

                    @Override
                    public void onNext(List<HousePublicTableEntity> data) {
                        getView().setList(data);
                    }
                });
    }

    @Override
    protected HousePublicTableModel createModel() {
        return new HousePublicTableMobleImpl();
    }
}
