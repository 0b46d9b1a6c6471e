/*
 * MVP pair for posting a forum question: the presenter loads selectable tags and submits title,
 * content, tag ids and contact fields, and the view gets tags, a tag-loading error, a posting
 * error, or a success signal, kept separate so each failure is handled on its own.
 */
package com.valrorio.app.component.qa.contract;

import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;
import com.valrorio.app.component.qa.entity.QuestionTag;

import java.util.List;

public interface BbsPostQuestionContract {

    interface View extends BaseView<Presenter> {

        void bindTagsView(List<QuestionTag> tags);

        void getTagsError(String errMsg);

        void postError(String errorMsg);

        void postOk();

    }

    interface Presenter extends BasePresenter {

        /*
         * 描述：获取问题标签
         */
        void getQuestionTags();

        /*
         * 描述：提交问题
         */
        void postQuestion(String title, String content, List<Integer> tagsId,
                          String phone, String weixin);
    }
}
