/*
 * Fetches a rent list by a house id and a rent type, both Strings, and the View receives all
 * UserApplyRentListEntity rows in one call.
 */
package com.valrorio.app.component.user.contract;

import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;
import com.valrorio.app.component.user.entity.UserApplyRentListEntity;

import java.util.List;

public interface UserApplyRentContract {
    interface View extends BaseView<Presenter>{
        void setRentList(List<UserApplyRentListEntity> userApplyRentListEntities);
    }

    interface Presenter extends BasePresenter {
        void getRentList(String houseId,String rentType);

    }
}
