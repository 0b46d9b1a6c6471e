/*
 * Declares the welfare list screen: getWelfareList takes a cid, and the view receives WelfareCag
 * items through setWelfareList.
 */
package com.valrorio.app.component.policy.contract;

import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;
import com.valrorio.app.component.policy.entity.WelfareCag;

import java.util.List;

public interface PolicyWelfareListContract {

    interface View extends BaseView<Presenter> {
        void setWelfareList(List<WelfareCag> list);
    }

    interface Presenter extends BasePresenter {
        void getWelfareList(int cid);
    }

}
