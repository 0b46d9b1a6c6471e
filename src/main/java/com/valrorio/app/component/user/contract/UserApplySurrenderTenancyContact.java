/*
 * Surrenders a tenancy from a house id, a list of attachment Strings, an instruction text and a
 * further attachment String. Success comes back with no data.
 */
package com.valrorio.app.component.user.contract;

import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;

import java.util.List;

public interface UserApplySurrenderTenancyContact {
    interface View extends BaseView<Presenter>{
        void surrenderTenancySuccess();
    }

    interface Presenter extends BasePresenter {
        void surrenderTenancy(String houseId,List<String> attachFile,String instruction,String attachFileNes);

    }
}
