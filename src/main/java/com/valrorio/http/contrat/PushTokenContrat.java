/*
 * MVP contract for uploading the push token: the view adds no methods of its own, and the
 * presenter has a single trigger.
 */
package com.valrorio.http.contrat;

import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;

public interface PushTokenContrat {

    interface View extends BaseView<Presenter> {
    }

    interface Presenter extends BasePresenter {
        void pushToken();

    }
}
