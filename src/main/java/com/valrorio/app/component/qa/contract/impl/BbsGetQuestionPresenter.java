/*
 * Loads forum questions for a user who is not logged in through BbsQaApiModelImpl, switching
 * results to the main thread with tranMain. Refresh and load-more send the same model request. The
 * only differences are that refresh calls resetQuestions first and hands its result to
 * refreshQuestionView, while load-more skips the reset and hands its result to
 * loadMoreQuestionView. Errors from both go to bindError as the localized message.
 */
package com.valrorio.app.component.qa.contract.impl;

import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;
import com.valrorio.app.component.qa.contract.BbsGetQuestionContract;
import com.valrorio.app.component.qa.entity.BbsQuestion;
import com.valrorio.app.component.qa.model.impl.BbsQaApiModelImpl;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class BbsGetQuestionPresenter extends AbsPresenter<BbsGetQuestionContract.View, BbsQaApiModelImpl> implements BbsGetQuestionContract.Presenter{

    public BbsGetQuestionPresenter(BbsGetQuestionContract.View view) {
        super(view);
    }

    @Override
    protected BbsQaApiModelImpl createModel() {
        return new BbsQaApiModelImpl();
    }

    @Override
    public void getQuestionsNotLogin() {
        // The reset runs before the request observable is built, so the request starts from the
        // cleared model state.
        getModel().resetQuestions();
        getModel()
                .getQuestionsNotLogin()
                .compose(tranMain())
                .subscribe(new HttpObserver<List<BbsQuestion>>(getView(),getCompositeDisposable(),true) {
                    @Override
                    public void onNext(List<BbsQuestion> bbsQuestions) {
                        getView().refreshQuestionView(bbsQuestions);
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        getView().bindError(e.getLocalizedMessage());
                    }
                });
    }

    @Override
    public void loadMoreQuestion() {
        // Without a reset, the request uses whatever state the model kept from earlier calls;
        // calling this before any refresh relies on the model's initial state.
        getModel()
                .getQuestionsNotLogin()
                .compose(tranMain())
                .subscribe(new HttpObserver<List<BbsQuestion>>(getView(),getCompositeDisposable(),true) {
                    @Override
                    public void onNext(List<BbsQuestion> bbsQuestions) {
                        getView().loadMoreQuestionView(bbsQuestions);
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        getView().bindError(e.getLocalizedMessage());
                    }
                });
    }
}
