/*
 * Loads one feedback item by String id. The View has two receivers: one for the
 * MobileMemberFeedBackResInfoDto itself, one for a list of UserAnswerEntity replies.
 */
package com.valrorio.app.component.user.contract;

import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;
import com.valrorio.app.component.user.entity.UserAnswerEntity;
import com.valrorio.app.http.res.MobileMemberFeedBackResInfoDto;

import java.util.List;

public interface UserFeedbackInfoContract {
    interface View extends BaseView<Presenter>{
        void setInfo(MobileMemberFeedBackResInfoDto dtoList);

        void setReply(List<UserAnswerEntity> UserAnswerEntitys);
    }

    interface Presenter extends BasePresenter {
        void getInfo(String id);
    }
}
