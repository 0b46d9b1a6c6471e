/*
 * Pairs the view and presenter for the policy classification screen: load feeds setLoad with
 * classification entries, and getConfiguration feeds setConfiguration with a single configuration
 * dictionary DTO.
 */
package com.valrorio.app.component.policy.contract;

import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;
import com.valrorio.app.component.policy.entity.ClassificationBasis;
import com.valrorio.app.http.res.CommonConfigResDictListDto;

import java.util.List;

public interface PolicyClassificationContract {

    interface View extends BaseView<Presenter> {
        void setLoad(List<ClassificationBasis> list);

        void setConfiguration(CommonConfigResDictListDto dto);
    }

    interface Presenter extends BasePresenter {
        void load();
        /**
         * In the implementation both strings go unchanged, and in this order, to the model's
         * getApplyManual.
         */
        void getConfiguration(String key, String code);
    }

}
