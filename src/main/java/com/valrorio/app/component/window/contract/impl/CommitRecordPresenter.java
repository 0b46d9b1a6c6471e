/*
 * Submits a business record for CommitRecordContract.View and returns its id to the view.
 * postBusinessRecord sends the type and WindowInfoEntity through BusinessApiModelImpl, composes
 * tranMain(), and subscribes a WindowObserver bound to the view and the presenter's composite
 * disposable. The Integer the model emits is passed to bindBusinessRecord.
 */
package com.valrorio.app.component.window.contract.impl;

import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.window.contract.CommitRecordContract;
import com.valrorio.app.component.window.entity.WindowInfoEntity;
import com.valrorio.app.component.window.http.WindowObserver;
import com.valrorio.app.component.window.model.impl.BusinessApiModelImpl;

import org.jetbrains.annotations.NotNull;

/**
 * 提交办事记录
 */
public class CommitRecordPresenter extends AbsPresenter<CommitRecordContract.View, BusinessApiModelImpl>
        implements CommitRecordContract.Presenter {

    public CommitRecordPresenter(CommitRecordContract.View view) {
        super(view);
    }

    @Override
    protected BusinessApiModelImpl createModel() {
        return new BusinessApiModelImpl();
    }

    @Override
    public void postBusinessRecord(int type, WindowInfoEntity windowInfo) {
        getModel()
                .postBusinessRecord(type, windowInfo)
                .compose(tranMain())
                .subscribe(new WindowObserver<Integer>(getView(),getCompositeDisposable(), true) {
                    @Override
                    public void onNext(Integer recordId) {
                        // The Integer is unboxed for bindBusinessRecord(int), so a null record id
                        // would throw NullPointerException at this call.
                        getView().bindBusinessRecord(recordId);
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
