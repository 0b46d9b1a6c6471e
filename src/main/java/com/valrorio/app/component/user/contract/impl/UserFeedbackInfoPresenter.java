/*
 * Shows one feedback entry with its replies. getInfo loads the feedback DTO through
 * FeedBackModelImpl, passes it whole to setInfo, then converts its answer list into
 * UserAnswerEntity items for setReply. Each reply's attachment list merges URLs built from file
 * ids through Request.getFileUrl with URLs the response already supplies.
 */
package com.valrorio.app.component.user.contract.impl;

import com.valrorio.app.component.lib.core.framework.mvp.AbsPresenter;
import com.valrorio.app.component.lib.core.httpobserver.HttpObserver;
import com.valrorio.app.component.user.contract.UserFeedbackInfoContract;
import com.valrorio.app.component.user.entity.UserAnswerEntity;
import com.valrorio.app.component.user.model.FeedBackModel;
import com.valrorio.app.component.user.model.impl.FeedBackModelImpl;
import com.valrorio.app.http.api.Request;
import com.valrorio.app.http.res.Answer;
import com.valrorio.app.http.res.MobileMemberFeedBackResInfoDto;

import java.util.ArrayList;
import java.util.List;

public class UserFeedbackInfoPresenter extends AbsPresenter<UserFeedbackInfoContract.View, FeedBackModel> implements UserFeedbackInfoContract.Presenter {

    public UserFeedbackInfoPresenter(UserFeedbackInfoContract.View view) {
        super(view);
    }

    @Override
    protected FeedBackModel createModel() {
        return new FeedBackModelImpl();
    }

    @Override
    public void getInfo(String id) {
        getModel().info(id)
                .compose(tranMain())
                .subscribe(new HttpObserver<MobileMemberFeedBackResInfoDto>(
                        getView(),
                        getCompositeDisposable(),
                        true
                ) {
                    @Override
                    public void onNext(MobileMemberFeedBackResInfoDto mobileMemberFeedBackResInfoDto) {
                        getView().setInfo(mobileMemberFeedBackResInfoDto);
                        // setInfo runs before setReply, so the view has the main record before the
                        // replies arrive. An absent answer list yields an empty reply list, not
                        // null.
                        getView().setReply(getReplyList(mobileMemberFeedBackResInfoDto.getAnswerList()));
                    }
                });
    }

    /**
     * Produces one entity per answer, in input order, and null or empty input returns an empty
     * list. Answer id, content, name and time are copied as they are.
     */
    private List<UserAnswerEntity> getReplyList(List<Answer> enums) {
        List<UserAnswerEntity> replyEntities = new ArrayList<>();
        if (enums != null && enums.size() > 0) {
            for (int i = 0; i < enums.size(); i++) {
                UserAnswerEntity replyEntity = new UserAnswerEntity();
                List<String> fileList = new ArrayList<>();
                replyEntity.setAnswerId(enums.get(i).getAnswerId());
                replyEntity.setContent(enums.get(i).getContent());
                replyEntity.setName(enums.get(i).getName());
                replyEntity.setTime(enums.get(i).getTime());
                // URLs built from ids come first, followed by the ready-made URLs. Two file ids
                // and one file URL give a three-entry list with the two built URLs at the front.
                fileList.addAll(getPath(enums.get(i).getFileIdList()));
                // The ready-made URL list is optional; when it is null or empty, nothing is added.
                if (enums.get(i).getFileUrlList() != null && enums.get(i).getFileUrlList().size() > 0) {
                    fileList.addAll(enums.get(i).getFileUrlList());
                }
                replyEntity.setFileList(fileList);
                replyEntities.add(replyEntity);
            }
        }
        return replyEntities;
    }

    /**
     * Builds one URL per file id and keeps their order; a null or empty id list gives an empty
     * path list. A new Request is created for each id.
     */
    private List<String> getPath(List<String> fileIdList) {
        List<String> path = new ArrayList<>();
        if (fileIdList != null && fileIdList.size() > 0) {
            for (int i = 0; i < fileIdList.size(); i++) {
                path.add(new Request().getFileUrl(fileIdList.get(i)));
            }
        }
        return path;
    }
}
