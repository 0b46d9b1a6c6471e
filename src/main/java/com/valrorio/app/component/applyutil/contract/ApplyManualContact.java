package com.valrorio.app.component.applyutil.contract;

import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;
import com.valrorio.app.http.res.CommonConfigResDictListDto;

/**
 * Apply manual: the manual dictionary of an apply type, handed back with the preview it was asked
 * for.
 */
public interface ApplyManualContact {
    interface View extends BaseView<Presenter> {
        void setApplyManual(CommonConfigResDictListDto info, Object preview);
    }

    interface Presenter extends BasePresenter {
        void getApplyManual(String applyType, String isSkip, Object preview);
    }
}
