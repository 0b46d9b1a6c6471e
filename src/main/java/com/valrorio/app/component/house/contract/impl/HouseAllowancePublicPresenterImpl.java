/*
 * Presenter for the public allowance table. loadTable sends the page, the page size, a name filter
 * and a site code to the model's getPublicTable. The result passes through the tranMain
 * transformer into an HttpObserver tied to the view and the composite disposable, and then to the
 * view's setList. The model is a HousePublicTableMobleImpl created in createModel.
 */
package com.valrorio.app.component.house.contract.impl;

import com.valrorio.app.component.house.contract.HouseAllowancePublicContract;
import com.valrorio.app.component.house.entity.HousePublicTableEntity;
import com.valrorio.app.component.house.model.HousePublicTableModel;
import com.valrorio.app.component.house.model.impl.HousePublicTableMobleImpl;
import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;

import java.util.List;

public class HouseAllowancePublicPresenterImpl extends AbsPresenter<HouseAllowancePublicContract.View, HousePublicTableModel> implements  HouseAllowancePublicContract.Presenter {
    public HouseAllowancePublicPresenterImpl(HouseAllowancePublicContract.View  view) {
        super(view);
    }

    @Override
    public void loadTable(int page, int limit, String name,String  siteCode) {
        // Unlike HouseTalentPublicContract.loadTable, this request also carries a siteCode.
        this.getModel().getPublicTable(page,limit,name,siteCode)
                .compose(tranMain())
                .subscribe(new HttpObserver<List<HousePublicTableEntity>>(this.getView(),this.getCompositeDisposable(),true) {
                    @Override
                    public void onNext(List<HousePublicTableEntity> housePublicTableEntities) {
                        // The list goes to setList as received, with no filtering or paging merge.
                        HouseAllowancePublicPresenterImpl.this.getView().setList(housePublicTableEntities);
                    }
                });
    }


    @Override
    protected HousePublicTableModel createModel() {
        // Supplies the model behind getModel(), seen through the HousePublicTableModel interface.
        return new HousePublicTableMobleImpl();
    }
}
