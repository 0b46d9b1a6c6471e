/*
 * Declares the requirement list screen: getJwtRequirementList takes an integer clf, and the view
 * receives the matching Requirement objects through setJwtRequirementList.
 */
package com.valrorio.app.component.policy.contract;

import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;
import com.valrorio.app.component.policy.entity.Requirement;

import java.util.List;

public interface PolicyRequirementContract {

    interface View extends BaseView<Presenter> {
        void setJwtRequirementList(List<Requirement> list);
    }

    interface Presenter extends BasePresenter {
        void getJwtRequirementList(int clf);
    }

}
