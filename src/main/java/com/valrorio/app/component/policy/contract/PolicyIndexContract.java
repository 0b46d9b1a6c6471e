/*
 * Declares the policy index contract: getPolicyTypeList reports success through setPolicyTypeList
 * with three index-aligned lists (ids, names, codes) and failure through setError.
 */
package com.valrorio.app.component.policy.contract;

import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;

import java.util.List;

public class PolicyIndexContract {


    public interface View extends BaseView<Presenter> {
        void setPolicyTypeList(List<String> list, List<String> list2, List<String> list3);

        void setError();

    }

    public interface Presenter extends BasePresenter {
        void getPolicyTypeList(int start, int size);

    }

}
