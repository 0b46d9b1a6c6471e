/*
 * Loads one record's details and submits feedback through a BusinessApiModelImpl, passing each
 * result back to the view. Each request takes an observable from the model, composes it with
 * tranMain(), and subscribes a WindowObserver built with the view, the presenter's composite
 * disposable and true. Each onNext hands the result to the matching view method, while errors go
 * to WindowObserver's own onError.
 */
package com.valrorio.app.component.window.contract.impl;

import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.window.contract.RecordDetailsContract;
import com.valrorio.app.component.window.entity.BusinessDetails;
import com.valrorio.app.component.window.entity.Comment;
import com.valrorio.app.component.window.http.WindowObserver;
import com.valrorio.app.component.window.model.impl.BusinessApiModelImpl;

import org.jetbrains.annotations.NotNull;

public class RecordDetailsPresenter
        extends AbsPresenter<RecordDetailsContract.View, BusinessApiModelImpl>
        implements RecordDetailsContract.Presenter {
    public RecordDetailsPresenter(RecordDetailsContract.View view) {
        super(view);
    }

    /**
     * Builds the BusinessApiModelImpl whose requests both methods below start from.
     */
    @Override
    protected BusinessApiModelImpl createModel() {
        return new BusinessApiModelImpl();
    }

    /**
     * The id is passed to the model unchanged, and a successful result is handed whole to
     * bindRecordDetails.
     */
    @Override
    public void getRecordDetails(int id) {

        getModel().getRecordDetails(id)
                .compose(tranMain())
                .subscribe(new WindowObserver<BusinessDetails>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(BusinessDetails result) {
                        getView().bindRecordDetails(result);
                    }

                    // Overridden only to call through, so error handling stays with
                    // WindowObserver.
                    @Override
                    public void onError(@NotNull Throwable e) {
                        super.onError(e);
                    }

                });
    }

    @Override
    public void postFeedback(Comment comment) {

        getModel().postFeedback(comment)
                .compose(tranMain())
                .subscribe(new WindowObserver<String>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(String s) {
                        // The returned string is not read; only the fact of success reaches the
                        // view.
                        getView().bindFeedback();
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
