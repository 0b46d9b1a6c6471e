/*
 * MVP contract for the business record details screen: the presenter loads one record by its
 * integer id and posts a Comment as an evaluation, while the view receives the loaded
 * BusinessDetails through bindRecordDetails and has a parameterless bindFeedback callback for the
 * evaluation step.
 */
package com.valrorio.app.component.window.contract;

import com.valrorio.app.component.lib.core.framework.mvp.BasePresenter;
import com.valrorio.app.component.lib.core.framework.mvp.BaseView;
import com.valrorio.app.component.window.entity.BusinessDetails;
import com.valrorio.app.component.window.entity.Comment;

public interface RecordDetailsContract {

    interface Presenter extends BasePresenter {
        /**
         * 提交评价
         *
         * @param comment
         */
        void postFeedback(Comment comment);

        /**
         * 获取办事记录详情
         *
         * @param recordId 记录id
         */
        void getRecordDetails(int recordId);
    }

    interface View extends BaseView<Presenter> {

        /**
         * 绑定评价
         */
        void bindFeedback();

        /**
         * 绑定办事记录详情
         *
         * @param entity 办事记录
         */
        void bindRecordDetails(BusinessDetails entity);
    }
}
