/*
 * Pairs a view that receives a SensitiveWordEntity with a presenter that starts the lookup for one
 * keyword string; the presenter calls setsensitiveWord once the lookup succeeds.
 */
package com.valrorio.app.component.common.contract;

import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;
import com.valrorio.app.http.entity.SensitiveWordEntity;

public interface SensitiveWordsContract {

    interface View extends BaseView<Presenter> {
        void setsensitiveWord(SensitiveWordEntity result);
    }
    interface Presenter extends BasePresenter{
        void sensitiveWord(String keyword);
    }
}
