/*
 * Presenter for the talent application screen. It loads the matter info for a unit and the full
 * dictionary list from a HouseApplyThreeModelImpl model. Each request goes through the tranMain
 * transformer into an HttpObserver bound to the view and the composite disposable, and onNext
 * passes the result to the view. Unlike the allowance and subsidy presenters, it has no conditions
 * request that filters empty values.
 */
package com.valrorio.app.component.house.contract.impl;

import com.alibaba.fastjson.JSON;
import com.valrorio.app.component.common.utils.StorageHelper;
import com.valrorio.app.component.house.contract.ApplyEnployTalentContract;
import com.valrorio.app.component.house.entity.DictEntits;
import com.valrorio.app.component.house.model.impl.HouseApplyModel;
import com.valrorio.app.component.house.model.impl.HouseApplyThreeModelImpl;
import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;
import com.valrorio.app.http.res.MatterConfigResDictListDto;

import java.util.List;

public class ApplyEnployTalentPresenterImpl  extends AbsPresenter<ApplyEnployTalentContract.View, HouseApplyModel> implements   ApplyEnployTalentContract .Presenter{


    public  ApplyEnployTalentPresenterImpl(ApplyEnployTalentContract.View view){
        super(view);
    }


    @Override
    protected HouseApplyModel createModel() {
        return   new HouseApplyThreeModelImpl();
    }

    @Override
    public void getMatter(String unitId) {
        // The unitId is passed to the model unchanged, and the matter list is shown as received.
        this.getModel().getMatter(unitId)
                .compose(tranMain())
                .subscribe(new HttpObserver<List<MatterConfigResDictListDto>>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(List<MatterConfigResDictListDto> matterConfigResDictListDtos) {
                        ApplyEnployTalentPresenterImpl.this.getView().setMatterInfo(matterConfigResDictListDtos);
                    }
                });

    }
    @Override
    public void getDictList() {
        // Loads the full dictionary; getConfig takes no arguments.
        this.getModel().getConfig()
                .compose(tranMain())
                .subscribe(new HttpObserver<List<DictEntits>>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(List<DictEntits> dictEntities) {
                        ApplyEnployTalentPresenterImpl.this.getView().setDictList(dictEntities);
                        // After the view is set, the same list is stored as a JSON string under
                        // the dictionary entry of StorageHelper.
                        StorageHelper.Companion.saveDictEntity(JSON.toJSONString(dictEntities));//存下

                    }
                });
    }
}
