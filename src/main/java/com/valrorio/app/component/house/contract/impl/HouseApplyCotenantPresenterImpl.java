/*
 * Presenter for managing co-tenants on a house application. It submits a co-tenant entry, looks up
 * a member by certificate code and deletes a joint entry. Each request passes through the tranMain
 * transformer into an HttpObserver bound to the view and the composite disposable. The lookup and
 * the delete override handleOtherException, so that a NullPointerException becomes a specific
 * message on the view. Its HouseApplyModel is imported from the model package, not from model.impl
 * as in the other apply presenters.
 */
package com.valrorio.app.component.house.contract.impl;

import com.valrorio.app.component.house.contract.HouseApplyCotenantContract;
import com.valrorio.app.component.house.entity.HouseApplyJointMemberEditEntity;
import com.valrorio.app.component.house.model.HouseApplyModel;
import com.valrorio.app.component.house.model.impl.HouseApplyModelImpl;
import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;
import com.valrorio.app.http.res.MobileMemberResFindMemberDto;

import org.jetbrains.annotations.NotNull;

public class HouseApplyCotenantPresenterImpl extends AbsPresenter<HouseApplyCotenantContract.View, HouseApplyModel> implements HouseApplyCotenantContract.Presenter {


    public HouseApplyCotenantPresenterImpl(HouseApplyCotenantContract.View view) {
        super(view);
    }

    @Override
    protected HouseApplyModel createModel() {

        // Supplies a HouseApplyModelImpl, so this presenter uses the same model as the other apply
        // presenters only in name.
        return new HouseApplyModelImpl();
    }

    @Override
    public void contenantLoad(HouseApplyJointMemberEditEntity entity) {
        // The entity is sent whole to applyCotenant, and the returned string is passed to
        // setContenantLoad as an id.
        this.getModel().applyCotenant(entity)
                .compose(tranMain())
                .subscribe(new HttpObserver<String>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(String addressId) {
                        HouseApplyCotenantPresenterImpl.this.getView().setContenantLoad(addressId);
                    }
                });
    }

    @Override
    public void loadQueryJoinInfo(String certCode) {
        // Looks up the member by certCode; a found member is passed whole to setJoinInfo.
        this.getModel().queryJoinInfo(certCode)
                .compose(tranMain())
                .subscribe(new HttpObserver<MobileMemberResFindMemberDto>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(MobileMemberResFindMemberDto dto) {
                        HouseApplyCotenantPresenterImpl.this.getView().setJoinInfo(dto);
                    }

                    @Override
                    public void handleOtherException(@NotNull Throwable e) {
                        // A NullPointerException here is read as an account that isn't registered,
                        // and the view shows a fixed message asking the user to tell the co-tenant
                        // to register in the app with that account. Any other exception goes to
                        // the default HttpObserver handling.
                        if (e instanceof NullPointerException)
                            HouseApplyCotenantPresenterImpl.this.getView().Error("此账号未注册，请告知合租人使用此账号在app注册！");
                        else
                            super.handleOtherException(e);

                    }
                });
    }

    @Override
    public void deteleJoint(String jointId) {
        // The jointId is passed to the model's deteleJoin, and a successful reply only triggers
        // deteleSuccess; the returned string is not used.
        this.getModel().deteleJoin(jointId)
                .compose(tranMain())
                .subscribe(new HttpObserver<String>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(String string) {
                        HouseApplyCotenantPresenterImpl.this.getView().deteleSuccess();
                    }

                    @Override
                    public void handleOtherException(@NotNull Throwable e) {
                        // On a NullPointerException, the view's nullPointerException is called
                        // with a message that the JointId must not be empty.
                        if (e instanceof NullPointerException)
                            HouseApplyCotenantPresenterImpl.this.getView().nullPointerException("JointId不能为空");
                    }
                });
    }
}
