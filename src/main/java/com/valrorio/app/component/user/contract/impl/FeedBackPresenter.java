/*
 * Submits a feedback entry: the text and the pictures attached in a picture-picking widget are put
 * into one request, sent through the model, and on a response the view is told that submission
 * finished. The view converts the widget into file paths, so the presenter never reads the widget
 * itself.
 */
package com.valrorio.app.component.user.contract.impl;

import com.valrorio.app.component.common.view.LineViewTakePictures2;
import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;
import com.valrorio.app.component.network.utils.RxSchedulerHelper;
import com.valrorio.app.component.user.contract.FeedBackContract;
import com.valrorio.app.component.user.model.FeedBackModel;
import com.valrorio.app.component.user.model.impl.FeedBackModelImpl;
import com.valrorio.app.http.req.MobileMemberReqMemberFeedBackAddDto;

/**
 * 意见反馈
 */
public class FeedBackPresenter extends AbsPresenter<FeedBackContract.View, FeedBackModel> implements FeedBackContract.Presenter{

    public FeedBackPresenter(FeedBackContract.View view) {
        super(view);
    }

    @Override
    protected FeedBackModel createModel() {
        return new FeedBackModelImpl();
    }

    //提交
    @Override
    public void getSubmit(String edt_Content, LineViewTakePictures2 line_CustomPictures) {
        MobileMemberReqMemberFeedBackAddDto mobileMemberReqMemberFeedBackAddDto = new MobileMemberReqMemberFeedBackAddDto();
        mobileMemberReqMemberFeedBackAddDto.setCentent(edt_Content);
        // The type is fixed, so every entry sent through this method is tagged "suggestion"
        // whatever the user wrote.
        mobileMemberReqMemberFeedBackAddDto.setType("suggestion");
        // The view turns the picture widget into the file list; an empty widget yields whatever
        // the view returns for no pictures.
        mobileMemberReqMemberFeedBackAddDto.setFileList(getView().path(line_CustomPictures));

        getModel().submit(mobileMemberReqMemberFeedBackAddDto)
                .compose(RxSchedulerHelper.transMain())
                .subscribe(new HttpObserver<String>(getView(), getCompositeDisposable(), true) {
                    @Override
                    public void onNext(String data) {
                        // The response string is not inspected; any successful emission counts as
                        // a completed submission.
                        getView().setSubmitResults();
                    }
                });
    }
}
