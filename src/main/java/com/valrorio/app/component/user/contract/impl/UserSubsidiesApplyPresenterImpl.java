/*
 * Backs the subsidy application list. It forwards paging arguments to the model and passes results
 * straight to the view, and it also requests an application preview.
 */
package com.valrorio.app.component.user.contract.impl;

import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;
import com.valrorio.app.component.user.contract.UserSubsidiesApplyContract;
import com.valrorio.app.component.user.model.UserSubsidiesApplyModel;
import com.valrorio.app.component.user.model.impl.UserSubsidiesApplyModelImpl;
import com.valrorio.app.http.res.MobileMatterResRentalSubsidyListDto;
import com.valrorio.app.http.res.MobileMatterResRentalSubsidyPreviewDto;

import java.util.List;

public class UserSubsidiesApplyPresenterImpl extends AbsPresenter<UserSubsidiesApplyContract.View, UserSubsidiesApplyModel> implements UserSubsidiesApplyContract.Presenter {

    public UserSubsidiesApplyPresenterImpl(UserSubsidiesApplyContract.View view) {
        super(view);
    }

    @Override
    protected UserSubsidiesApplyModel createModel() {
        return new UserSubsidiesApplyModelImpl();
    }

    @Override
    public void getSubsidiesApplyList(int pageIndex, int pageSize) {
        // pageIndex and pageSize go to the model unchanged. Each page is handed to the view as
        // received, and whether pages are appended or replace earlier ones is left to the view.
        getModel().getApplyList(pageIndex, pageSize)
                .compose(tranMain())
                .subscribe(new HttpObserver<List<MobileMatterResRentalSubsidyListDto>>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(List<MobileMatterResRentalSubsidyListDto> result) {
                        getView().setSubsidiesApplyList(result);
                    }
                });
    }

    @Override
    public void subsidiesPreviewApply() {
        // Requests an application preview, and the returned DTO goes unchanged to the view's
        // reApply.
        getModel().apply()
                .compose(tranMain())
                .subscribe(new HttpObserver<MobileMatterResRentalSubsidyPreviewDto>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(MobileMatterResRentalSubsidyPreviewDto result) {
                        getView().reApply(result);
                    }
                });
    }
}
