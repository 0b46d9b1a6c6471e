/*
 * Connects the allowance-apply view to UserAllowanceApplyModelImpl. Each presenter method starts
 * one model request, passes it through tranMain() from AbsPresenter, and subscribes an
 * HttpObserver built with the view and the presenter's composite disposable. The list request
 * forwards its page arguments and hands the emitted list to setAllowanceApplyList. The preview
 * request takes no arguments and hands its preview object to reApply.
 */
package com.valrorio.app.component.user.contract.impl;

import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;
import com.valrorio.app.component.user.contract.UserAllowanceApplyContract;
import com.valrorio.app.component.user.model.UserAllowanceApplyModel;
import com.valrorio.app.component.user.model.impl.UserAllowanceApplyModelImpl;
import com.valrorio.app.http.res.MobileMatterResLifeAllowanceListDto;
import com.valrorio.app.http.res.MobileMatterResLifeAllowancePreviewDto;

import java.util.List;

public class UserAllowanceApplyPresenterImpl extends AbsPresenter<UserAllowanceApplyContract.View , UserAllowanceApplyModel> implements UserAllowanceApplyContract.Presenter {



    public UserAllowanceApplyPresenterImpl(UserAllowanceApplyContract.View view) {
        super(view);
    }

    @Override
    protected UserAllowanceApplyModel createModel() {
        // Returns a new UserAllowanceApplyModelImpl on every call; getModel() below serves both
        // requests.
        return new UserAllowanceApplyModelImpl();
    }

    @Override
    public void getAllowanceApplyList(int page , int pageSize) {
        // page and pageSize go to the model unchanged, and no range check is made in this
        // presenter.
        getModel().getApplyList(page , pageSize)
                .compose(tranMain())
                .subscribe(new HttpObserver<List<MobileMatterResLifeAllowanceListDto>>(
                        getView(),
                        getCompositeDisposable() ,
                        true
                ) {
                    @Override
                    public void onNext(List<MobileMatterResLifeAllowanceListDto> list) {
                        // The emitted list goes to the view as is, including an empty one; this
                        // presenter does not merge it with earlier pages.
                        getView().setAllowanceApplyList(list);
                    }
                });
    }

    @Override
    public void allowancePreviewApply() {
        getModel().apply()
                .compose(tranMain())
                .subscribe(new HttpObserver<MobileMatterResLifeAllowancePreviewDto>(
                        getView(),
                        getCompositeDisposable(),
                        true
                ) {
                    @Override
                    public void onNext(MobileMatterResLifeAllowancePreviewDto mobileMatterResLifeAllowancePreviewDto) {
                        // The preview result is passed straight to reApply without inspection.
                        getView().reApply(mobileMatterResLifeAllowancePreviewDto);
                    }
                });
    }
}
