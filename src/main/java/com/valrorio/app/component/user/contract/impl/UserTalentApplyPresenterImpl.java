/*
 * Shows a paged list of talent applications. loadApply requests one page from the model and hands
 * it to the view, and talentPreviewAppley fetches a preview for one application and passes it to
 * the view unchanged. Both requests subscribe through HttpObserver with the view and the shared
 * composite disposable, and the model instance comes from createModel.
 */
package com.valrorio.app.component.user.contract.impl;

import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;
import com.valrorio.app.component.user.contract.UserTalentApplyContract;
import com.valrorio.app.component.user.entity.TalentApplyEntity;
import com.valrorio.app.component.user.model.UserTalentApplyModel;
import com.valrorio.app.component.user.model.impl.UserTalentApplyModelImpl;
import com.valrorio.app.http.res.MobileMatterResTalentIdentificationPreviewDto;

import java.util.List;

public class UserTalentApplyPresenterImpl extends AbsPresenter<UserTalentApplyContract.View, UserTalentApplyModel> implements UserTalentApplyContract.Presenter {

    public UserTalentApplyPresenterImpl(UserTalentApplyContract.View view) {
        super(view);
    }


    @Override
    protected UserTalentApplyModel createModel() {
        return new UserTalentApplyModelImpl();
    }

    @Override
    public void loadApply(int start, int size, Boolean isSrl) {
        // Only start and size go to the model. isSrl is captured by the observer and passed back
        // with the list unchanged; because it is a boxed Boolean it may be null.
        getModel().loadApply(start, size).compose(tranMain())
                .subscribe(new HttpObserver<List<TalentApplyEntity>>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(List<TalentApplyEntity> value) {
                        getView().setApplyList(value, isSrl);
                    }
                });
    }

    @Override
    public void talentPreviewAppley(String id) {
        getModel().talentPreviewAppley(id).compose(tranMain())
                .subscribe(new HttpObserver<MobileMatterResTalentIdentificationPreviewDto>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(MobileMatterResTalentIdentificationPreviewDto value) {
                        getView().setTalentPreviewAppley(value);
                    }
                });
    }
}
