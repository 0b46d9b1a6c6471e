/*
 * Loads one page of subsidy publicity table rows, filtered by publish date and district, and
 * passes the rows to the view through setList. It shares HousePublicTableMobleImpl with the other
 * public-table presenters.
 */
package com.valrorio.app.component.house.contract.impl;

import com.valrorio.app.component.house.contract.HouseSubsidiesPublicContract;
import com.valrorio.app.component.house.entity.HousePublicTableEntity;
import com.valrorio.app.component.house.model.HousePublicTableModel;
import com.valrorio.app.component.house.model.impl.HousePublicTableMobleImpl;
import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;

import java.util.List;

public class HouseSubsidiesPublicPresenterImpl extends AbsPresenter<HouseSubsidiesPublicContract.View,HousePublicTableModel> implements HouseSubsidiesPublicContract.Presenter {
    public HouseSubsidiesPublicPresenterImpl(HouseSubsidiesPublicContract.View v) {
        super(v);
    }

    @Override
    public void loadTable(int pageNum, int pageSize, String publishDate, String districtId) {
        getModel()
                .getPublicTable(pageNum, pageSize, publishDate, districtId)
                .compose(tranMain())
                .subscribe(new HttpObserver<List<HousePublicTableEntity>>(getView(),getCompositeDisposable(),true) {
                    @Override
                    public void onNext(List<HousePublicTableEntity> housePublicTableEntityList) {
                        getView().setList(housePublicTableEntityList);
                    }
                });
    }

    @Override
    protected HousePublicTableModel createModel() {
        return new HousePublicTableMobleImpl();
    }
}
