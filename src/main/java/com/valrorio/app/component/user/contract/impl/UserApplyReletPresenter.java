/*
 * Ties the relet view to UserApplyModelImpl through AbsPresenter. The housing-apply and
 * rental-list presenters use the same model class, so any request made here goes through the same
 * model methods as theirs.
 */
package com.valrorio.app.component.user.contract.impl;

import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.user.contract.UserApplyReletContract;
import com.valrorio.app.component.user.model.UserApplyModel;
import com.valrorio.app.component.user.model.impl.UserApplyModelImpl;

public class UserApplyReletPresenter extends AbsPresenter<UserApplyReletContract.View , UserApplyModel> implements UserApplyReletContract.Presenter{
    public UserApplyReletPresenter(UserApplyReletContract.View view) {
        super(view);
    }

    @Override
    protected UserApplyModel createModel() {
        return new UserApplyModelImpl();
    }

    @Override
    public void loadRelet(String applyId) {

    }
}
