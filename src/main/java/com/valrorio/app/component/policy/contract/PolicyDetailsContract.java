/*
 * Declares the policy detail view and presenter, whose getPolicyContent and setPolicyContent are
 * each overloaded: one form carries a list of Title objects, the other a Policy header.
 */
package com.valrorio.app.component.policy.contract;

import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;
import com.valrorio.app.component.policy.entity.Policy;
import com.valrorio.app.component.policy.entity.Title;

import java.util.List;

public interface PolicyDetailsContract {

    interface View extends BaseView<Presenter> {
        void setPolicyContent(List<Title> list);

        void setPolicyContent(Policy policy);
    }

    interface Presenter extends BasePresenter {
        void getPolicyContent(int cid, int pid);

        /**
         * On the did path the implementation calls both view setters from one response, first the
         * title list and then the Policy.
         */
        void getPolicyContent(int did);
    }

}
