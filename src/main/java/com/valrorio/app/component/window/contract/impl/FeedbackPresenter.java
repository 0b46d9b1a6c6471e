/*
 * Presenter for FeedbackContract.View, built on AbsPresenter with BusinessApiModelImpl as its
 * model: the constructor hands the view to the base class, and createModel returns a fresh
 * BusinessApiModelImpl each time it is called.
 */
package com.valrorio.app.component.window.contract.impl;

import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.window.contract.FeedbackContract;
import com.valrorio.app.component.window.model.impl.BusinessApiModelImpl;

public class FeedbackPresenter extends AbsPresenter<FeedbackContract.View, BusinessApiModelImpl>
        implements FeedbackContract.Presenter{

    public FeedbackPresenter(FeedbackContract.View view) {
        super(view);
    }

    @Override
    protected BusinessApiModelImpl createModel() {
        return new BusinessApiModelImpl();
    }

    @Override
    public void getFeedbackList() {

    }

    @Override
    public void getFeedbackDetails() {

    }
}
