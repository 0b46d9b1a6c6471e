/*
 * MVP pair for forum questions fetched while not logged in: the presenter either refreshes or
 * loads more, and the view receives the result as a refreshed list, as an added batch, or as an
 * error message.
 */
package com.valrorio.app.component.qa.contract;

import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;
import com.valrorio.app.component.qa.entity.BbsQuestion;

import java.util.List;

public interface BbsGetQuestionContract {

    interface View extends BaseView<Presenter> {

        void refreshQuestionView(List<BbsQuestion> questions);

        void loadMoreQuestionView(List<BbsQuestion> questions);

        void bindError(String errorMsg);

    }

    interface Presenter extends BasePresenter {

        /*
         * 描述：未登录状态获取问题
         */
        void getQuestionsNotLogin();

        /*
         * 描述：加载更多问题
         */
        void loadMoreQuestion();
    }
}
