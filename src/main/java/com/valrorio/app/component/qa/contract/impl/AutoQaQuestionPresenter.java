/*
 * Drives the automatic Q&A view through AutoQaApiModelImpl. Each method starts one request, moves
 * its result to the main thread with tranMain, and forwards either the data or the error's
 * localized message to the view. Every HttpObserver is given the view and the presenter's
 * composite disposable, so the requests share the presenter's lifecycle handling. All three
 * requests report failures through the same bindError, so the view cannot tell which one failed.
 */
package com.valrorio.app.component.qa.contract.impl;

import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;
import com.valrorio.app.component.qa.contract.AutoQaQuestionContract;
import com.valrorio.app.component.qa.entity.AutoQuestion;
import com.valrorio.app.component.qa.model.impl.AutoQaApiModelImpl;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class AutoQaQuestionPresenter extends AbsPresenter<AutoQaQuestionContract.View, AutoQaApiModelImpl> implements AutoQaQuestionContract.Presenter{

    public AutoQaQuestionPresenter(AutoQaQuestionContract.View view) {
        super(view);
    }

    @Override
    public void getSimilarQuestion(String question) {
        getModel()
                .postAutoQuestion(question)
                .compose(tranMain())
                .subscribe(new HttpObserver<List<AutoQuestion>>(getView(),getCompositeDisposable(),true) {
                    @Override
                    public void onNext(List<AutoQuestion> questions) {
                        // Numbers the questions from 1 in the order the server returned them,
                        // restarting on every call: three results get sn 1, 2 and 3 before the
                        // view sees them.
                        int numSn = 0;
                        for(AutoQuestion q : questions){
                            q.setSn(++numSn);
                        }
                        getView().bindQuestionView(questions);
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        getView().bindError(e.getLocalizedMessage());
                    }
                });
    }

    @Override
    public void postAutoUserClicked(AutoQuestion question) {
        getModel()
                .postAutoUserClicked(question)
                .compose(tranMain())
                .subscribe(new HttpObserver<String>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(String s) {
                        // The response string is ignored; the view only learns that the click was
                        // recorded.
                        getView().bindClickedOk();
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        getView().bindError(e.getLocalizedMessage());
                    }
                });
    }

    @Override
    public void postAutoUserLiked(AutoQuestion question, int liked) {
        // The liked value is passed to the model unchanged, with no range check here.
        getModel()
                .postAutoUserLiked(question, liked)
                .compose(tranMain())
                .subscribe(new HttpObserver<String>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(String s) {
                        getView().bindLikedOk();
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        getView().bindError(e.getLocalizedMessage());
                    }
                });
    }

    /**
     * Called by AbsPresenter to supply the model that getModel returns.
     */
    @Override
    protected AutoQaApiModelImpl createModel() {
        return new AutoQaApiModelImpl();
    }
}
