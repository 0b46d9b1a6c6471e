/*
 * Loads question tags and submits new forum questions through BbsQaApiModelImpl, switching results
 * to the main thread with tranMain. Each call subscribes an HttpObserver tied to the view and the
 * presenter's composite disposable. Tag-loading failures and posting failures go to separate view
 * methods, so a failed tag load does not look like a failed post.
 */
package com.valrorio.app.component.qa.contract.impl;

import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;
import com.valrorio.app.component.qa.contract.BbsPostQuestionContract;
import com.valrorio.app.component.qa.entity.QuestionTag;
import com.valrorio.app.component.qa.model.impl.BbsQaApiModelImpl;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class BbsPostQuestionPresenter extends AbsPresenter<BbsPostQuestionContract.View, BbsQaApiModelImpl> implements BbsPostQuestionContract.Presenter {

    public BbsPostQuestionPresenter(BbsPostQuestionContract.View view) {
        super(view);
    }

    @Override
    protected BbsQaApiModelImpl createModel() {
        return new BbsQaApiModelImpl();
    }

    @Override
    public void getQuestionTags() {
        getModel()
                .getQuestionTags()
                .compose(tranMain())
                .subscribe(new HttpObserver<List<QuestionTag>>(getView(),getCompositeDisposable(),true) {
                    @Override
                    public void onNext(List<QuestionTag> questionTags) {
                        // The tag list is forwarded as the model produced it, with no filtering or
                        // sorting here.
                        getView().bindTagsView(questionTags);
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        // Routed to getTagsError rather than postError, so the view can handle a
                        // tag failure while the form is still open.
                        getView().getTagsError(e.getLocalizedMessage());
                    }
                });
    }

    @Override
    public void postQuestion(String title, String content, List<Integer> tagsId, String phone, String weixin) {
        // All fields, including the tag ids and both contact values, go to the model unchanged;
        // this presenter does no validation.
        getModel()
                .postQuestion(title, content, tagsId, phone, weixin)
                .compose(tranMain())
                .subscribe(new HttpObserver<String>(getView(),getCompositeDisposable(),true) {
                    @Override
                    public void onNext(String s) {
                        // The response string is discarded; postOk only signals that the request
                        // succeeded.
                        getView().postOk();
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        getView().postError(e.getLocalizedMessage());
                    }
                });

    }
}
