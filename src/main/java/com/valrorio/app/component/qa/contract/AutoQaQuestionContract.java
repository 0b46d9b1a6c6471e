/*
 * Defines the MVP pair for automatic Q&A: the presenter fetches questions similar to a text and
 * reports a user's question click or like, and the view receives the question list, an error
 * message, or a plain confirmation for click or like.
 */
package com.valrorio.app.component.qa.contract;

import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;
import com.valrorio.app.component.qa.entity.AutoQuestion;

import java.util.List;

public interface AutoQaQuestionContract {

    interface View extends BaseView<Presenter> {

        void bindQuestionView(List<AutoQuestion> questions);

        void bindError(String errorMsg);

        void bindClickedOk();

        void bindLikedOk();
    }

    interface Presenter extends BasePresenter {

        /*
         * 描述：获取相似问题
         */
        void getSimilarQuestion(String question);

        /*
         * 描述：提交用户点击题
         */
        void postAutoUserClicked(AutoQuestion question);

        /*
         * 描述：提交用户的点赞
         */
        void postAutoUserLiked(AutoQuestion question, int liked);
    }
}
