/*
 * Presenter for the employment allowance application screen. Each method asks the model for data,
 * applies the tranMain transformer, and subscribes an HttpObserver built with the view and the
 * presenter's composite disposable. Its onNext then hands the result to exactly one view setter.
 * getDictList also saves the dictionary list to storage as a JSON string, and getDictListDeclare
 * drops entries with an empty value before passing the list on.
 */
package com.valrorio.app.component.house.contract.impl;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.valrorio.app.component.common.utils.StorageHelper;
import com.valrorio.app.component.house.contract.ApplyEnployAllowanceContract;
import com.valrorio.app.component.house.entity.DictEntits;
import com.valrorio.app.component.house.model.impl.HouseApplyModel;
import com.valrorio.app.component.house.model.impl.HouseApplyThreeModelImpl;
import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;
import com.valrorio.app.http.res.MatterConfigResDictListDto;

import java.util.ArrayList;
import java.util.List;

/**
 * The view type and the model type are fixed by the generic parameters, so getView() and
 * getModel() return these types without casts.
 */
public class ApplyEnployAllowancePresenterImpl extends AbsPresenter<ApplyEnployAllowanceContract.View, HouseApplyModel>  implements ApplyEnployAllowanceContract.Presenter {

    public ApplyEnployAllowancePresenterImpl(ApplyEnployAllowanceContract.View view) {
        super(view);
    }

    @Override
    protected HouseApplyModel createModel() {
        // Supplies the model behind getModel(); every request in this class goes to this
        // HouseApplyThreeModelImpl, seen through the HouseApplyModel type.
        return   new HouseApplyThreeModelImpl();
    }

    @Override
    public void getMatter(String unitId) {
        // The unitId is forwarded unchanged, and the matter list goes straight to setMatterInfo
        // without filtering.
        this.getModel().getMatter(unitId)
                .compose(tranMain())
                .subscribe(new HttpObserver<List<MatterConfigResDictListDto>>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(List<MatterConfigResDictListDto> matterConfigResDictListDtos) {
                        ApplyEnployAllowancePresenterImpl.this.getView().setMatterInfo(matterConfigResDictListDtos);
                    }
                });

    }

    @Override
    public void getDictList() {

        // Takes no arguments: the model's getConfig supplies the full dictionary list.
        this.getModel().getConfig()
                .compose(tranMain())
                .subscribe(new HttpObserver<List<DictEntits>>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(List<DictEntits> dictEntities) {
                        ApplyEnployAllowancePresenterImpl.this.getView().setDictList(dictEntities);
                        // The view is updated first, and only then is the list serialised with
                        // fastjson and stored, so the screen gets the data even before the save
                        // runs.
                        StorageHelper.Companion.saveDictEntity(JSON.toJSONString(dictEntities));//存下

                    }
                });
    }

    @Override
    public void getDictListDeclare(String unitId,String type) {

        // Sends both the unitId and the type to getDeclareConditions, unlike getDictList, which
        // sends nothing.
        this.getModel().getDeclareConditions(unitId,type)
                .compose(tranMain())
                .subscribe(new HttpObserver<List<DictEntits>>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(List<DictEntits> dictEntities) {
                        // Collects the kept entries in a new list, so the response list itself is
                        // left as it came.
                        List<DictEntits> withValue = new ArrayList<>();
                        for (int i = 0; i < dictEntities.size(); i++) {
                            // TextUtils.isEmpty is true for both null and "", so entries with a
                            // missing value are dropped too. For example, values "A", "", null and
                            // "B" leave two entries, A and B.
                            if (!TextUtils.isEmpty(dictEntities.get(i).getValue())) {
                                withValue.add(dictEntities.get(i));
                            }

                        }
                        // A response in which every value is empty still reaches the view, as an
                        // empty list.
                        ApplyEnployAllowancePresenterImpl.this.getView().setDictListDeclare(withValue);
                    }
                });
    }

}
