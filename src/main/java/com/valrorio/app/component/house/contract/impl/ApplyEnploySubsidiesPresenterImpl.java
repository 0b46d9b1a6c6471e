/*
 * Presenter for the employment subsidy application screen. It asks the model for matter info, for
 * the "going" conditions of a unit and for the full dictionary. Each result passes through the
 * tranMain transformer into an HttpObserver tied to the view and the composite disposable, then on
 * to one view setter. The conditions list is stripped of entries with an empty value. The full
 * dictionary is also saved to storage as JSON after the view gets it.
 */
package com.valrorio.app.component.house.contract.impl;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.valrorio.app.component.common.utils.StorageHelper;
import com.valrorio.app.component.house.contract.ApplyEnploySubsidiesContract;
import com.valrorio.app.component.house.entity.DictEntits;
import com.valrorio.app.component.house.model.impl.HouseApplyModel;
import com.valrorio.app.component.house.model.impl.HouseApplyThreeModelImpl;
import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;
import com.valrorio.app.http.res.MatterConfigResDictListDto;

import java.util.ArrayList;
import java.util.List;

/**
 * Generic parameters bind the view to ApplyEnploySubsidiesContract.View and the model to
 * HouseApplyModel, so no casts are needed below.
 */
public class ApplyEnploySubsidiesPresenterImpl extends AbsPresenter<ApplyEnploySubsidiesContract.View, HouseApplyModel> implements ApplyEnploySubsidiesContract.Presenter {


    public ApplyEnploySubsidiesPresenterImpl(ApplyEnploySubsidiesContract.View view) {
        super(view);
    }

    @Override
    protected HouseApplyModel createModel() {
        // The model behind getModel() is a HouseApplyThreeModelImpl, the same model class that the
        // allowance and talent presenters create.
        return new HouseApplyThreeModelImpl();
    }

    @Override
    public void getMatter(String shouldEnumCode) {
        // The shouldEnumCode parameter is passed to the model's getMatter, where the allowance and
        // talent presenters pass a unitId in that same slot.
        this.getModel().getMatter(shouldEnumCode)
                .compose(tranMain())
                .subscribe(new HttpObserver<List<MatterConfigResDictListDto>>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(List<MatterConfigResDictListDto> matterConfigResDictListDtos) {
                        ApplyEnploySubsidiesPresenterImpl.this.getView().setMatterInfo(matterConfigResDictListDtos);
                    }
                });

    }

    @Override
    public void getDictListGoing(String unitId) {
        // The conditions are looked up by unitId alone, with no type argument.
        this.getModel().getGoingConditions(unitId)
                .compose(tranMain())
                .subscribe(new HttpObserver<List<DictEntits>>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(List<DictEntits> dictEntities) {
                        // The kept entries go into a fresh list, and the response list is not
                        // modified.
                        List<DictEntits> withValue=new ArrayList<>();
                        for (int i = 0; i <dictEntities.size() ; i++) {
                            // An entry is kept only if its value is neither null nor "". For
                            // example, values "X", null and "Y" give a two-item list.
                            if(!TextUtils.isEmpty(dictEntities.get(i).getValue())){
                                withValue.add(dictEntities.get(i));
                            }

                        }
                        // The view gets the filtered list even when it is empty.
                        ApplyEnploySubsidiesPresenterImpl.this.getView().setDictGoingList(withValue);

                    }
                });
    }

    @Override
    public void getDictList() {
        // Loads the whole dictionary without parameters.
        this.getModel().getConfig()
                .compose(tranMain())
                .subscribe(new HttpObserver<List<DictEntits>>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(List<DictEntits> dictEntities) {
                        ApplyEnploySubsidiesPresenterImpl.this.getView().setDictList(dictEntities);
                        // The list is saved as a fastjson string after setDictList, so the view is
                        // updated whether or not the save succeeds.
                        StorageHelper.Companion.saveDictEntity(JSON.toJSONString(dictEntities));//存下

                    }
                });
    }
}
