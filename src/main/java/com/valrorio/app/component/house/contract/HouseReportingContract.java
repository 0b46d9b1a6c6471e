/*
 * Binds the View to this Presenter through BaseView<Presenter>. getReporting takes a matter id
 * together with a list of subsidy DTOs that the caller already holds, and the View receives
 * HouseReportingEntity items through setReporting. The entries go in as one type and come back out
 * as another.
 */
package com.valrorio.app.component.house.contract;

import com.valrorio.app.component.house.entity.HouseReportingEntity;
import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;
import com.valrorio.app.http.res.MatterResReportingSubsidyListDto;

import java.util.List;

public interface HouseReportingContract  {
    interface View extends BaseView<Presenter>{
        void setReporting(List<HouseReportingEntity> item);
    }
    interface Presenter extends BasePresenter{
        void getReporting(String matterId,List<MatterResReportingSubsidyListDto> item);
    }
}
