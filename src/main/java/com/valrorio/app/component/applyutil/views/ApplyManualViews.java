/*
 * Connects an activity to an ApplyManualContact presenter. Callers ask for a manual through
 * getApplyManual, the presenter hands results back through setApplyManual, and those results go on
 * to the Callback given at construction. onDestroy detaches the presenter and clears the callback,
 * so results that come in afterwards are dropped.
 */
package com.valrorio.app.component.applyutil.views;

import com.valrorio.app.component.applyutil.ActivityDelegate;
import com.valrorio.app.component.applyutil.contract.ApplyManualContact;
import com.valrorio.app.component.applyutil.contract.impl.ApplyManualPresenter;
import com.valrorio.app.http.res.CommonConfigResDictListDto;
import com.valrorio.app.module.framework.BaseActivity;

public class ApplyManualViews extends ActivityDelegate implements ApplyManualContact.View {

    private Callback callback;
    private ApplyManualContact.Presenter presenter = new ApplyManualPresenter(this);

    public ApplyManualViews(BaseActivity mContext, Callback callback) {
        super(mContext);
        this.callback = callback;
    }

    /**
     * The extra object is passed to the presenter unchanged.
     */
    public void getApplyManual(String type, String fieldName, Object object) {
        presenter.getApplyManual(type, fieldName, object);
    }

    @Override
    public void setPresenter(ApplyManualContact.Presenter presenter) {

    }

    @Override
    public void setApplyManual(CommonConfigResDictListDto info, Object object) {
        // The callback is null after onDestroy, so a result that arrives late is ignored instead
        // of reaching a destroyed screen.
        if (callback != null) {
            callback.setApplyManual(info,object);
        }
    }

    public interface Callback {
        void setApplyManual(CommonConfigResDictListDto info, Object object);
    }

    @Override
    public void onDestroy() {
        // The presenter is detached before the callback is cleared and before the base class tears
        // down.
        presenter.detach();
        callback = null;
        super.onDestroy();
    }
}
