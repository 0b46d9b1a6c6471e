/*
 * Loads a matter dictionary by code, turns each entry into a selectable reporting entity, and
 * marks the entries the caller already chose before giving the list to the view. Data flows from
 * getMatter into onNext, which converts the DTOs, then through assembly, which sets the selection
 * flags, and finally to setReporting. createModel supplies HouseApplyThreeModelImpl, typed as
 * HouseApplyModel.
 */
package com.valrorio.app.component.house.contract.impl;

import com.valrorio.app.component.house.contract.HouseReportingContract;
import com.valrorio.app.component.house.entity.HouseReportingEntity;
import com.valrorio.app.component.house.model.impl.HouseApplyModel;
import com.valrorio.app.component.house.model.impl.HouseApplyThreeModelImpl;
import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;
import com.valrorio.app.http.res.MatterConfigResDictListDto;
import com.valrorio.app.http.res.MatterResReportingSubsidyListDto;

import java.util.ArrayList;
import java.util.List;

public class HouseReportingPresenterImpl extends AbsPresenter<HouseReportingContract.View, HouseApplyModel> implements HouseReportingContract.Presenter {

    public HouseReportingPresenterImpl(HouseReportingContract.View v) {
        super(v);
    }

    @Override
    public void getReporting(String code, final List<MatterResReportingSubsidyListDto> selectReportingList) {
        getModel()
                .getMatter(code)
                .compose(tranMain())
                .subscribe(new HttpObserver<List<MatterConfigResDictListDto>>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(List<MatterConfigResDictListDto> response) {
                        // Each DTO becomes one entity that starts unselected and copies its label
                        // and value, so the list keeps the server's order and size.
                        List<HouseReportingEntity> entityList = new ArrayList<>();
                        for (MatterConfigResDictListDto dto : response) {
                            HouseReportingEntity entity = new HouseReportingEntity();
                            entity.setSelect(false);
                            entity.setLabel(dto.getLabel());
                            entity.setValue(dto.getValue());
                            entityList.add(entity);
                        }
                        getView().setReporting(assembly(entityList, selectReportingList));
                    }
                });
    }

    /**
     * Marks an entity selected when its value equals the itemId of any entry in
     * selectReportingList. The entities are changed in place and the same list is returned. Flags
     * are only ever set to true, so a duplicate itemId has no further effect. Example: values A, B
     * and C with selected itemIds B and D leave only B selected; D matches nothing and is ignored.
     */
    private List<HouseReportingEntity> assembly(List<HouseReportingEntity> entityList, List<MatterResReportingSubsidyListDto> selectReportingList) {

        for (HouseReportingEntity entity : entityList) {
            for (MatterResReportingSubsidyListDto selectDto : selectReportingList) {
                if (entity.getValue().equals(selectDto.getItemId())) {
                    entity.setSelect(true);
                }
            }
        }
        return entityList;
    }

    @Override
    protected HouseApplyModel createModel() {
        return new HouseApplyThreeModelImpl();
    }
}
