/*
 * Declares the policy title list screen: getPolicyList takes a cid, and the view gets the
 * resulting Policy objects through setPolicyList.
 */
package com.valrorio.app.component.policy.contract;

import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;
import com.valrorio.app.component.policy.entity.Policy;

import java.util.List;

public interface PolicyTitleListContract {

    interface View extends BaseView<Presenter> {
        void setPolicyList(List<Policy> list);
    }

    interface Presenter extends BasePresenter {
        void getPolicyList(int cid);
    }

}
