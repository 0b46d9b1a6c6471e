/*
 * Presenter for the housing-subsidy screen that fetches one dictionary entry and passes it to the
 * view. createModel supplies HouseApplyThreeModelImpl as the HouseApplyModel. getChildrenCount
 * forwards dictType and dictParam to getDict unchanged, applies tranMain, and in onNext casts the
 * reply before calling setChildrenCount.
 */
package com.valrorio.app.component.house.contract.impl;

import com.valrorio.app.component.house.contract.HouseApplySubsidiesContract;
import com.valrorio.app.component.house.model.impl.HouseApplyModel;
import com.valrorio.app.component.house.model.impl.HouseApplyThreeModelImpl;
import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;
import com.valrorio.app.http.res.MatterConfigResDictInfoDto;

public class HouseApplySubsidiesPresenterImpl extends AbsPresenter<HouseApplySubsidiesContract.View, HouseApplyModel>
        implements HouseApplySubsidiesContract.Presenter
{
    public HouseApplySubsidiesPresenterImpl(HouseApplySubsidiesContract.View view)
    {
        super(view);
    }

    @Override
    protected HouseApplyModel createModel()
    {
        return new HouseApplyThreeModelImpl();
    }

    @Override
    public void getChildrenCount(String dictType, String dictParam)
    {
        getModel().getDict(dictType, dictParam)
                .compose(tranMain())
                .subscribe(new HttpObserver(getView(), getCompositeDisposable(), true)
                {
                    @Override
                    public void onNext(Object value)
                    {
                        // The cast assumes getDict emits a MatterConfigResDictInfoDto; any other
                        // type throws ClassCastException inside onNext, and the view is not
                        // updated.
                        MatterConfigResDictInfoDto dto = (MatterConfigResDictInfoDto) value;
                        getView().setChildrenCount(dto);
                    }
                });

    }

}
