/*
 * Presenter for the housing guide screen: load asks the model for its education entries and passes
 * the list to setLoad on the view. createModel binds the presenter to HouseGuideModelImplTest as
 * its HouseGuideModel.
 */
package com.valrorio.app.component.house.contract.impl;

import com.valrorio.app.component.house.contract.HouseGuideContract;
import com.valrorio.app.component.house.entity.HosueGuideEntity;
import com.valrorio.app.component.house.model.HouseGuideModel;
import com.valrorio.app.component.house.model.impl.HouseGuideModelImplTest;
import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;

import java.util.List;

public class HouseGuidePresenterImpl extends AbsPresenter<HouseGuideContract.View, HouseGuideModel> implements HouseGuideContract.Presenter
{
    public HouseGuidePresenterImpl(HouseGuideContract.View view)
    {
        super(view);
    }

    @Override
    protected HouseGuideModel createModel()
    {
        return new HouseGuideModelImplTest();
    }

    @Override
    public void load()
    {
        getModel().getEducation()
                .compose(tranMain())
                .subscribe(new HttpObserver(getView(), getCompositeDisposable(), true){
                    @Override
                    public void onNext(Object list)
                    {
                        // The unchecked cast assumes the model emits a List of HosueGuideEntity;
                        // any other type throws ClassCastException in onNext.
                        getView().setLoad((List<HosueGuideEntity>) list);
                    }
                });
    }
}
