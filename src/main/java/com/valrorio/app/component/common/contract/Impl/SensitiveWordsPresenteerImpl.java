/*
 * Looks up sensitive words for one keyword and hands the result to the screen. sensitiveWord asks
 * the model from createModel for the keyword and moves delivery to the main thread through
 * tranMain. It then subscribes an HttpObserver built with the view and the presenter's
 * disposables, and each emitted SensitiveWordEntity goes straight to the view's setsensitiveWord.
 */
package com.valrorio.app.component.common.contract.Impl;

import com.valrorio.app.component.common.contract.SensitiveWordsContract;
import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;
import com.valrorio.app.http.entity.SensitiveWordEntity;
import com.valrorio.app.model.SensitiveWordsModel;
import com.valrorio.app.model.impl.SensitiveWordsModelImpl;

public class SensitiveWordsPresenteerImpl extends AbsPresenter<SensitiveWordsContract.View, SensitiveWordsModel> implements SensitiveWordsContract.Presenter {

    public SensitiveWordsPresenteerImpl(SensitiveWordsContract.View view) {
        super(view);
    }

    @Override
    protected SensitiveWordsModel createModel() {

        return new SensitiveWordsModelImpl();
    }

    @Override
    public void sensitiveWord(String keyword) {
        getModel().getSensitiveWord(keyword)
                .compose(SensitiveWordsPresenteerImpl.this.tranMain())
                .subscribe(new HttpObserver<SensitiveWordEntity>(getView(), getCompositeDisposable(), true) {

                    // Only the success path is overridden here, so errors are handled by the
                    // observer's inherited onError.
                    @Override
                    public void onNext(SensitiveWordEntity result) {
                        SensitiveWordsPresenteerImpl.this.getView().setsensitiveWord(result);
                    }
                });

    }
}
