/*
 * Binds the View to this Presenter through BaseView<Presenter>. loadPublicTableDetailsList takes
 * one string and returns nothing, so the detail DTO list can only arrive through
 * setPublicTableDetails.
 */
package com.valrorio.app.component.house.contract;

import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;
import com.valrorio.app.http.res.MobileHousePublicityResDetailDto;

import java.util.List;

public interface HousePublicTableDetailsContract {
    interface View extends BaseView<Presenter> {
        void setPublicTableDetails(List<MobileHousePublicityResDetailDto> mobileHousePublicityResDetailDtoList);

    }

    interface Presenter extends BasePresenter {
        void loadPublicTableDetailsList(String publicity);

    }
}
