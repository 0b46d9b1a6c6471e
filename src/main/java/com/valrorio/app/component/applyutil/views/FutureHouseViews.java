/*
 * Connects an activity to a FutureHouseContact presenter. getFutureHouseList asks for a list, the
 * presenter delivers it through setFutureHouseList, and the list goes to the FutureCallback given
 * at construction. onDestroy clears the callback, then detaches the presenter.
 */
package com.valrorio.app.component.applyutil.views;

import com.valrorio.app.component.applyutil.ActivityDelegate;
import com.valrorio.app.component.applyutil.contract.FutureHouseContact;
import com.valrorio.app.component.applyutil.contract.impl.FutureHousePresenter;
import com.valrorio.app.http.res.MobileHouseFutureHouseResListDto;
import com.valrorio.app.module.framework.BaseActivity;

import java.util.List;

public class FutureHouseViews extends ActivityDelegate implements FutureHouseContact.View {
    private FutureCallback callback;
    private FutureHouseContact.Presenter presenter = new FutureHousePresenter(this);

    public FutureHouseViews(BaseActivity mContext, FutureCallback callback) {
        super(mContext);
        this.callback = callback;
    }

    public void getFutureHouseList() {
        // Every call sends the same fixed arguments, so callers cannot choose what is requested.
        presenter.futureHouseList(20, 0, "yes");
    }

    @Override
    public void setFutureHouseList(List<MobileHouseFutureHouseResListDto> list) {
        // This is null once onDestroy has run, so lists that arrive afterwards are dropped.
        if (callback != null) {
            callback.setFutureHouseList(list);
        }
    }

    public interface FutureCallback {
        void setFutureHouseList(List<MobileHouseFutureHouseResListDto> list);
    }

    @Override
    public void setPresenter(FutureHouseContact.Presenter presenter) {

    }

    @Override
    public void onDestroy() {
        // The callback is cleared before detaching, so a list delivered during detach is also
        // ignored by the null check above.
        callback = null;
        presenter.detach();
        super.onDestroy();
    }
}
